/*
 * View contract for the share list that adds an empty-state switch.
 */
package app.talent.share.goods.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface ShareGoodsView extends LoadMoreView {
    void setEmptyState(boolean emptyState);
}
