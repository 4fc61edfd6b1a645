/*
 * Holds one top-level comment as a mutable, serializable record, with its nested replies kept as
 * ChildCommentModel lists; CommentResultModel.getCommentModel fills it by position.
 */
package com.teldanex.icy.ui.page.community.article.model

import app.core.base.model.BaseModel
import java.io.Serializable

/**
 * The yes/no flags are Ints that default to 0, not Booleans. needRefresh, articleId and
 * discussionId come last, so construction by position can leave them out and get false, 0 and 0.
 */
data class CommentModel(
        /* 评论数量 */
        var commentCount: Int = 0,
        /* 评论id */
        var commentId: Long = 0,
        /* 评论内容 */
        var content: String? = "",
        /* 发布人昵称 */
        var username: String? = "",
        /* 头像 */
        var avatar: String? = "",
        /* 用户id */
        var userId: Long = 0,
        /* 评论创建时间 */
        var createTime: Int = 0,
        /* 是否有更多子评论 */
        var hasMoreChildComments: Int = 0,
        /* 是否删除 */
        var isDeleted: Int = 0,
        /* 是否是作者 */
        var isAuthor: Int = 0,
        /* 点赞数量 */
        var collectCount: Int = 0,
        /* 是否点赞 */
        var isCollected: Int = 0,
        /* 子评论 */
        var childComments: MutableList<ChildCommentModel> = mutableListOf(),
        var list: MutableList<ChildCommentModel> = mutableListOf(),

        var needRefresh: Boolean = false,
        var articleId: Long = 0L,
        var discussionId: Long = 0L
) : BaseModel(1), Serializable
