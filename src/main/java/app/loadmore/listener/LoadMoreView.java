/*
 * Callbacks reporting that a load-more or a refresh has finished.
 */
package app.loadmore.listener;

public interface LoadMoreView {
    void setLoadMoreComplete(boolean isSuccess);

    void setRefreshComplete();
}
