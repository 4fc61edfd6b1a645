/*
 * Holds one video post with its author, topic, counts and share info as a mutable data holder.
 * Every property has a default, so an instance can be built empty and filled in afterwards.
 */
package com.teldanex.icy.ui.page.tab.community2.model

import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo
import com.teldanex.icy.ui.page.media.model.VideoModel

/**
 * The generated equals and hashCode use only these constructor properties, not any state held in
 * CommunityModule.
 */
data class VideoDynamicModel(
    var articleId: Long = 0,
    var userId: Long = 0,
    var video: VideoModel? = null,
    var isSelected: Int = 0,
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
    var isBigV: Int = 0
) : CommunityModule()
