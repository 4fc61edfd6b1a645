package com.teldanex.icy.ui.page.tab.community2.model

import com.teldanex.icy.base.model.ImageModel

/**
 * 类描述：用户讨论
 */
data class DiscussionModel(var image: ImageModel? = null,//头像
                           var articleId: Long = 0,      //文章id
                           var username: String? = "",   //用户名
                           var followed: Int = 0,               //是否关注
                           var isBigV: Int = 0,          //是否大v
                           var collectCount: Int = 0,    //收藏数量
                           var isCollected: Int = 0,                  //是否被收藏
                           var content: String? = "", //内容
                           var link: String? = "",       //跳转链接
                           var title: String? = ""       //标题
) : CommunityModule()
