/*
 * Abstract binding that keeps a NavibarGradientView, a RecyclerPtrFrameLayout and the enclosing
 * LinearLayout in final fields and exposes a bindable mVm. The constructor receives the views as
 * navigation bar, refresh layout and container, then assigns each to its matching field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.meltevio.ui.MelteVioFragment;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

/**
 * Navigation bar view and refresh list in a container. The bound mVm is a MelteVioFragment.
 */
public abstract class NavibarBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NavibarGradientView navibarView;

  @NonNull
  public final RecyclerPtrFrameLayout recyclerLayout;

  /**
   * Not final; it holds null until it is assigned, so readers must check it first.
   */
  @Bindable
  public MelteVioFragment mVm;

  public NavibarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NavibarGradientView navibarView, RecyclerPtrFrameLayout recyclerLayout,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.navibarView = navibarView;
    this.recyclerLayout = recyclerLayout;
  }
}
