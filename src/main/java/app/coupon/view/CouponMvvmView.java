/*
 * Coupon list view type that adds nothing to LoadMoreView.
 */
package app.coupon.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface CouponMvvmView extends LoadMoreView {
}
