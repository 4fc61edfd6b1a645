/*
 * Abstract binding base for a tab page layout that pairs header views with a pull-to-refresh
 * frame, a sticky navigation container, a sliding tab strip and a ViewPager, plus a bindable
 * BargainListViewModel. Its constructor hands the component, root view and local field count to
 * ViewDataBinding, then copies the supplied views into public final fields. Callers then reach
 * each view directly by type, with no lookup by id. The bindable model is separate from the views
 * and is filled in only after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;
import com.teldanex.icy.widget.StickyNavLayout;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

import app.ui.bargain.order.item.BargainListViewModel;

public abstract class FragmentTabPageBinding extends ViewDataBinding {
    /**
     * Bindable model; the constructor does not set it, so it stays null until something assigns
     * it.
     */
    @Bindable
    public BargainListViewModel mViewModel;
    @NonNull
    public final ICYDraweeView avatar;
    @NonNull
    public final ICYDraweeView banner;
    @NonNull
    public final ICYDraweeView cover;
    @NonNull
    public final ICYDraweeView badge;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout leftTab;
    @NonNull
    public final LinearLayout centerTab;
    @NonNull
    public final LinearLayout rightTab;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final NavibarGradientView navBar;
    /**
     * Pull-to-refresh frame for the page, reachable here without a view lookup.
     */
    @NonNull
    public final ICYPtrFrameLayout refreshLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final StickyNavLayout stickyNav;
    @NonNull
    public final SlidingTabLayout tabLayout;

    /**
     * Arguments are positional, so callers must pass views in exactly this order; swapping two of
     * the same type, such as the four image views or the three linear tabs, would still compile
     * but attach each field to the wrong view.
     */
    public FragmentTabPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ICYDraweeView avatar, ICYDraweeView banner, ICYDraweeView cover, ICYDraweeView badge,
          FrameLayout container, LinearLayout leftTab, LinearLayout centerTab,
          LinearLayout rightTab, TextView titleView, TextView subtitleView, TextView countView,
          FrameLayout overlay, TextView actionView, NavibarGradientView navBar,
          ICYPtrFrameLayout refreshLayout, RelativeLayout headerLayout, View topDivider,
          View bottomDivider, RelativeLayout sideLayout, RelativeLayout sideLayout1,
          ViewPager viewPager, StickyNavLayout stickyNav, SlidingTabLayout tabLayout) {
        // Java requires the superclass call first; the local field count tells ViewDataBinding how
        // many observable slots to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.banner = banner;
        this.cover = cover;
        this.badge = badge;
        this.container = container;
        this.leftTab = leftTab;
        this.centerTab = centerTab;
        this.rightTab = rightTab;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.overlay = overlay;
        this.actionView = actionView;
        this.navBar = navBar;
        this.refreshLayout = refreshLayout;
        this.headerLayout = headerLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.viewPager = viewPager;
        this.stickyNav = stickyNav;
        this.tabLayout = tabLayout;
    }
}
