/*
 * Abstract binding that holds no view references, only a bindable CommissionSummaryViewModel,
 * mPage, that stays null until it is assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.commission.item.CommissionSummaryViewModel;

public abstract class PageBinding extends ViewDataBinding {
  @Bindable
  public CommissionSummaryViewModel mPage;

  public PageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
