/*
 * Declares no members of its own; it only extends LoadMoreView.
 */
package app.shipping.contract;

import d.g.a.i0.f.view.LoadMoreView;

public interface ShippingItemContract extends LoadMoreView {
}
