package com.teldanex.icy.ui.page.vip.points.model

import app.core.base.model.BaseModel

/**
 * A points activity: its id, sent when exchanging, and the start and end times shown as its
 * valid period.
 */
open class PointActivityModel(
        var id: String? = null,
        var startTime: String? = null,
        var endTime: String? = null) : BaseModel()
