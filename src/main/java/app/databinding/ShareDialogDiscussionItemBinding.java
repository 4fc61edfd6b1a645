/*
 * Abstract binding whose bindable variable is a ShareDialogDiscussionItemFragment rather than a
 * plain model. It keeps avatar, cover and thumbnail ICYDraweeViews, a content ConstraintLayout and
 * a name TextView, all taken from its single constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.share.ShareDialogDiscussionItemFragment;
import com.yourdream.common.widget.RoundedLayout;

public abstract class ShareDialogDiscussionItemBinding extends ViewDataBinding {
    /**
     * Because this variable is the fragment itself, bound expressions get a fragment reference
     * rather than a separate data object.
     */
    @Bindable
    public ShareDialogDiscussionItemFragment mFragment;

    @NonNull
    public final ICYDraweeView avatarView;
    @NonNull
    public final ICYDraweeView coverView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ICYDraweeView thumbView;

    /**
     * After the ViewDataBinding super call, stores the avatar, cover, content layout, name and
     * thumbnail views; being final, these fields are set only here.
     */
    public ShareDialogDiscussionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ICYDraweeView avatarView, RoundedLayout avatarLayout, ICYDraweeView coverView, View coverLayout, View container, ConstraintLayout contentLayout, ImageView infoIcon, ConstraintLayout infoLayout, TextView nameText, ImageView playIcon, ICYDraweeView thumbView, TextView timeText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.thumbView = thumbView;
    }

}
