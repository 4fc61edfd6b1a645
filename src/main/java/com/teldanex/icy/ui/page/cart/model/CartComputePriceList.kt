package com.teldanex.icy.ui.page.cart.model

import app.core.base.model.BaseModel

/**
 * One promotion's computed result; only discountTip cannot be null, totalPrice is its amount.
 */
data class CartComputePriceList(
    val id: Long,// 当前促销活动id
    val type: Int,// 类型
    val goods: MutableList<CartComputePriceGoods>,//参与的商品
    val link: String?,// 跳转
    val linkType: Int?,// 跳转
    val typeName: String?,// 类型
    val message: String?,// 描述
    val linkName: String?,// 跳转链接
    val totalPrice: Double,// 总金额
    val discountTip: String// 折扣信息提示
): BaseModel()
