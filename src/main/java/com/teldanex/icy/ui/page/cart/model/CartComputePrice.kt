/*
 * Cart price computation result with per-promotion entries and totals; every field has a default,
 * so a no-argument instance has zero totals and an empty mutable list.
 */
package com.teldanex.icy.ui.page.cart.model

import app.core.base.model.BaseModel

data class CartComputePrice(
    val list: MutableList<CartComputePriceList> = mutableListOf<CartComputePriceList>(),
    val totalPrice: Double = 0.0,// 总金额
    val hasReserveGoods: Int = 0,//是否有预售商品
    val isMediaUser: Int = 0,//是否是达人
    val cutDownMediaPrice: Double = 0.0,//达人降价
    val mediaLink: String? = ""// 达人规则链接
) : BaseModel()
