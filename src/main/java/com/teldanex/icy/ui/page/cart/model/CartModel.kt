package com.teldanex.icy.ui.page.cart.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel

/**
 * Description:购物车的实体模型
 */

data class CartModel(
    val promotions: List<CartGroups> = listOf(),//促销组
    val groups: List<CartGroups> = listOf(),
    val unusedCouponCount: Int = 0,
    val priceComputeDescription: String? = "",
    val specialService: ImageModel?,//图片
    val buttonTextColor: String? = "#ffffff"

) : BaseModel()
