/*
 * Discussion article entry; extending DiscoverModule lets it sit in DiscoverModel's module list.
 */
package com.teldanex.icy.ui.page.tab.community.model

import com.teldanex.icy.base.model.ImageModel

/**
 * isCollected and isBigV are Int values that default to 0, not Booleans.
 */
data class DiscussionListModel(
        var image: ImageModel? = null,
        var articleId: Long = 0,
        /* 用户名 */
        var username: String = "",
        /* 介绍 */
        var content: String = "",
        var collectCount: Int = 0,
        var isCollected: Int = 0,
        /* 标题*/
        var title: String = "",
        var link: String = "",
        /* 是否是大V */
        var isBigV: Int = 0
) : DiscoverModule()
