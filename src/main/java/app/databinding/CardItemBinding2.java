/*
 * Abstract binding for a card row that stores seven views (an avatar, four text views and two
 * images) and exposes a ShippingInfoItem as its bindable model. The constructor passes the shared
 * data-binding arguments to ViewDataBinding, then copies each view into its final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.logistics.ShippingInfoItem;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class CardItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ICYDraweeView avatar;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @Bindable
  public ShippingInfoItem mViewModel;

  /**
   * Views arrive as avatar, name, badge, time, price, description and action. That differs from
   * the field order, so positional callers must follow this list.
   */
  public CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView avatar, TextView nameText, ImageView badgeImage, TextView timeText,
      TextView priceText, TextView descText, ImageView actionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.avatar = avatar;
    this.badgeImage = badgeImage;
    this.descText = descText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.timeText = timeText;
  }
}
