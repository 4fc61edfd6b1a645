/*
 * Holds a shipping address as province, city and county ids alongside their names, plus a name,
 * street address, zip code and phone.
 */
package com.teldanex.icy.ui.page.order.detail.model

import app.core.base.model.BaseModel

data class ShippingInfoModel(
        val name: String,
        val provinceId: Int,
        val cityId: Int,
        val countyId: Int,
        val address: String,
        val zipCode: String,
        val phone: String,
        val provinceName: String,
        val cityName: String,
        val countyName: String) : BaseModel()
