package com.teldanex.icy.ui.page.tab.community.model

/**
 * 发布入口信息
 */
data class ArticlePublishInfo(
    var tips: String? = ""
) : DiscoverModule()
