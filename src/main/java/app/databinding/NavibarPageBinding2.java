/*
 * Abstract binding for a page with a gradient navigation bar over a pull-to-refresh recycler
 * frame. It holds those two views and a bindable OrderDetailFragment variable. The constructor
 * passes the binding component, root and local field count to ViewDataBinding and stores the two
 * views for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.detail.OrderDetailFragment;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public abstract class NavibarPageBinding2 extends ViewDataBinding {
  @NonNull
  public final NavibarGradientView navibarView;

  @NonNull
  public final RecyclerPtrFrameLayout refreshLayout;

  @Bindable
  public OrderDetailFragment viewModel;

  public NavibarPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NavibarGradientView navibarView, RecyclerPtrFrameLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navibarView = navibarView;
    this.refreshLayout = refreshLayout;
  }
}
