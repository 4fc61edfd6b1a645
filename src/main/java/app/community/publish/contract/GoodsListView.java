package app.community.publish.contract;

import app.main.core.ui.base.view.LoadMoreView;

public interface GoodsListView extends LoadMoreView {
    /**
     * Called after a fresh goods list has been put into the adapter.
     */
    void onListLoaded();
}
