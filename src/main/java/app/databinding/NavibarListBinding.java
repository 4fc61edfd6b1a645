/*
 * Holds the content, container, NavibarGradientView and RecyclerPtrFrameLayout views of a layout
 * whose bindable variable is a BalanceDetailPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.balance.detail.BalanceDetailPresenter;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public abstract class NavibarListBinding extends ViewDataBinding {
  @Bindable
  public BalanceDetailPresenter mViewModel;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NavibarGradientView navibar;

  @NonNull
  public final RecyclerPtrFrameLayout refreshLayout;

  /**
   * The views arrive as content, container, navibar and refreshLayout, and each is stored in the
   * field of the same name.
   */
  public NavibarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, FrameLayout container, NavibarGradientView navibar,
      RecyclerPtrFrameLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.container = container;
    this.navibar = navibar;
    this.refreshLayout = refreshLayout;
  }
}
