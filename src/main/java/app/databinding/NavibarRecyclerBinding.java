/*
 * Holds a NavibarGradientView, a RecyclerPtrFrameLayout and a content LinearLayout for a layout
 * whose bindable variable is a BargainDetailFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bargain.detail.viewmodel.BargainDetailFragment;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public abstract class NavibarRecyclerBinding extends ViewDataBinding {
  @Bindable
  public BargainDetailFragment mViewModel;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final NavibarGradientView navibar;

  @NonNull
  public final RecyclerPtrFrameLayout refreshLayout;

  /**
   * Unlike NavibarListBinding, content arrives last, after navibar and refreshLayout; all three
   * are stored.
   */
  public NavibarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavibarGradientView navibar, RecyclerPtrFrameLayout refreshLayout, LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navibar = navibar;
    this.refreshLayout = refreshLayout;
    this.content = content;
  }
}
