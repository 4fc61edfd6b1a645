package com.teldanex.icy.ui.page.tab.fashion.model

import com.teldanex.icy.base.model.ImageModel

/**
 * Banner
 */
data class FashionBannerModel(
    var style: Int = 0, //0，正常样式；1，宽幅样式
    var list: List<ImageModel?> = listOf()
) : FashionModule(115)
