/*
 * One goods entry, identified by goods and SKU ids, with its quantity.
 */
package com.teldanex.icy.ui.page.cart.model

import app.core.base.model.BaseModel

data class CartComputePriceGoods(
    val goodsId : Long,
    val skuId : Long,
    val count : Int) :BaseModel()
