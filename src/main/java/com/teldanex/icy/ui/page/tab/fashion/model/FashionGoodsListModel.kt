package com.teldanex.icy.ui.page.tab.fashion.model

import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel

/**
 * 商品列表
 */
data class FashionGoodsListModel(var list: List<GoodsModel?> = listOf()) : FashionModule(120)
