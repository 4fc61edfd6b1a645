/*
 * Describes shipped goods with a message, an id, a name, an image and a link; image has no
 * default, so it must always be passed, even as null.
 */
package com.teldanex.icy.ui.page.talent.center.model

import com.teldanex.icy.base.model.ImageModel

import app.core.base.model.BaseModel

data class ShippingGoodsModel(
        val message: String = "",
        val shippingId: String = "",
        val shippingName: String = "",
        val image: ImageModel?,
        val link: String? = ""
) : BaseModel()
