/*
 * Holds a comment count and a comment list; count is stored apart from the list's size.
 */
package com.teldanex.icy.ui.page.community.article.model

import app.core.base.model.BaseModel

data class CommentListModel(
    var count: Int = 0,
    var list: List<CommentModel> = emptyList(),
) : BaseModel()
