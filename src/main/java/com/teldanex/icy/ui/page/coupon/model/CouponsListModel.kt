package com.teldanex.icy.ui.page.coupon.model

import app.core.base.model.BaseModel

/**
 * 优惠券列表model。
 */
data class CouponsListModel(val coupons: List<CouponModule> = emptyList()) : BaseModel()
