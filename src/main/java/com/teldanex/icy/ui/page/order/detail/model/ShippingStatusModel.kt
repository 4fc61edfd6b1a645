/*
 * Holds one shipping status entry: a description paired with an integer createTime.
 */
package com.teldanex.icy.ui.page.order.detail.model

import app.core.base.model.BaseModel

data class ShippingStatusModel(
        val createTime: Int,
        val description: String) : BaseModel()
