package com.teldanex.icy.ui.page.notify.model

import com.teldanex.icy.base.model.ImageModel

import app.core.base.model.BaseModel

/**
 * 活动消息信息类
 */
data class ActivityMessage(val messageId: Long = 0, val time: Int = 0,
                           val title: String = "", val content: String = "",
                           val image: ImageModel? = null, val link: String = "",
                           var hadRead: Int = 0, val expirationTime: Int = 0) :
    BaseModel(4)
