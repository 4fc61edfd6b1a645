/*
 * Holds typed references to a talent center tab page, with a bindable TalentCenterPresenter slot.
 * The page has a navigation bar, an ICYPtrFrameLayout refresh view, a ViewPager, a
 * StickyNavLayout, a SlidingTabLayout and the binding of an included community item layout. The
 * constructor stores these views and attaches the included binding to this one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talent.center.TalentCenterPresenter;

public abstract class TabPageBinding2 extends ViewDataBinding {
    @NonNull
    public final com.teldanex.icy.ui.page.navibar.NavibarGradientView navibarView;
    @NonNull
    public final CommunityItemBinding2 contentBinding;
    @NonNull
    public final com.teldanex.icy.ui.ptr.ICYPtrFrameLayout refreshLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final com.teldanex.icy.widget.StickyNavLayout stickyNavLayout;
    @NonNull
    public final com.yourdream.common.widget.tablayout.SlidingTabLayout tabLayout;
    @Bindable
    public TalentCenterPresenter mViewModel;

    /**
     * ivShade, bottomLayout and shade2 are received but not kept in fields.
     */
    public TabPageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.teldanex.icy.ui.page.navibar.NavibarGradientView navibarView, com.teldanex.icy.ui.ptr.ICYPtrFrameLayout refreshLayout, android.view.View ivShade, android.widget.RelativeLayout bottomLayout, CommunityItemBinding2 contentBinding, androidx.viewpager.widget.ViewPager viewPager, com.teldanex.icy.widget.StickyNavLayout stickyNavLayout, com.yourdream.common.widget.tablayout.SlidingTabLayout tabLayout, android.view.View shade2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navibarView = navibarView;
        this.refreshLayout = refreshLayout;
        this.contentBinding = contentBinding;
        // Runs right after contentBinding is assigned, so the nested binding is attached as a
        // child and its rebinds are driven through this binding.
        setContainedBinding(this.contentBinding);
        this.viewPager = viewPager;
        this.stickyNavLayout = stickyNavLayout;
        this.tabLayout = tabLayout;
    }
}
