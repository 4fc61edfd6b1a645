/*
 * Keeps the twenty-three views of an article report dialog and the dialog object they bind to. The
 * header views come first, then the eight icons, then the eight labels and a header text, all
 * stored as given. setDialog is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReportDialog;

/** Base of ArticleReportDialogBinding: the report dialog's header, eight reason icon/label pairs. */
public abstract class BaseArticleReportDialogBinding extends ViewDataBinding {

    @NonNull
    public final ICYDraweeView avatarView;
    @NonNull
    public final View closeView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RelativeLayout imageLayout;
    @NonNull
    public final TextView usernameView;
    @NonNull
    public final RelativeLayout headerView;
    @NonNull
    public final ImageView iconView1, iconView2, iconView3, iconView4, iconView5, iconView6, iconView7, iconView8;
    @NonNull
    public final TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8;
    @NonNull
    public final TextView headerText;

    /**
     * Public and not final, so the dialog can be written here without going through setDialog.
     */
    @Bindable
    public ArticleReportDialog dialog;

    /**
     * Arguments are matched by position. Eight ImageViews in a row and nine TextViews closing the
     * list mean that a subclass which shifts one of them still compiles.
     */
    protected BaseArticleReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ICYDraweeView avatarView, View closeView, ConstraintLayout contentLayout, RelativeLayout imageLayout,
            TextView usernameView, RelativeLayout headerView,
            ImageView iconView1, ImageView iconView2, ImageView iconView3, ImageView iconView4,
            ImageView iconView5, ImageView iconView6, ImageView iconView7, ImageView iconView8,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, TextView textView6, TextView textView7, TextView textView8,
            TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.closeView = closeView;
        this.contentLayout = contentLayout;
        this.imageLayout = imageLayout;
        this.usernameView = usernameView;
        this.headerView = headerView;
        // Icons are stored in parameter order, so iconView1 is whichever ImageView the subclass
        // passes first.
        this.iconView1 = iconView1;
        this.iconView2 = iconView2;
        this.iconView3 = iconView3;
        this.iconView4 = iconView4;
        this.iconView5 = iconView5;
        this.iconView6 = iconView6;
        this.iconView7 = iconView7;
        this.iconView8 = iconView8;
        // Labels likewise follow parameter order; nothing here checks that a label belongs with
        // the icon of the same number.
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.headerText = headerText;
    }

    public abstract void setDialog(ArticleReportDialog dialog);
}
