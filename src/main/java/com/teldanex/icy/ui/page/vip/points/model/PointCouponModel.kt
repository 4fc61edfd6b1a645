/*
 * Pairs a coupon definition with its point cost and a total point count.
 */
package com.teldanex.icy.ui.page.vip.points.model

data class PointCouponModel(
        var point: Int = 0,
        var couponDef: CouponDefinition? = null,
        var totalPoint : Int = 0) : PointActivityModel()
