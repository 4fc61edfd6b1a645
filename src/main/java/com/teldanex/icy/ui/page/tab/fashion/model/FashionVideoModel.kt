package com.teldanex.icy.ui.page.tab.fashion.model

import com.teldanex.icy.ui.page.media.model.VideoModel

/**
 * 描述: 视频
 */
data class FashionVideoModel(var list: List<VideoModel> = emptyList(), var style: Int = 0) : FashionModule(113)
