/*
 * Pull-to-refresh handler for PointsActivity. A pull is allowed only when the content cannot
 * scroll up any further. When a refresh starts, it rebinds the ViewPager page that is currently
 * shown through the activity's presenter.
 */
package com.teldanex.icy.ui.page.vip.points;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.points.page.PointsPresenter;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class RefreshHandler implements PtrHandler {
    public final ICYPtrFrameLayout refreshLayout;
    public final PointsActivity activity;

    public RefreshHandler(ICYPtrFrameLayout refreshLayout, PointsActivity activity) {
        this.refreshLayout = refreshLayout;
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // Uses the library's default check, which allows a pull only when the content view is at
        // its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        ViewPager viewPager = PointsActivity.access$getBinding$p(this.activity).viewPager;
        int currentItem = viewPager.getCurrentItem();
        // Reloads the page that is currently shown.
        if (this.refreshLayout.isRefreshing()) {
            PointsPresenter pointsPresenter = PointsActivity.access$getViewModel$p(this.activity);
            pointsPresenter.bindViewPager(PointsActivity.access$getBinding$p(this.activity).viewPager, currentItem);
            // Completion is signalled as soon as the rebind is started, so the header closes
            // without waiting for new data. If the layout is not refreshing, it is just completed
            // below.
            this.refreshLayout.refreshComplete();
            return;
        }
        this.refreshLayout.refreshComplete();
    }
}
