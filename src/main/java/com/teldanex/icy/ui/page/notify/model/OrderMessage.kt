package com.teldanex.icy.ui.page.notify.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel

/**
 * 通知订单消息
 *
 */
data class OrderMessage(
    val messageId: Long = 0,
    val time: Int = 0,
    val title: String = "",
    val content: String = "",
    val image: ImageModel? = null,
    val logisticsId: String = "",
    val logisticsName: String = "",
    val link: String = "",
    var hadRead: Int = 0
) : BaseModel(3)
