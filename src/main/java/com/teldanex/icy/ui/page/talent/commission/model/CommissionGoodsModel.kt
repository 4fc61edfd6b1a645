package com.teldanex.icy.ui.page.talent.commission.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel

/**
 * 佣金商品详情信息
 */
data class CommissionGoodsModel(
    var goodsId: String = "",
    var name: String = "",
    var count: Int = 0,
    var rate: Double = 0.0,
    var estimatePrice: Double = 0.0,
    var payPrice: Double = 0.0,
    var status: Int = 0,
    var image: ImageModel? = null
) : BaseModel()
