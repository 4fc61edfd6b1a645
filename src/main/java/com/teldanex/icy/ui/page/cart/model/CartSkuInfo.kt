package com.teldanex.icy.ui.page.cart.model

import app.core.base.model.BaseModel
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel

/**
 * Description:购物车编辑弹窗所需实体类
 */

data class CartSkuInfo (

    val sku:List<GoodsSKUModel> = listOf(),
    val colors: List<String> = listOf(),
    val sizes: List<String> = listOf(),
    val goodsBuyLimit: Int = 0,
    val reserveShippingTip: String? = ""
) : BaseModel()
