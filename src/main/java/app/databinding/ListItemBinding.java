/*
 * Wraps a layout whose root is a LinearLayout, storing the root as a typed final field next to the
 * bindable HotspotViewHolder; the constructor otherwise just forwards its arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.designer.fashion.holder.HotspotViewHolder;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @Bindable
  public HotspotViewHolder mViewModel;

  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
