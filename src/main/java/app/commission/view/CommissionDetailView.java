/*
 * Combines load-more paging, the day-interval callback and an empty-state toggle.
 */
package app.commission.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface CommissionDetailView extends LoadMoreView, CommissionView {

    void showEmptyState(boolean noOrder);

}
