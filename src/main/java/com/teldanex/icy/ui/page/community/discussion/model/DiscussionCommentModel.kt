/*
 * Holds a discussion comment's data as a mutable data class extending BaseModel.
 */
package com.teldanex.icy.ui.page.community.discussion.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo

/**
 * Only isBigV may be omitted or passed as null, and it defaults to 0; every other property must be
 * supplied.
 */
data class DiscussionCommentModel
(
        var articleId: Long,
        var articleType: Int,
        var collectCount: Int,
        var content: String,
        var image: ImageModel,
        var isCollected: Int,
        var jobTag: String,
        var shareInfo: ArticleShareInfo,
        var success: Int,
        var userId: Long,
        var username: String,
        var isBigV: Int? = 0
) : BaseModel()
