/*
 * Holds one text article's fields in a mutable data class; every property has a default, so it can
 * be built with no arguments. It extends CommunityModule, as TopicModel does.
 */
package com.teldanex.icy.ui.page.tab.community2.model

import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo

/**
 * Flags such as isSelected, isCollected, followed and isBigV are Int, not Boolean. String fields
 * are nullable but default to empty strings.
 */
data class TextDynamicModel(
    var articleId: Long = 0,
    var userId: Long = 0,
    var link: String? = "",
    var isSelected: Int = 0,
    var title: String? = "",
    var content: String? = "",
    var username: String? = "",
    var avatar: String? = "",
    var jobTag: String? = "",
    var topicName: String? = "",
    var topicId: Int = 0,
    var collectCount: Int = 0,
    var commentCount: Int = 0,
    var isCollected: Int = 0,
    var traceId: String? = "",
    var followed: Int = 0,
    var shareInfo: ArticleShareInfo? = null,
    var isBigV: Int = 0,
    var backgroundColor: String? = "",
    var timestamp: Int = 0
) : CommunityModule()
