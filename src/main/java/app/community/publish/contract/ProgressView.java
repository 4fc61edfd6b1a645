/*
 * Loading view contract that adds one refresh callback.
 */
package app.community.publish.contract;

import d.g.a.i0.f.view.LoadingView;

public interface ProgressView extends LoadingView {
    void refresh();
}
