/*
 * Adds a topicId, defaulting to 0, on top of SuccessModel.
 */
package com.teldanex.icy.ui.page.community.search.model

import com.teldanex.icy.base.model.SuccessModel

data class TopicCreateResultModel(var topicId: Long = 0) : SuccessModel()
