package com.teldanex.icy.ui.page.vip.points.view;

import d.g.a.i0.f.view.LoadingView;

import java.io.Serializable;

/**
 * 积分页面接口
 */
public interface PointsMvvmView extends LoadingView, Serializable {

    /**
     * 刷新完成
     */
    void onRefreshComplete();
}
