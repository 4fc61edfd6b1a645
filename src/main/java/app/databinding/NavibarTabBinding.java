/*
 * Abstract binding holding a NavibarGradientView, a SlidingTabLayout and a ViewPager, together
 * with a bindable MediaCategoryPresenter item. It only stores the three views; the constructor
 * forwards the local field count to ViewDataBinding, and any use of the item is left to a
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.comment.media.MediaCategoryPresenter;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

public abstract class NavibarTabBinding extends ViewDataBinding {

  @NonNull
  public final NavibarGradientView navibar;
  @NonNull
  public final SlidingTabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;
  @Bindable
  public MediaCategoryPresenter mItem;

  public NavibarTabBinding(Object _bindingComponent, View _root, int _localFieldCount, NavibarGradientView navibar,
      SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navibar = navibar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
