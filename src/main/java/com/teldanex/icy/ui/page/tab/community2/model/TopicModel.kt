package com.teldanex.icy.ui.page.tab.community2.model

import com.teldanex.icy.base.model.ImageModel

/**
 * 话题 model
 */
data class TopicModel(
    var images : List<ImageModel> = listOf(),
    var topicName : String? = "",
    var link : String? = "",
    var userCount : Int = 0
) : CommunityModule()
