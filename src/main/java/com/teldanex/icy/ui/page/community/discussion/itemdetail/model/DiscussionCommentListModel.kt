package com.teldanex.icy.ui.page.community.discussion.itemdetail.model

import com.teldanex.icy.ui.page.community.article.model.CommentModel
import app.core.base.model.BaseModel

/**
 * Function: 评论列表Model
 *
 */
data class DiscussionCommentListModel(var count: Int? = 0,
                                      var hotList: ArrayList<CommentModel>? = arrayListOf(),
                                      var list: ArrayList<CommentModel>? = arrayListOf()) : BaseModel()
