/*
 * Wraps a layout whose root is a LinearLayout, keeping that root as a typed final field next to
 * the bindable EvaluateFooterHolder; the constructor otherwise just forwards its arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.evaluate.page.EvaluateFooterHolder;

public abstract class LinearItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @Bindable
  public EvaluateFooterHolder mViewModel;

  public LinearItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
