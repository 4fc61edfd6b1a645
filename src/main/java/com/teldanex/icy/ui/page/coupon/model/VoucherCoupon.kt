/*
 * Coupon variant that holds an amount and optional detail text.
 */
package com.teldanex.icy.ui.page.coupon.model

data class VoucherCoupon(var amount: Double = 0.0, var detail: String? = "") : CouponModule() {
}
