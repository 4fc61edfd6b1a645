package com.teldanex.icy.ui.page.community.article.model

import app.core.base.model.BaseModel

/**
 * Flags are 0/1 Ints, not Booleans. isCollected may also be null, and nullable names may arrive
 * despite their empty defaults.
 */
data class ChildCommentModel(
    var commentId: Long = 0L, //评论id
    var createTime: Int = 0, //评论时间
    var content: String = "", // 评论内容
    var username: String? = "", // 用户名
    var userId: Long = 0L,
    var avatar: String? = "", // 用户头像
    var toUsername: String? = "", // 回复用户
    var isAuthor: Int = 0, // 0普通用户,1作者
    var collectCount: Int = 0, // 收藏数
    var isCollected: Int? = 0, // 是否收藏0未收藏 1已收藏
    var isDeleted: Int = 0, //是否删除 (0未1已)
    var needRefresh: Boolean = false, // 是否需要刷新
) : BaseModel()
