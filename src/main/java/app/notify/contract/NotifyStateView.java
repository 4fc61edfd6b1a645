/*
 * Extends the load-more view contract with a refresh-indicator toggle.
 */
package app.notify.contract;

import d.g.a.i0.f.view.LoadMoreView;

public interface NotifyStateView extends LoadMoreView {
    void setRefreshing(Boolean b);
}
