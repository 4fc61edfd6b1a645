package bargain.list.contract;

import app.common.core.ui.base.view.LoadMoreView;

public interface BargainOrderView extends LoadMoreView {
    /**
     * Called after a refresh with whether the first page has no rows.
     */
    void onEmptyStateChanged(boolean isEmpty);
}
