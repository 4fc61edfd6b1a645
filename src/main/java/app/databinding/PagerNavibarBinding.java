/*
 * Abstract data-binding base for a tabbed pager page with a NavibarGradientView, a LinearLayout
 * header, a RelativeLayout toolbar, a SlidingTabLayout and a ViewPager, plus a bindable
 * NotifyHomeFragment. The constructor passes the root and field count to ViewDataBinding, then
 * stores all five views in argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.notify.home.NotifyHomeFragment;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

public abstract class PagerNavibarBinding extends ViewDataBinding {
    @NonNull
    public final NavibarGradientView navibar;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The bound model is a fragment type. As a public settable field it is null until assigned.
     */
    @Bindable
    public NotifyHomeFragment pagerModel;

    public PagerNavibarBinding(Object _bindingComponent, View _root, int _localFieldCount, NavibarGradientView navibar,
            LinearLayout header, RelativeLayout toolbar, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navibar = navibar;
        this.header = header;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
