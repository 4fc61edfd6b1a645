/*
 * Describes one search suggestion; it passes 2 to BaseModel, numbers default to 0 and createEnable
 * to true.
 */
package com.teldanex.icy.ui.page.community.search.model

import app.core.base.model.BaseModel

data class TopicSearchTipModel(var topicId: Long = 0,
                               var name: String? = "",
                               var joinCount: Int = 0,
                               var type: Int = 0,
                               var isSpecial: Int = 0,
                               var createEnable: Boolean = true) : BaseModel(2)
