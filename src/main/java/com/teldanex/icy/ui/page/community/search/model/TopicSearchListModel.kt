/*
 * Wraps a list of search tips; isNew defaults to 1 and the list starts empty.
 */
package com.teldanex.icy.ui.page.community.search.model

import app.core.base.model.BaseModel

data class TopicSearchListModel(var isNew: Int = 1, var list: List<TopicSearchTipModel> = listOf()) : BaseModel()
