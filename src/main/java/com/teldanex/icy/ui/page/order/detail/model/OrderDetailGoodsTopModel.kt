package com.teldanex.icy.ui.page.order.detail.model

import app.core.base.model.BaseModel

/**
 * Header row above an order's goods: the seller's avatar and name and the order price.
 */
data class OrderDetailGoodsTopModel(
    val avatar: String? = "",
    val userName: String? = "",
    val price: Double = 0.0
) : BaseModel()
