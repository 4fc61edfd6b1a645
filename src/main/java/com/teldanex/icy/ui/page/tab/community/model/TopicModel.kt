package com.teldanex.icy.ui.page.tab.community.model

import com.teldanex.icy.base.model.ImageModel

/**
 * 话题
 */
data class TopicModel(
    var images: List<ImageModel> = emptyList(),
    var topicName: String = "",
    var userCount: Int = 0,
    var link: String? = ""
) : DiscoverModule()
