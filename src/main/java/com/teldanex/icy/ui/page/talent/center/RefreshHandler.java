/*
 * Connects the pull-to-refresh frame to the talent center's presenter: a pull is allowed only when
 * the content can be pulled down, and a started refresh either starts a forced data load or is
 * closed at once.
 */
package com.teldanex.icy.ui.page.talent.center;

import android.view.View;

import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class RefreshHandler implements PtrHandler {
    /**
     * 是否可以刷新
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    /**
     * 刷新开始，加载数据
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // If a load is already running, no new one starts, so the header is closed here instead of
        // staying open with nothing to finish it.
        if (!TalentCenterActivity.viewModelOf(activity).getLoading()) {
            TalentCenterActivity.viewModelOf(activity).loadData(true);
        } else {
            ptrLayout.refreshComplete();
        }
    }

    public final ICYPtrFrameLayout ptrLayout;
    public final TalentCenterActivity activity;

    public RefreshHandler(ICYPtrFrameLayout ptrLayout, TalentCenterActivity activity) {
        this.ptrLayout = ptrLayout;
        this.activity = activity;
    }
}
