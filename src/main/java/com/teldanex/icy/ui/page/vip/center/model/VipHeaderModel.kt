/*
 * Holds the values a VIP header displays, taken from a VipModel and a UserInfoModel and refreshed
 * in place by update.
 */
package com.teldanex.icy.ui.page.vip.center.model

import app.core.base.model.BaseModel
import com.teldanex.icy.ui.page.tab.me.model.gson_model.UserInfoModel
import com.teldanex.icy.ui.page.tab.me.model.gson_model.VipModel

data class VipHeaderModel(
        var vip: VipModel? = null,
        var avatar: String? = null,
        var level: Int = 0,
        var tips: String? = null,
        var points: Double = 0.toDouble(),
        var pointDetailLink: String? = null,
        var link: String? = null,
        var userInfo: UserInfoModel?,
        var pointIsShow: Int = 1
) : BaseModel() {
    /**
     * Overwrites every field, so a null vip resets level and points to 0 and pointIsShow to 1,
     * while a null userInfo clears avatar and link.
     */
    fun update(vip: VipModel?, userInfo: UserInfoModel?) {
        this.vip = vip
        avatar = userInfo?.avatar
        level = vip?.level ?: 0
        tips = vip?.tips
        points = vip?.point ?: 0.toDouble()
        pointDetailLink = vip?.pointDetailLink
        link = userInfo?.avatarLink
        this.userInfo = userInfo
        pointIsShow = vip?.isShow ?: 1
    }
}
