/*
 * Holds the views of an order row: name, status, date, content area, thumbnail, actions and total.
 * It also carries a bindable OrderItem, the same variable type the coupon row binding uses. The
 * constructor receives a RelativeLayout divider as well, which it does not store.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;

import app.notify.home.OrderItem;

@SuppressWarnings("unchecked")
public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ICYDraweeView thumbnail;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final TextView total;

  /**
   * Null until a caller assigns it; nothing here reads it.
   */
  @Bindable
  public OrderItem itemVm;

  public ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView status, TextView date, RelativeLayout divider, LinearLayout content,
      ICYDraweeView thumbnail, LinearLayout actions, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.status = status;
    this.date = date;
    this.content = content;
    this.thumbnail = thumbnail;
    this.actions = actions;
    this.total = total;
  }
}
