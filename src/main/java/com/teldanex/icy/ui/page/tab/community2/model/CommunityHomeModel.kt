package com.teldanex.icy.ui.page.tab.community2.model

import com.teldanex.icy.ui.page.tab.community.model.DiscoverBannerModel

import app.core.base.model.BaseModel

/**
 * 社区首页的数据模型、、这里将Banner数据和对应的栏目数据统一解析了
 */
data class CommunityHomeModel(
        /** 小Banner图 */
        var bannerList: List<DiscoverBannerModel> = emptyList(),

        /** 图片宽度 */
        var bannerWidth: Int = 0,

        /** 图片高度 */
        var bannerHeight: Int = 0,

        /** 悬停的Tab栏 */
        var tabList: List<TabModel> = emptyList(),

        /** 模块信息 */
        var list: List<CommunityModule> = emptyList(),

        /** 默认显示的TabId */
        var defaultTabId: Long = 0L
): BaseModel() {}
