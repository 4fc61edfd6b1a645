/*
 * Abstract binding base for a share dialog layout built from shadow, rounded and blurred
 * containers with background, avatar and cover images and several text views, with a
 * ShareDialogTopicFragment as the bindable value. The constructor forwards the component, root and
 * field count to ViewDataBinding. It then stores a subset of the views it receives as public final
 * fields, so callers reach those directly.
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
import com.teldanex.icy.ui.custom.kotlin.ShadowLayout;
import com.teldanex.icy.ui.page.share.ShareDialogTopicFragment;
import com.yourdream.common.widget.RoundedLayout;

import eightbitlab.com.blurview.BlurView;

public abstract class ShareDialogBinding5 extends ViewDataBinding {
    @NonNull
    public final ICYDraweeView backgroundImage;
    @NonNull
    public final ICYDraweeView avatarImage;
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ICYDraweeView coverImage;
    @NonNull
    public final TextView subtitleText;
    /**
     * Bindable ShareDialogTopicFragment; the constructor does not set it, so it is null until
     * assigned.
     */
    @Bindable
    public ShareDialogTopicFragment mFragment;

    /**
     * The constructor takes the view hierarchy in positional order but keeps eight views as
     * fields: the background and avatar images, the blur view, the content layout, one divider,
     * the title, the cover image and the subtitle.
     */
    public ShareDialogBinding5(Object _bindingComponent, View _root, int _localFieldCount,
          ShadowLayout shadowLayout, RoundedLayout roundedLayout, RoundedLayout avatarLayout,
          RoundedLayout avatar, RoundedLayout shaderLayout, ICYDraweeView backgroundImage,
          ICYDraweeView avatarImage, RoundedLayout headerLayout, View headerDivider,
          BlurView blurView, View labelDivider, ConstraintLayout contentLayout, View divider,
          TextView titleText, ImageView favoriteIcon, TextView favoriteText, ImageView writeIcon,
          ImageView qrcodeIcon, TextView qrcodeText, ICYDraweeView coverImage, TextView hintText,
          TextView descriptionText, View timeDivider, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.avatarImage = avatarImage;
        this.blurView = blurView;
        this.contentLayout = contentLayout;
        // The divider argument, not headerDivider, labelDivider or timeDivider, is the one stored
        // as the divider field.
        this.divider = divider;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.subtitleText = subtitleText;
    }
}
