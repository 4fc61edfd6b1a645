package com.teldanex.icy.ui.page.community.publish.model

import app.core.base.model.BaseModel

/**
 * 本地图片
 */
data class LocalImageModel(
    var path: String = "",
    var draggable: Boolean = true

) : BaseModel()
