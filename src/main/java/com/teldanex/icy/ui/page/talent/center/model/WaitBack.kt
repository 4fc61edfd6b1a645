/*
 * Immutable BaseModel of amounts, a count, a link and images.
 */
package com.teldanex.icy.ui.page.talent.center.model

import com.teldanex.icy.base.model.ImageModel

import app.core.base.model.BaseModel

/**
 * goodsList defaults to an empty list; only shippingId may be null.
 */
data class WaitBack(
        val fundAmount: Double, val waitBackCount: Int, val vipDiscount: Float, val link: String,
        val shippingId: String?,  val goodsList: List<ImageModel> = ArrayList()
) : BaseModel()
