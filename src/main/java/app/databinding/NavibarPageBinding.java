/*
 * Abstract base binding for a page with a gradient navigation bar, a pull-to-refresh layout, a
 * sticky header, a sliding tab strip and a ViewPager. It has a bindable PointsPresenter in
 * mViewModel that nothing here reads. The constructor stores the views and one included binding in
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.points.page.PointsPresenter;

import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;
import com.teldanex.icy.widget.StickyNavLayout;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

public abstract class NavibarPageBinding extends ViewDataBinding {
  @Bindable
  public PointsPresenter mViewModel;

  @NonNull
  public final RelativeLayout headerContainer;
  @NonNull
  public final NavibarGradientView navibarLayout;
  @NonNull
  public final ContainedItemBinding rootDivider;
  @NonNull
  public final ICYPtrFrameLayout rootPtrLayout;
  @NonNull
  public final StickyNavLayout stickyNavLayout;
  @NonNull
  public final SlidingTabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;

  public NavibarPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavibarGradientView navibarLayout, ICYPtrFrameLayout rootPtrLayout, RelativeLayout headerContainer,
      RelativeLayout spaceHolder, ContainedItemBinding rootDivider, ViewPager viewPager,
      StickyNavLayout stickyNavLayout, SlidingTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.navibarLayout = navibarLayout;
    this.rootPtrLayout = rootPtrLayout;
    this.rootDivider = rootDivider;
    // setContainedBinding links the included rootDivider binding to this one as its container. It
    // must follow the assignment because it reads the field just set.
    setContainedBinding(this.rootDivider);
    this.viewPager = viewPager;
    this.stickyNavLayout = stickyNavLayout;
    this.tabLayout = tabLayout;
  }
}
