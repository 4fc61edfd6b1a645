package com.teldanex.icy.ui.page.tab.community2.model

import com.teldanex.icy.ui.page.tab.community.model.DiscoverBannerModel

import app.core.base.model.BaseModel

/**
 * 社区首页的Banner数据模型
 */
data class BannersModel(
        // 图片数据
        val bannerList: List<DiscoverBannerModel>? = null,
        // 图片宽度
        val bannerWidth: Int = 0,
        // 图片的高度
        val bannerHeight: Int = 0
) : BaseModel() {}
