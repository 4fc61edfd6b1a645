/*
 * Holds two point counts, both defaulting to zero, plus a nullable rule link string.
 */
package com.teldanex.icy.ui.page.vip.points.model

import app.core.base.model.BaseModel

data class PointModel(

    var total: Int = 0,    //剩余积分
    var available: Int = 0, //本次成长期内累计总积分
    var ruleLink: String? = ""


) : BaseModel()
