/*
 * Holds one hot topic entry with its topic text, count, link and optional image.
 */
package com.teldanex.icy.ui.page.tab.community2.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel

data class SubHotTopicModel(
        var topic:String? = "",
        var count:Int = 0,
        var link:String? = "",
        var image:ImageModel? = null
):BaseModel() {
}
