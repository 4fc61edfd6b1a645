package com.teldanex.icy.ui.page.tab.me.model

import com.teldanex.icy.base.model.ImageModel

import app.core.base.model.BaseModel

// 119 is the view type of this item in the list
data class MyCommentVHModel(
        val articleCount: Int = 0,
        val gotCollectCount: Int = 0,
        val images: List<ImageModel>? = null
) : BaseModel(119)
