package app.talent.share.goods.view;

import app.client.core.ui.base.view.LoadMoreView;

public interface ShareGoodsView extends LoadMoreView {
    /**
     * True when a refresh returned no items.
     */
    void setEmptyState(boolean emptyState);
}
