/*
 * Keeps nine views of a goods detail row as final fields, plus a bindable OrderGoodsItem: the
 * name, brand, photo, price, old price, sales, stock, tag and rating. The constructor takes
 * thirteen views in layout order and stores only those nine. The divider, stock container, action
 * and footer layouts are received but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;

import app.order.item.OrderGoodsItem;

@SuppressWarnings("unchecked")
public abstract class ItemDetailBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView brand;

  @NonNull
  public final ICYDraweeView photo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView sales;

  @NonNull
  public final TextView stock;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView rating;

  /**
   * Null until a caller assigns it; nothing in this class reads it.
   */
  @Bindable
  public OrderGoodsItem itemVm;

  public ItemDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView brand, ICYDraweeView photo, View divider, TextView price,
      TextView oldPrice, TextView sales, TextView stock, LinearLayout stockContainer, TextView tag,
      TextView rating, LinearLayout action, LinearLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.brand = brand;
    this.photo = photo;
    this.price = price;
    this.oldPrice = oldPrice;
    this.sales = sales;
    this.stock = stock;
    this.tag = tag;
    this.rating = rating;
  }
}
