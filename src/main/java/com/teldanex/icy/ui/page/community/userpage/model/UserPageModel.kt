package com.teldanex.icy.ui.page.community.userpage.model

import app.core.base.model.BaseModel
import com.teldanex.icy.ui.page.tab.community.model.ArticleModel

/**
 * 用户页bean
 */
data class UserPageModel(
    var articleCount: Int?,//文章数量
    var avatar: String?,//用户头像
    var collectCount: Int?,//用户收藏数
    var getCollectCount: Int = 0,//获得的收藏数

    var jobTag: String?,//职务信息
    var label: String?,//用户标签
    var list:List<ArticleModel>? = null,//用户文章列表
    var location: String?,//用户所在地
    var username: String?,//用户名
    var deleted:Boolean?,

    var isBigV:Int?
) : BaseModel()
