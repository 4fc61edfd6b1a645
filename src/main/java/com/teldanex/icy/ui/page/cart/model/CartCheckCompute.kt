/*
 * Immutable cart check result: confirmation flag, promotion strings and total price.
 */
package com.teldanex.icy.ui.page.cart.model

import app.core.base.model.BaseModel

data class CartCheckCompute (
    val isConfirm : Boolean,
    val promotionList : List<String>,
    val totalPrice : Double
) :BaseModel()
