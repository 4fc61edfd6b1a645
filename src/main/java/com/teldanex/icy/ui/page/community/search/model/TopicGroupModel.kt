package com.teldanex.icy.ui.page.community.search.model

import app.core.base.model.BaseModel

/**
 * Description : 活动模块
 */
data class TopicGroupModel(var name: String? = "", var topicGroupId: Long = 0) : BaseModel()
