/*
 * Callbacks asked to refresh the list or load more items.
 */
package app.loadmore.listener;

public interface RefreshListener {
    void onRefresh();

    void onLoadMore();
}
