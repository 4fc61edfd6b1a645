/*
 * Callback contract for a bargain list screen. Besides the loading calls it inherits, it receives
 * a refreshed goods list, a refreshed order list through an overload of the same name, and barrage
 * data, and it is serializable.
 */
package com.teldanex.icy.ui.page.bargain.list.view;

import com.teldanex.icy.ui.page.bargain.list.model.BargainGoodsListModel;
import com.teldanex.icy.ui.page.bargain.list.model.BargainOrderListModel;
import com.teldanex.icy.ui.page.bargain.list.model.BarragesListModel;

import d.g.a.i0.f.view.LoadingView;

import java.io.Serializable;

public interface BargainMvvmView extends LoadingView, Serializable {

    /**
     * 刷新完成
     */
    void onRefreshComplete(BargainGoodsListModel model);

    /**
     * 刷新完成
     */
    void onRefreshComplete(BargainOrderListModel model);

    /**
     * 返回弹幕数据
     */
    void getBarragesResult(BarragesListModel model);
}
