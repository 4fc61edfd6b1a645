/*
 * Holds typed references to the views of a layout whose bindable variable is a
 * CartItemEditViewModel. The constructor takes twenty-seven views and keeps twenty-five of them.
 * The fields are declared in a different order from the arguments, and each argument is assigned
 * to the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cart.item.CartItemEditViewModel;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.goods.widget.GoodsDetailDiscountView;
import com.teldanex.icy.widget.GoodsCounter;

public abstract class GoodsDetailBinding extends ViewDataBinding {
  @Bindable
  public CartItemEditViewModel mViewModel;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ICYDraweeView brandLogo;

  @NonNull
  public final RelativeLayout cartLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final GoodsCounter counter;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView stock;

  @NonNull
  public final RelativeLayout serviceLayout;

  @NonNull
  public final TextView cartText;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final TextView discount;

  @NonNull
  public final GoodsDetailDiscountView discountView;

  @NonNull
  public final TextView sales;

  @NonNull
  public final TextView shipping;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * This field is a ConstraintLayout taken from the root argument; it is separate from the _root
   * view passed to the superclass.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView originalPrice;

  /**
   * brandLayout and statsLayout are accepted but not stored; every other view argument is assigned
   * once to a final field.
   */
  public GoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView price, TextView originalPrice, TextView discount, TextView sales,
      RelativeLayout couponLayout, TextView coupon, GoodsCounter counter, ImageView favorite,
      RelativeLayout cartLayout, TextView cartText, LinearLayout bottomBar, ICYDraweeView brandLogo,
      RelativeLayout brandLayout, TextView brandName, GoodsDetailDiscountView discountView,
      TextView shipping, RelativeLayout serviceLayout, TextView serviceText, TextView stock,
      LinearLayout statsLayout, TextView commentCount, TextView rating, ConstraintLayout root,
      TextView title, TextView subtitle, TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandName = brandName;
    this.brandLogo = brandLogo;
    this.cartLayout = cartLayout;
    this.cover = cover;
    this.couponLayout = couponLayout;
    this.counter = counter;
    this.favorite = favorite;
    this.price = price;
    this.stock = stock;
    this.serviceLayout = serviceLayout;
    this.cartText = cartText;
    this.serviceText = serviceText;
    this.discount = discount;
    this.discountView = discountView;
    this.sales = sales;
    this.shipping = shipping;
    this.bottomBar = bottomBar;
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.tag = tag;
    this.commentCount = commentCount;
    this.rating = rating;
    this.coupon = coupon;
    this.originalPrice = originalPrice;
  }
}
