/*
 * Carries one point-related record as a data class whose fields all have defaults; its companion
 * holds a list view-type id and a string key for passing it as an intent extra.
 */
package com.teldanex.icy.ui.page.vip.point.model

import app.core.base.model.BaseModel

data class PointM(
        var activityId: Int = 0,
        var type: Int = 0,
        var amount: Int = 0,
        var limitAmount: Int = 0,
        var point: Int = 0,
        var dateText: String? = null,
        var status: Int = 0,
        var goodsType: Int = 0,
        var goodsLink: String? = null
) : BaseModel() {
    companion object {
        const val POINT_ITEM_TYPE: Int = 1907261058
        const val INTENT_EXTRA_TYPE: String = "EXTRA_POINT_M"
    }
}
