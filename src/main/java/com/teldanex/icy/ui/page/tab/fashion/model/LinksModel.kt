/*
 * Holds one content item: an image, a main link, a list of further links and an optional
 * countdown.
 */
package com.teldanex.icy.ui.page.tab.fashion.model

import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.ui.page.media.model.LinkModel
import app.core.base.model.BaseModel

/**
 * No parameter has a default, so callers must pass all five values.
 */
data class LinksModel(var contentId: Int,
                      var image: ImageModel?,
                      var link: String?,
                      var links: List<LinkModel>?,
                      var countDown: CountDownModel?) : BaseModel()
