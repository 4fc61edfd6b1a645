/*
 * Holds an image and four text views of one layout, plus the BargainGoodsItem bound to them. The
 * constructor forwards its first three arguments to ViewDataBinding and fills the final view
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;

import app.ui.bargain.order.item.BargainGoodsItem;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @Bindable
  public BargainGoodsItem mViewModel;

  /**
   * The tag argument sits between detailText and footerText, so footerText receives the last
   * TextView argument, not the fifth view argument.
   */
  public ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView image, TextView titleText, TextView subtitleText, TextView detailText,
      TextView tag, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
