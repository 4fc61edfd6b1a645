/*
 * Abstract binding for a share dialog layout, typed to a ShareDialogArticleFragment variable. The
 * constructor receives views for the whole layout and forwards component, root and local field
 * count to ViewDataBinding. It stores thirteen of those views as public final fields, among them
 * the close button, avatar, background image, blur view, QR code image and the cancel, save and
 * title texts.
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
import com.teldanex.icy.ui.page.share.ShareDialogArticleFragment;
import com.yourdream.common.widget.RoundedLayout;

import eightbitlab.com.blurview.BlurView;

public abstract class ShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ICYDraweeView avatar;

  @NonNull
  public final ICYDraweeView backgroundImage;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ICYDraweeView qrCode;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView titleText;

  /**
   * The bound variable is the fragment itself, not a separate view model. It has no initializer,
   * so it is null until assigned.
   */
  @Bindable
  public ShareDialogArticleFragment mViewModel;

  /**
   * Views are matched by argument position, not by name, so callers must pass them in exactly this
   * order. For example, the twelfth view argument becomes username and the eleventh becomes
   * divider.
   */
  public ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, View dividerBottomshadow, RoundedLayout cardView,
      ICYDraweeView avatar, ICYDraweeView backgroundImage, RoundedLayout shareView,
      View dividertop, BlurView blurView, View dividerbottom, ConstraintLayout contentLayout,
      View divider, TextView username, TextView sharetitle, ImageView social,
      ImageView friendGroup, TextView tipText, TextView shareLink, TextView intro,
      ICYDraweeView qrCode, View divider2, TextView tips, TextView shareInfo, View bottomDivider,
      TextView cancelText, TextView saveText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.avatar = avatar;
    this.backgroundImage = backgroundImage;
    this.blurView = blurView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.username = username;
    this.tipText = tipText;
    this.qrCode = qrCode;
    this.bottomDivider = bottomDivider;
    this.cancelText = cancelText;
    this.saveText = saveText;
    this.titleText = titleText;
  }
}
