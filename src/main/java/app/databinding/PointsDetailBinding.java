/*
 * Holds a gradient navigation bar and a pull-to-refresh RecyclerPtrFrameLayout, plus a bindable
 * PointsDetailVM. The variable is named viewModel here, not itemVm as in most sibling bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.vip.point.viewmodel.PointsDetailVM;

@SuppressWarnings("unchecked")
public abstract class PointsDetailBinding extends ViewDataBinding {
  @NonNull
  public final NavibarGradientView navibar;

  @NonNull
  public final RecyclerPtrFrameLayout refreshLayout;

  /**
   * Null until a caller assigns it.
   */
  @Bindable
  public PointsDetailVM viewModel;

  public PointsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavibarGradientView navibar, RecyclerPtrFrameLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navibar = navibar;
    this.refreshLayout = refreshLayout;
  }
}
