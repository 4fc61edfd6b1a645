/*
 * Holds one topic's name, id and isSpecial value; every field has a default.
 */
package com.teldanex.icy.ui.page.community.search.model

import app.core.base.model.BaseModel

data class TopicInfoModel(var name: String? = "",
                          var topicId: Long = 0,
                          var isSpecial: Int = 0) : BaseModel()
