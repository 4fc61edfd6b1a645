/*
 * A load-more view that can also show a toast message.
 */
package app.order.detail.contract;

import d.g.a.i0.f.view.LoadMoreView;

public interface OrderDetailView extends LoadMoreView {
    void showToast(String message);
}
