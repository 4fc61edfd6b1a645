/*
 * Load-more view that can also be told to show or hide refreshing.
 */
package ui.community.discover.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface CommunityRefreshView extends LoadMoreView {
    void setRefreshing(boolean refreshing);
}
