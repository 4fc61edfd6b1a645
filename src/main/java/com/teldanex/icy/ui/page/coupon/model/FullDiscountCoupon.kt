/*
 * Coupon variant that holds an amount and a minimum amount for use.
 */
package com.teldanex.icy.ui.page.coupon.model

data class FullDiscountCoupon(var amount: Double = 0.0, var useAmountMin: Double = 0.0) : CouponModule() {

}
