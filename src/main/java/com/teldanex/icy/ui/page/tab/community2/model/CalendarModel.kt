/*
 * Holds the data for one calendar module of the community page: an image, share info, a goods list
 * and three colour strings in the form #66ccbb.
 */
package com.teldanex.icy.ui.page.tab.community2.model

import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.ui.model.ShareInfo
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel

/**
 * goodsCount is stored on its own and is not kept in step with goodsList.
 */
data class CalendarModel(var image: ImageModel? = null
                         , var shareInfo: ShareInfo? = null
                         , var goodsCount: Int = 0
                         , var goodsList: java.util.ArrayList<GoodsModel> = java.util.ArrayList()
                         , var dateTextColor: String? = ""//#66ccbb
                         , var downloadBardColor: String? = ""//#66ccbb
                         , var viewGoodsColor: String? = ""//#66ccbb
                         , var calendarId: Long = 0
) : CommunityModule()
