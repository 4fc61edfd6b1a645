/*
 * Abstract data-binding base for a share dialog layout with four RoundedLayout sections, an info
 * ConstraintLayout with title and subtitle text, and two ICYDraweeView images, bound to a
 * ShareDialogDiscussionFragment. The constructor passes the root and field count to
 * ViewDataBinding, then stores the views that back its nine final fields.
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
import com.teldanex.icy.ui.page.share.ShareDialogDiscussionFragment;
import com.yourdream.common.widget.RoundedLayout;

public abstract class ShareDialogBinding2 extends ViewDataBinding {
    @NonNull
    public final RoundedLayout topLayout;

    @NonNull
    public final RoundedLayout middleLayout;

    @NonNull
    public final RoundedLayout bottomLayout;

    @NonNull
    public final RoundedLayout sideLayout;

    @NonNull
    public final ICYDraweeView avatar;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ICYDraweeView image;

    /**
     * The bound model is a fragment type. As a plain public field it stays null until assigned.
     */
    @Bindable
    public ShareDialogDiscussionFragment shareFragment;

    /**
     * Many arguments share a type. The four RoundedLayouts come first, and avatar and image are
     * both ICYDraweeView placed far apart, so argument order alone decides which view each field
     * gets.
     */
    public ShareDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount, RoundedLayout topLayout,
            RoundedLayout middleLayout, RoundedLayout bottomLayout, RoundedLayout sideLayout, ICYDraweeView avatar,
            View dividerMiddle, View dividerBottom, ConstraintLayout infoLayout, TextView titleText,
            TextView subtitleText, ImageView qr, TextView modelText, ImageView wechatTouchIcon,
            ImageView qqTouchIcon, TextView buttonText, ICYDraweeView image, TextView quoteText1,
            TextView quoteText2, View dividerQuote1, View dividerQuote2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.sideLayout = sideLayout;
        this.avatar = avatar;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.image = image;
    }
}
