/*
 * Holds one discussion detail entry as a mutable data class extending BaseModel, with its share
 * data in a ShareInfo.
 */
package com.teldanex.icy.ui.page.community.discussion.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.ui.model.ShareInfo

/**
 * Callers may omit isCollected, hasComment, isBigV and needRefresh because they have defaults; the
 * generated equals and hashCode include every property, so changing a field changes both.
 */
data class DiscussionDetailItemModel
(
        var articleId: Long,
        var articleType: Int,
        var collectCount: Int,
        var content: String,
        var image: ImageModel,
        var isCollected: Int = 0,
        var jobTag: String,
        var shareInfo: ShareInfo,
        var sourceIcon: String,
        var sourceLink: String,
        var userId: Long,
        var username: String,
        var backgroundImageUrl: String,
        var hasComment: Int = 0,
        var isBigV: Int? = 0,
        var needRefresh: Boolean = false
) : BaseModel()
