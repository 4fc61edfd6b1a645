/*
 * Load-more view that can also be asked to refresh its whole content.
 */
package app.discussion.detail.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface DiscussionRefreshView extends LoadMoreView {
    void refresh();
}
