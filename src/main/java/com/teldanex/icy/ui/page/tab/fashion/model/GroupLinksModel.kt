package com.teldanex.icy.ui.page.tab.fashion.model

import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.ui.page.media.model.RectModel
import app.core.base.model.BaseModel

/**
 * Every parameter has a default, so a no-argument constructor also exists. textRect overrides a
 * property from BaseModel with the narrower GroupTextRectModel type.
 */
data class GroupLinksModel(var index: Int = 0,
                           var rect: RectModel? = null,
                           var link: String? = "",
                           var image: ImageModel? = null,
                           override var textRect: GroupTextRectModel? = null) :
        BaseModel()
