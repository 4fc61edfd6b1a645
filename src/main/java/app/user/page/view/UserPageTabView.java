/*
 * Load-more view contract that adds setRefreshing to switch a refresh state.
 */
package app.user.page.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface UserPageTabView extends LoadMoreView {
    void setRefreshing(boolean refreshing);
}
