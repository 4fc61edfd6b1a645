/*
 * Holds a NavibarGradientView, a LinearLayout container, a SlidingTabLayout and a ViewPager from
 * one layout bound to a TalentGoodsPagerPresenter. The constructor forwards its first three
 * arguments to ViewDataBinding and stores each of its four view arguments in the final field of
 * the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

import app.talent.goods.TalentGoodsPagerPresenter;

public abstract class TabPagerBinding5 extends ViewDataBinding {
  @NonNull
  public final NavibarGradientView navibar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SlidingTabLayout tabs;

  /**
   * Typed as the androidx ViewPager, so code that attaches pages through this field supplies a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager pager;

  @Bindable
  public TalentGoodsPagerPresenter mViewModel;

  public TabPagerBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      NavibarGradientView navibar, LinearLayout container, SlidingTabLayout tabs,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navibar = navibar;
    this.container = container;
    this.tabs = tabs;
    this.pager = pager;
  }
}
