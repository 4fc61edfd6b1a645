/*
 * Holds an order count, an estimated price, the current profit, a detail link and estimate items;
 * the item list is nullable but starts empty.
 */
package com.teldanex.icy.ui.page.talent.center.model

import app.core.base.model.BaseModel

data class EstimateRemindModel(
        var orderCount: Int = 0,
        var estimatePrice: Double = 0.0,
        var currentProfit : Double = 0.0,
        var estimateDetailLink : String = "",
        var list: List<EstimateItemModel>? = emptyList()
) : BaseModel()
