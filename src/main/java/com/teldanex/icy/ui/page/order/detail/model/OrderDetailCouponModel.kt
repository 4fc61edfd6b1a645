package com.teldanex.icy.ui.page.order.detail.model

import app.core.base.model.BaseModel
import com.teldanex.icy.ui.page.order.confirm.model.OrderGroupModel

/**
 * The totals row of the order detail: the groups and promotion discounts, the balance deduction
 * of the first group, the cancel fee, the VIP level name, the price, the goods count and the
 * chat, request and under-total texts.
 */
data class OrderDetailCouponModel(
    val groups: List<OrderGroupModel>? = null,
    val promotionDiscounts: List<OrderGroupModel.PromotionDiscount>? = null,
    val balanceDeductionPrice: Double = 0.0,
    val cancelOrderFee: Double = 0.0,
    val vipLevelName: String = "",
    val price: Double = 0.0,
    val count: Int = 0,
    val chatLink: String? = "",
    val requestLink: String? = "",
    val underTotalTip: String? = ""
) : BaseModel() {
    init { itemType = OrderDetailModel.COUPON_TYPE }
}
