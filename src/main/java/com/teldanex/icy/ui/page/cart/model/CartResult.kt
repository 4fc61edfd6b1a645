/*
 * Wraps a single integer count in a data class built on BaseModel.
 */
package com.teldanex.icy.ui.page.cart.model

import app.core.base.model.BaseModel

data class CartResult(val count: Int) :BaseModel()
