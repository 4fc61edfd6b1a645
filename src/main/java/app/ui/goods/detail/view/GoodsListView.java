/*
 * Paged list view contract that also receives a callback once the first page has loaded.
 */
package app.ui.goods.detail.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface GoodsListView extends LoadMoreView{
    //回调，通知页面第一页加载完毕
    void onFirstPageLoaded();
}
