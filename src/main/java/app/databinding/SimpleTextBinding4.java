/*
 * Exposes a ConstraintLayout root and one label TextView from a layout bound to a
 * CatalogTabViewModel; the constructor forwards its first three arguments to ViewDataBinding and
 * stores the two views in order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.catalog.item.CatalogTabViewModel;

public abstract class SimpleTextBinding4 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView label;

  @Bindable
  public CatalogTabViewModel mViewModel;

  public SimpleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.label = label;
  }
}
