/*
 * Banner entry with an id, two optional images and a nullable link that defaults to an empty
 * string.
 */
package com.teldanex.icy.ui.page.tab.community.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel

data class DiscoverBannerModel(
        var bannerId: Int = 0,
        var image: ImageModel? = null,
        /* 背景图 */
        var backImage: ImageModel? = null,
        var link: String? = ""
) : BaseModel()
