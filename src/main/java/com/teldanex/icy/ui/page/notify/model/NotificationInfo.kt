package com.teldanex.icy.ui.page.notify.model

import app.core.base.model.BaseModel
import com.teldanex.icy.ui.page.vip.center.model.VipHome

/**
 * 通知页vip相关信息
 */
data class NotificationInfo(
    val birthday: BirthdayInfo? = null,
    //我的vip等级
    val level: Int = 0,
    //通知数量
    val notifyCount: Int = 0,
    //vip说明页链接
    val privilegeLink: String = "",
    //vip权益
    var privileges: List<VipHome.VipPrivilege> = emptyList()
) : BaseModel(7)
