package com.teldanex.icy.ui.page.tab.fashion.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel

/**
 * 描述： 组合热区model
 */

data class GroupHotspotModel(
        var contentId: Int,
        var image: ImageModel?,
        var links: List<GroupLinksModel>? = emptyList()
) : BaseModel()
