package com.teldanex.icy.ui.page.notify.model

import com.teldanex.icy.base.model.ImageModel

import app.core.base.model.BaseModel

/**
 * 关注消息信息类
 */
data class FollowMessage(val messageId: Long = 0, val time: Int = 0, val type: Int = 0,
                         val title: String = "", val avatar: String = "", val name: String = "",
                         val introduce: String = "", val goodsCount: Int = 0,
                         val images: List<ImageModel> = emptyList(), val link: String = "",
                         var hadRead: Int = 0) :
    BaseModel(2)
