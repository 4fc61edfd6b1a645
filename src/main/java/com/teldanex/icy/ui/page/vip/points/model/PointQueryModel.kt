/*
 * Wraps one points balance, which is null unless a value is supplied.
 */
package com.teldanex.icy.ui.page.vip.points.model

import app.core.base.model.BaseModel

data class PointQueryModel(

    var point: PointModel? = null


) : BaseModel()
