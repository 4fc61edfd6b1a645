package com.teldanex.icy.ui.page.community.discussion.itemdetail.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo

/**
 * 话题详情
 */
data class DiscussionArticle(
    var articleId: Long = 0,
    var articleType: Int? = 0,
    var avatar: String? = "",
    var collectCount: Int = 0,
    var commentCount: Int = 0,
    var content: String? = "",
    var createTime: Int? = 0,
    var followed: Int = 0,
    var image: ImageModel? = null,
    var isBigV: Int? = 0,
    var isCollected: Int = 0,
    var jobTag: String? = "",
    var link: String? = "",
    var location: String? = "",
    var myAvatar: String? = "",
    var shareInfo: ArticleShareInfo? = null,
    var title: String? = "",
    var userId: Long? = 0,
    var username: String? = "",
    var contentSplitList: Array<String> = emptyArray()
) : BaseModel()
