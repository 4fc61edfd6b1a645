/*
 * Carries a shipping provider's name, link, and an image with its width and height.
 */
package com.teldanex.icy.ui.page.order.detail.model

import app.core.base.model.BaseModel

data class ShippingProviderModel(
        val name: String,
        val image: String,
        val width: Int,
        val height: Int,
        val link: String) : BaseModel()
