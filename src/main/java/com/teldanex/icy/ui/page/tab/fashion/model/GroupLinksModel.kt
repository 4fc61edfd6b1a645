package com.teldanex.icy.ui.page.tab.fashion.model

import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.ui.page.media.model.RectModel
import app.core.base.model.BaseModel

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class GroupLinksModel(var index: Int = 0,
                           var rect: RectModel? = null,
                           var link: String? = "",
                           var image: ImageModel? = null,
                           var textRect: GroupTextRectModel? = null) :
        BaseModel()
