package com.teldanex.icy.ui.page.notify.model

import com.teldanex.icy.base.model.ImageModel

import app.core.base.model.BaseModel

/**
 * 社区回复消息信息类,多样式消息
 */
data class CommunityMessage(var avatar: String = "", var content: String = "",
                            var hadRead: Int = 0, var image: ImageModel? = null,
                            var messageId: Int = 0, var time: Int = 0, var type: Int = 0,
                            var username: String = "", var title: String = "",
                            var link: String = "", var sign: Int = 1, var removeType: Int = 0,
                            var description: String = "", var timeTip: String = "",
                            var commentRemoveType: Int = 0, var avatarLink: String = "") :
    BaseModel()
