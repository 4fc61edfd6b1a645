/*
 * View for the points page list, adding an empty-state toggle to LoadMoreView.
 */
package app.vip.points.list.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface PointListView extends LoadMoreView {

    /**
     * Called on each refresh with whether the first page came back empty.
     */
    void showEmptyState(boolean isEmpty);

}
