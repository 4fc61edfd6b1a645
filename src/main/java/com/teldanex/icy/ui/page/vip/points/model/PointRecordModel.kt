/*
 * Describes one row of point history, where point carries the amount for that row and defaults to
 * zero.
 */
package com.teldanex.icy.ui.page.vip.points.model

import app.core.base.model.BaseModel

data class PointRecordModel(

    var title: String? = "",
    var date: String? = "",
    var subTitle: String? = "",
    var point: Int = 0,
    var type: String = ""   //积分流入：in，积分流出：out
) : BaseModel()
