package com.teldanex.icy.ui.page.talent.commission.model

import app.core.base.model.BaseModel

/**
 * 佣金信息
 */
data class CommissionModel(
    var goodsList: List<CommissionGoodsModel> = listOf(),
    var createTime: Int = 0,
    var orderPrice: Double = 0.0,
    var estimatePrice: Double = 0.0
) : BaseModel()
