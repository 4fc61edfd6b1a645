package com.teldanex.icy.ui.page.notify.model

import com.teldanex.icy.base.model.ImageModel

import app.core.base.model.BaseModel

/**
 * 选货消息信息类
 */
data class ChooseMessage(val messageId: Long = 0, val time: Int = 0,
                         val title: String = "", val content: String = "",
                         val image: ImageModel? = null, val link: String = "",
                         var hadRead: Int = 0, val size: String = "", val style: String = "") :
    BaseModel(5)
