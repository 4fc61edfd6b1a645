/*
 * Holds a points balance with record and coupon lists; the lists default to empty and the balance
 * to null.
 */
package com.teldanex.icy.ui.page.vip.points.model

import app.core.base.model.BaseModel

data class PointListModel(
    var point: PointModel? = null,
    var pointRecords: List<PointRecordModel> = emptyList(),
    var pointActivities: List<PointCouponModel> = emptyList()
) : BaseModel()
