/*
 * Holds the fields of one community article, typed as a DiscoverModule.
 */
package com.teldanex.icy.ui.page.tab.community.model

import com.teldanex.icy.base.model.ImageModel

/**
 * Every property is a mutable var with a default, so the model can be built with no arguments.
 * Flags such as isCollected, hideCollect and followed are held as Int rather than Boolean.
 */
data class ArticleModel(
    var articleId: Long = 0,
    var articleType: Int = 0,
    var userId: Long = 0,
    var traceId: String = "",
    var image: ImageModel? = null,
    var imageColor: String? = "",
    var link: String? = "",
    var content: String? = "",
    var username: String? = "",
    var avatar: String? = "",
    var jobTag: String = "",
    var topicName: String = "",
    var topicId: Int = 0,
    var collectCount: Int = 0,
    var isCollected: Int = 0,
    var hideCollect: Int = 0,
    var isDeleted: Int = 0,
    var invalidHint: String = "",
    var title: String? = "",
    var followed: Int = 0,
    var isBigV:Int =0,
    var isSelected: Int = 0
) : DiscoverModule()
