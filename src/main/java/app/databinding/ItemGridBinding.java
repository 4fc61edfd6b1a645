/*
 * Holds a RecyclerView and its enclosing ConstraintLayout, plus a bindable IconSuitItemsDelegate.
 * Of the four views passed to the constructor, the divider and the title TextView are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import d.g.a.i0.i.s.f.delegate.IconSuitItemsDelegate;

@SuppressWarnings("unchecked")
public abstract class ItemGridBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Null until a caller assigns it.
   */
  @Bindable
  public IconSuitItemsDelegate itemVm;

  public ItemGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView recycler, ConstraintLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.container = container;
  }
}
