/*
 * Holds a background view, close icon, title, options layout, icon and label as final fields, with
 * a bindable PublishOptionDialog that is kept in mDialog.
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

import com.teldanex.icy.ui.page.tab.community.PublishOptionDialog;

public abstract class PublishOptionBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final RelativeLayout optionsLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Named mDialog rather than mViewModel, and null until assigned.
     */
    @Bindable
    public PublishOptionDialog mDialog;

    /**
     * The first ImageView argument becomes closeIcon and the second iconView. The first TextView
     * becomes titleText and the second labelText, and background is the first plain View, view2.
     */
    public PublishOptionBinding(Object obj, View view, int i, View view2, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, RelativeLayout relativeLayout, ImageView imageView2, TextView textView2, View view3) {
        super(obj, view, i);
        this.background = view2;
        this.closeIcon = imageView;
        this.titleText = textView;
        this.optionsLayout = relativeLayout;
        this.iconView = imageView2;
        this.labelText = textView2;
    }
}
