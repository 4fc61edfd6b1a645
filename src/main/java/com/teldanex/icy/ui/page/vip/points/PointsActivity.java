/*
 * Activity that hosts the points tabs. It uses a ViewPager tied to a sliding tab bar, inside a
 * sticky scroll layout, all wrapped in a pull-to-refresh layout. onCreate sets up the tabs and the
 * refresh layout, then links refresh enabling to the sticky layout's scroll position, then binds
 * pages 0 and 1 through the presenter. RefreshHandler reaches this activity's binding and
 * presenter through the static access methods. onRefreshComplete is the callback that closes the
 * pull indicator.
 */
package com.teldanex.icy.ui.page.vip.points;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.teldanex.icy.R;
import app.databinding.NavibarPageBinding;
import com.teldanex.icy.ui.base.MvvmActivity;
import com.teldanex.icy.ui.page.vip.points.view.PointsMvvmView;
import app.points.page.PointsPresenter;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;
import com.teldanex.icy.widget.StickyNavLayout;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PointsActivity extends MvvmActivity<NavibarPageBinding, PointsPresenter> implements PointsMvvmView {

    public static final Companion Companion = new Companion(null);

    /**
     * Static accessors that let RefreshHandler read and write the protected binding and viewModel
     * fields from outside the class.
     */
    public static final NavibarPageBinding access$getBinding$p(PointsActivity activity) {
        return activity.binding;
    }

    public static final PointsPresenter access$getViewModel$p(PointsActivity activity) {
        return activity.viewModel;
    }

    public static final void access$setBinding$p(PointsActivity activity, NavibarPageBinding binding) {
        activity.binding = binding;
    }

    public static final void access$setViewModel$p(PointsActivity activity, PointsPresenter viewModel) {
        activity.viewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.points_activity;
    }

    @Override
    public PointsPresenter getViewModel() {
        // A new presenter is built on each call.
        return new PointsPresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        switchTab();
        setupListener();
        refresh();
    }

    /**
     * Selects the first tab and page without animation. The tab layout is linked to the ViewPager
     * only after the page listener is added.
     */
    private final void switchTab() {
        this.binding.tabLayout.setCurrentTab(0);
        this.binding.viewPager.setCurrentItem(0, false);
        this.binding.stickyNavLayout.setInnerScrollViewId(R.id.stickyLayoutViewpager);
        this.binding.viewPager.addOnPageChangeListener(new PageChangeListener());
        SlidingTabLayout slidingTabLayout = this.binding.tabLayout;
        slidingTabLayout.setTabWidthAutoMeasureCalc(true);
        slidingTabLayout.setClipToPadding(false);
        slidingTabLayout.setViewPager(this.binding.viewPager);
        slidingTabLayout.updateTabSelection(0);
        ICYPtrFrameLayout rootPtrLayout = this.binding.rootPtrLayout;
        // The pull is damped by a factor of 3 and a refresh needs 30% of the header height. The
        // layout closes in 200 ms and the header in 1000 ms.
        rootPtrLayout.setResistance(3.0f);
        rootPtrLayout.setRatioOfHeaderHeightToRefresh(0.3f);
        rootPtrLayout.setDurationToClose(200);
        rootPtrLayout.setDurationToCloseHeader(1000);
        // Horizontal swipes are left to the ViewPager instead of starting a pull.
        rootPtrLayout.disableWhenHorizontalMove(true);
        // With pull-to-refresh off, the refresh fires when the finger is released past the
        // threshold, not while the user is still pulling.
        rootPtrLayout.setPullToRefresh(false);
        rootPtrLayout.setKeepHeaderWhenRefresh(true);
        rootPtrLayout.setPtrHandler(new RefreshHandler(rootPtrLayout, this));
    }

    public final void refresh() {
        // Guards against a missing binding or presenter. When both exist, both tab pages (0 and 1)
        // are bound and load again.
        if (!(this.binding == null || this.viewModel == null)) {
            this.viewModel.bindViewPager(this.binding.viewPager, 0);
            this.viewModel.bindViewPager(this.binding.viewPager, 1);
        }
    }

    @Override
    public void onRefreshComplete() {
        PtrFrameLayout ptrFrameLayout;
        View view;
        NavibarPageBinding navibarPageBinding = this.binding;
        if (!(navibarPageBinding == null || (ptrFrameLayout = navibarPageBinding.rootPtrLayout) == null)) {
            ptrFrameLayout.refreshComplete();
        }
        NavibarPageBinding navibarPageBinding2 = this.binding;
        if (navibarPageBinding2 != null && (view = navibarPageBinding2.rootPtrLayout) != null) {
            // The refresh layout is shown again after completing.
            view.setVisibility(View.VISIBLE);
        }
    }

    private final void setupListener() {
        this.binding.stickyNavLayout.setOnScrollListener(new StickyNavLayout.OnScrollListener() {
            @Override
            public void onScroll(int distance, int scrollY) {
                if (binding == null) {
                    return;
                }
                // Pull to refresh is only possible while the sticky layout is at the top.
                View refreshLayout = binding.rootPtrLayout;
                refreshLayout.setEnabled(scrollY <= 0);
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Starts the activity with an explicit intent that carries no extras.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, PointsActivity.class));
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
