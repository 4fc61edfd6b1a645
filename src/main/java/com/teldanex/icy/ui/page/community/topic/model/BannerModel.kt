/*
 * Holds one banner's image, id and link, with empty defaults.
 */
package com.teldanex.icy.ui.page.community.topic.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel

data class BannerModel(
    var image: ImageModel? = null,
    var bannerId: Long = 0,
    var link: String = "") : BaseModel()
