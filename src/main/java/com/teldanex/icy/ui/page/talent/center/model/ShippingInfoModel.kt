/*
 * Combines a status, an address, goods and a list of ShippingStatusModel entries; status and goods
 * have no defaults, so both must be passed.
 */
package com.teldanex.icy.ui.page.talent.center.model

import app.core.base.model.BaseModel

data class ShippingInfoModel (
        val status: Int,
        val address: String?  = "",
        val goods: ShippingGoodsModel?,
        val shippingStatus: List<ShippingStatusModel>? = ArrayList()
) : BaseModel()
