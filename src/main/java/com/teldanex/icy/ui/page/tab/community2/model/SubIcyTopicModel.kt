/*
 * Holds a topic card's title, subTitle, non-null link and optional image as a BaseModel.
 */
package com.teldanex.icy.ui.page.tab.community2.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel

data class SubIcyTopicModel(
        var title:String? = "",
        var subTitle:String? = "",
        var link:String= "",
        var image: ImageModel? = null
):BaseModel() {
}
