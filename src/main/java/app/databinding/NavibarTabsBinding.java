/*
 * Holds the navibar, the tab container, the sliding tab layout and the view pager of a tabbed
 * page, together with a bindable TaoCodePagerPresenter kept in mViewModel. The constructor passes
 * the root and local field count to ViewDataBinding and keeps the four views as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.talent.code.item.TaoCodePagerPresenter;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

public abstract class NavibarTabsBinding extends ViewDataBinding {

    @Bindable
    public TaoCodePagerPresenter mViewModel;
    @NonNull
    public final NavibarGradientView navibar;
    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public NavibarTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NavibarGradientView navibar
            , LinearLayout tabContainer
            , SlidingTabLayout tabLayout
            , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navibar = navibar;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
