package com.teldanex.icy.ui.page.tab.fashion.model

import com.teldanex.icy.base.model.ImageModel

import app.core.base.model.BaseModel

/**
 * 余额热点
 */
data class BalanceHotspotModel(
    var link: String? = "",  //跳转链接
    var image: ImageModel? = null,  //背景图片
    var textRect: BalanceRectModel? = null  //文字位置和数据
) : BaseModel()
