package com.teldanex.icy.ui.page.notify.model

import app.core.base.model.BaseModel

/**
 * 通知响应数据实体类
 *
 */
data class NotifyModel(
    //新的反馈回复数
    val newFeedbackReplyCount: Int,
    //会员等级提示数
    val levelTips: Int,
    //关注
    var followCount: Int,
    //订单
    var orderCount: Int,
    //活动
    var activityCount: Int,
    //小编推荐
    var chooseCount: Int,
    //社区
    var communityCount: Int = 0,
    val message: String,
    val time: Int,
    val notifyCount: Int

) : BaseModel()
