/*
 * Holds a comment result with a success flag and target fields. It turns that result into either a
 * ChildCommentModel reply or a CommentModel top-level comment by copying the shared fields.
 */
package com.teldanex.icy.ui.page.community.article.model

import app.core.base.model.BaseModel

data class CommentResultModel(
        var toArticleId: Int = 0,
        /* 成功与否 */
        var success: Int = 0,
        /* 评论数量 */
        var commentCount: Int = 0,
        /* 评论id */
        var commentId: Long = 0,
        /* 评论内容 */
        var content: String = "",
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
        var toUsername: String? = "",
        /* 点赞数量 */
        var collectCount: Int = 0,
        /* 是否点赞 */
        var isCollected: Int = 0
) : BaseModel() {
    /**
     * Of the target fields, only toUsername is carried over; commentCount, hasMoreChildComments,
     * success and toArticleId are dropped.
     */
    fun getChildCommentModel(): ChildCommentModel {
        // Arguments are passed by position, so they must stay in ChildCommentModel's constructor
        // order. Several are same-typed Ints, where a swap would go unnoticed.
        return ChildCommentModel(commentId, createTime, content, username, userId, avatar, toUsername, isAuthor,
                collectCount, isCollected, isDeleted)
    }

    /**
     * Each call returns a new object. toUsername, success and toArticleId are not copied, and
     * list, needRefresh, articleId and discussionId keep their defaults (empty, false, 0, 0).
     */
    fun getCommentModel(): CommentModel {
        // The thirteen arguments line up by position with CommentModel's first thirteen
        // parameters. The non-null content fills a nullable field, and a new empty mutableListOf()
        // starts childComments with no replies.
        return CommentModel(
                commentCount,
                commentId,
                content,
                username,
                avatar,
                userId,
                createTime,
                hasMoreChildComments,
                isDeleted,
                isAuthor,
                collectCount,
                isCollected,
                mutableListOf()
        )
    }

}
