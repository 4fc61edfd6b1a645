package com.teldanex.icy.ui.page.tab.fashion.model

/**
 * 余额热点
 */
data class FashionBalanceHotspotModel(var list: List<BalanceHotspotModel> = listOf(), val hasMargin: Boolean = false) : FashionModule(119)
