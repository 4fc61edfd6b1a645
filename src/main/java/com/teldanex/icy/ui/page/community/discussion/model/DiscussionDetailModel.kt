/*
 * Mutable data class grouping a discussion's id, image, texts, link, join count, username,
 * background images and item list; shareInfo alone defaults to null, but sits before required
 * parameters, so positional calls still pass it.
 */
package com.teldanex.icy.ui.page.community.discussion.model

import com.teldanex.icy.base.model.ImageModel
import app.core.base.model.BaseModel
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo

data class DiscussionDetailModel(
        var discussionId: Long,
        var image:ImageModel,
        var title: String,
        var content: String,
        var link: String,
        var joinCount: Int,
        var username: String,
        var shareInfo: ArticleShareInfo? = null,
        var backgroundImages: List<ImageModel>,
        var list: ArrayList<DiscussionDetailItemModel>
) : BaseModel()
