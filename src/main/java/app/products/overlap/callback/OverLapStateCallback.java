/*
 * Extends LoadMoreView with a single onActionTriggered callback for its implementers.
 */
package app.products.overlap.callback;

import d.g.a.i0.f.view.LoadMoreView;

public interface OverLapStateCallback extends LoadMoreView {

    void onActionTriggered();

}
