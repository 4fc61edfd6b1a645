/*
 * Abstract binding for a product row: an image and five text views for the name, the current and
 * original price, a tag and extra text, bound to a CommissionGoodsViewModel. The constructor
 * forwards the base arguments to ViewDataBinding and stores each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.commission.item.CommissionGoodsViewModel;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class ProductInfoBinding2 extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView extraText;

  /**
   * This field has no initializer, so it stays null until a subclass or caller assigns it.
   */
  @Bindable
  public CommissionGoodsViewModel mViewModel;

  public ProductInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView image, TextView name, TextView priceText, TextView originalPrice,
      TextView tagText, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
    this.priceText = priceText;
    this.originalPrice = originalPrice;
    this.tagText = tagText;
    this.extraText = extraText;
  }
}
