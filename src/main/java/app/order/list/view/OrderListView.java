package app.order.list.view;

import app.shop.core.ui.base.view.LoadMoreView;

public interface OrderListView extends LoadMoreView {
    /**
     * shouldShow may be null. isError is true only for failed loads.
     */
    void showEmptyState(Boolean shouldShow, boolean isError);
}
