package com.teldanex.icy.ui.page.community.search.model

import app.core.base.model.BaseModel

/**
 * Description : 活动搜索实体 包括(活动模块、活动列表）
 */
data class TopicSearchModel(var tabs: List<TopicGroupModel> = listOf(),
                            var list: List<TopicInfoModel> = listOf()) : BaseModel()
