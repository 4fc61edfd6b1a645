package com.teldanex.icy.ui.page.notify.model

import app.core.base.model.BaseModel

/**
 * 通知消息列表
 *
 */
data class NotifyMessages(
    val followList: List<FollowMessage> = listOf(),
    val orderList: List<OrderMessage> = listOf(),
    val activityList: List<ActivityMessage> = listOf(),
    val chooseList: List<ChooseMessage> = listOf(),
    val notificationInfo: NotificationInfo? = null,
    val communityList: List<CommunityMessage> = emptyList(),
    var dataList: MutableList<BaseModel> = ArrayList()

) : BaseModel()
