/*
 * Holds a topic's detail data: title, image, content, counters, share info, its articles and its
 * banners. Every field is mutable and has a default. A no-argument instance therefore has empty
 * strings, zero counts, null image and share info, and empty lists.
 */
package com.teldanex.icy.ui.page.community.topic.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo
import com.teldanex.icy.ui.page.tab.community.model.ArticleModel

data class TopicDetailModel(var name: String? = "",
                            var image: ImageModel? = null,
                            var content: String? = "",
                            var userCount: Int = 0,
                            var clickCount: Int = 0,
                            var isSpecial: Int = 0,
                            var list: List<ArticleModel> = emptyList(),
                            var shareInfo: ArticleShareInfo? = null,
                            var myAvatar:String? = "",
                            var bannerList: List<BannerModel> = emptyList()
) : BaseModel()
