/*
 * Abstract binding that pairs an icon image with a title TextView and is bound to a
 * BalanceTipViewModel. The constructor forwards the base arguments to ViewDataBinding and keeps
 * both views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.balance.detail.BalanceTipViewModel;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class IconTextBinding extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView icon;

  @NonNull
  public final TextView titleText;

  /**
   * This field has no initializer, so it stays null until it is assigned.
   */
  @Bindable
  public BalanceTipViewModel mViewModel;

  public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView icon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
  }
}
