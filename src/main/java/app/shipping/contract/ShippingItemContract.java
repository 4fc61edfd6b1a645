package app.shipping.contract;

import app.main.core.ui.base.view.LoadMoreView;

/**
 * Declares no members of its own beyond those inherited from LoadMoreView.
 */
public interface ShippingItemContract extends LoadMoreView {
}
