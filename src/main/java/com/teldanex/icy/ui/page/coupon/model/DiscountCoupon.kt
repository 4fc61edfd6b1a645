/*
 * Coupon variant that holds a discount value and an optional minimum use count.
 */
package com.teldanex.icy.ui.page.coupon.model

data class DiscountCoupon(var discount: Double = 0.0, var useCountMin: Int? = 0) : CouponModule() {

}
