/*
 * Wraps a list layout whose only exposed view is a pull-to-refresh RecyclerPtrFrameLayout. Its
 * bindable variable is a FashionListFragment, which stays null until a caller assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import fashion.presenter.FashionListFragment;

@SuppressWarnings("unchecked")
public abstract class ItemListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerPtrFrameLayout refreshLayout;

  /**
   * Holds a fragment rather than a view model; nothing in this class reads it.
   */
  @Bindable
  public FashionListFragment itemVm;

  public ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerPtrFrameLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }
}
