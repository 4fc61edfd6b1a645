package com.teldanex.icy.ui.page.order.detail.model

import app.core.base.model.BaseModel

/**
 * Last row of the order detail: status, order id, the change log and how to reach support.
 */
data class OrderDetailBottomModel(
    var orderStatus: String = "",
    val orderId: Long = 0L,
    val changeLog: List<String>? = null,
    val supportPhone: String = "",
    val supportTime: String = ""
) : BaseModel() {
    init { itemType = OrderDetailModel.BOTTOM_TYPE }
}
