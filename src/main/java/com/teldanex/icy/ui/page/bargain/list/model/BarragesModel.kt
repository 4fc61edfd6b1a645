package com.teldanex.icy.ui.page.bargain.list.model

import app.core.base.model.BaseModel

/**
 * 砍价弹幕数据
 */
data class BarragesModel(
        // 头像
        var avatar: String? = "",
        var name: String? = "",
        var content: String? = "",
        var status: String? = ""
) : BaseModel()
