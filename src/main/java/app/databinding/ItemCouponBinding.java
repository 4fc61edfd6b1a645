/*
 * Holds six views of a coupon row as final fields, plus a bindable OrderItem that starts out null.
 * A subclass passes every view of the layout to the constructor, but only six are stored. The
 * barrier, button, divider and arrow are accepted and then dropped, so those views have no field
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;

import app.notify.home.OrderItem;

/**
 * Coupon row binding over an OrderItem that exposes the photo, the badge and four TextViews.
 */
@SuppressWarnings("unchecked")
public abstract class ItemCouponBinding extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView photo;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView expiry;

  @NonNull
  public final TextView amount;

  @Bindable
  public OrderItem mItem;

  public ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView btn, ICYDraweeView photo, ImageView badge, View divider,
      TextView title, TextView subtitle, ImageView arrow, TextView expiry, TextView amount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
    this.badge = badge;
    this.title = title;
    this.subtitle = subtitle;
    this.expiry = expiry;
    this.amount = amount;
  }
}
