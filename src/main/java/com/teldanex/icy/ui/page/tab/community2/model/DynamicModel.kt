/*
 * Holds one community post as a mutable data class under CommunityModule, so it can be typed
 * alongside the other module types; every property has a default, so an instance can be built with
 * no arguments and filled in later.
 */
package com.teldanex.icy.ui.page.tab.community2.model

import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo

/**
 * Because this is a data class, equals, hashCode and copy use all of these constructor properties;
 * the flag fields are Int rather than Boolean, and nullable strings start as empty strings, not
 * null.
 */
data class DynamicModel(
    var articleId: Long = 0,

    var userId: Long = 0L,

    /**
     * 外层动态的长图
     * */
    var image: ImageModel? = null,

    var isSelected: Int = 0,

    var imageColor: String? = "",

    var link: String? = "",

    var content: String? = "",

    /**
     * 用户的昵称等
     * */
    var username: String? = "",

    var avatar: String? = "",

    var jobTag: String? = "",

    var topicName: String? = "",

    var topicId: Int = 0,
    /**
     * 收藏数量
     * */
    var collectCount: Int = 0,
    /**
     * 评论
     * */
    var commentCount: Int = 0,
    /**
     * 是否当前收藏状态
     * */
    var isCollected: Int = 0,

    var traceId: String? = "",
    /**
     * 判断是否已经关注了对应的用户
     * */
    var followed: Int = 0,
    /**
     * 是否是v认证的
     * */
    var isBigV: Int = 0,
    var hasRelatedGoods: Int = 0,

    var shareInfo: ArticleShareInfo? = null,
    var imageList: List<ImageModel> = emptyList(),
) : CommunityModule()
