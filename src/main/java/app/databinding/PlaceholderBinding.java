/*
 * Binds a layout that exposes no view fields, only a bindable CommissionListViewModel; the
 * constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.commission.item.CommissionListViewModel;

public abstract class PlaceholderBinding extends ViewDataBinding {
  @Bindable
  public CommissionListViewModel mViewModel;

  public PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
