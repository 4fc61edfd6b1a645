/*
 * Load-more view contract that adds setLoading to switch a loading state.
 */
package app.topic.detail.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface TopicDetailLoadView extends LoadMoreView {
    void setLoading(boolean loading);
}
