/*
 * Load-more view that is told through onListLoaded when a fetched list is shown.
 */
package app.community.publish.contract;

import d.g.a.i0.f.view.LoadMoreView;

public interface GoodsListView extends LoadMoreView {
    void onListLoaded();
}
