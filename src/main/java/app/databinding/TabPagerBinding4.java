/*
 * Holds a tabbed page made of the gradient title bar, a tab container LinearLayout, a
 * SlidingTabLayout and a ViewPager, plus an OrderTabsPresenter variable for layout expressions.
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
import app.order.item.OrderTabsPresenter;

public abstract class TabPagerBinding4 extends ViewDataBinding {

    // 标题栏
    @NonNull
    public final NavibarGradientView navibar;

    // 标签栏
    @NonNull
    public final LinearLayout tabContainer;

    // 标签栏
    @NonNull
    public final SlidingTabLayout tabLayout;

    // 标签页
    @NonNull
    public final ViewPager viewPager;

    // VM
    @Bindable
    public OrderTabsPresenter viewModel;

    /**
     * Stores the four views; localFieldCount goes to ViewDataBinding as the observed-field slot
     * count.
     */
    public TabPagerBinding4(Object o, View view, int localFieldCount, NavibarGradientView navibar, LinearLayout tabContainer, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(o, view, localFieldCount);
        this.navibar = navibar;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
