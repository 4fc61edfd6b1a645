package com.teldanex.icy.ui.page.coupon;

/**
 * Chooses which coupon source the coupon screens load; APP is the fallback when none is given.
 */
public enum CouponPageType {
    APP, SHOP
}
