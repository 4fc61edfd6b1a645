/*
 * Wraps the bargain order list and an explanation link, which default to an empty list and null.
 */
package com.teldanex.icy.ui.page.bargain.list.model

import app.core.base.model.BaseModel

data class BargainOrderListModel(
    var list: List<BargainOrderModel> = emptyList(),//订单列表
    var explainLink: String? = null //说明
) : BaseModel()
