/*
 * Order list view: a load-more view plus an empty-state callback.
 */
package app.order.list.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface OrderListView extends LoadMoreView {
    void showEmptyState(Boolean shouldShow, boolean isError);
}
