/*
 * Holds an article's related and recommended goods lists, both empty by default, as a GraphQL
 * model.
 */
package com.teldanex.icy.ui.page.community.suit.related.model

import com.teldanex.icy.base.model.ICYGraphqlModel
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel

data class ArticleGoodsQuery(
    val articleRelatedGoods: List<GoodsModel> = emptyList(),
    val articleRecommendedGoods: List<GoodsModel> = emptyList()
) : ICYGraphqlModel()
