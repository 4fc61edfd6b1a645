package com.teldanex.icy.ui.page.icon.suit.model

import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.ui.page.goods.model.bottom.GoodsExtraCollocationModel
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel
import app.core.base.model.BaseModel

/**
 * 搭配详情套装抽象
 */
data class IconSuitModel(
    //主图
    var image: ImageModel? = null,
    //套装名称
    var name: String? = null,
    //副标题
    var subName: String? = null,
    //套装原价
    var price: Double = 0.0,
    //套装VIP价
    var vipPrice: Double = 0.0,
    //推荐搭配信息
    var collocationList: List<GoodsExtraCollocationModel> = listOf(),
    //商品列表
    var goodsList: List<GoodsModel> = listOf()
) : BaseModel()
