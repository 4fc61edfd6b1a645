/*
 * Holds one bargain goods entry as a mutable data class; every property has a default, so an
 * instance can be built without arguments.
 */
package com.teldanex.icy.ui.page.bargain.list.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel

/**
 * Passes 2 to BaseModel's constructor, unlike the order list model.
 */
data class BargainGoodsModel(
    var goodsId: String? = "",  // 商品id
    var name: String? = "",     // 商品名称
    var bargainId: Long = 0,    // 砍价id
    var image: ImageModel? = null,     // 商品缩略图
    var limitCount: Int = 0,   // 最多可发起砍价次数
    var price: Double = 0.0,   // 现价
    var originalPrice: Double = 0.0, // 原价
    var status: Int = 0,
    var activityStatus: Int = 0
) : BaseModel(2)
