package com.teldanex.icy.ui.page.talent.center.model

import com.teldanex.icy.ui.model.ShareInfo
import com.teldanex.icy.ui.page.tab.designer.model.LinkListModel
import app.core.base.model.BaseModel

/**
 * 达人中心数据模型
 */
data class TalentCenterModel(
        val username: String,
        val avatar: String,
        val avatarLink: String,
        val fundRemain: Double,
        val fundUsed: Double,
        val verifyList: List<VerifyModel>?,
        val weixinTip: String,
        val goToLink: String,
        val selectedLink: String,
        val fundDescription: String,
        val weixinLink: String,
        val shareInfo: ShareInfo?,
        val fansCount: Int,
        val orderCount: Int,
        val salePrice: Double,
        val messageList: List<ShippingMessageModel>? = arrayListOf(),
        val waitBack: WaitBack?,
        val estimateRemind: EstimateRemindModel?,
        val banners: List<LinkListModel> = emptyList()
) : BaseModel()
