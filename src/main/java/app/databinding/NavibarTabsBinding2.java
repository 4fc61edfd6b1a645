/*
 * Abstract data binding for a tabbed layout: a NavibarGradientView, a LinearLayout tab container,
 * a SlidingTabLayout and a ViewPager, with a bindable CouponTabsPresenter view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.coupon.ui.CouponTabsPresenter;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

public abstract class NavibarTabsBinding2 extends ViewDataBinding {
    @NonNull
    public final NavibarGradientView navibar;
    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final SlidingTabLayout tabLayout;
    /**
     * tabLayout and viewPager are separate references, and nothing in this class connects the tab
     * strip to the pager.
     */
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    public CouponTabsPresenter viewModel;

    /**
     * Stores the four views as final fields, in parameter order.
     */
    public NavibarTabsBinding2(Object _bindingComponent, View _root, int _localFieldCount, NavibarGradientView navibar, LinearLayout tabContainer, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navibar = navibar;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
