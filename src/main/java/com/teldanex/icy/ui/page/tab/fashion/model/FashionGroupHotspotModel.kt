package com.teldanex.icy.ui.page.tab.fashion.model

/**
 * 拼团热点
 */
data class FashionGroupHotspotModel(var list: List<GroupHotspotModel> = listOf(), val hasMargin: Boolean = false) : FashionModule(117)
