/*
 * Bundles banners with DiscoverModule entries; empty defaults keep both lists non-null.
 */
package com.teldanex.icy.ui.page.tab.community.model

import app.core.base.model.BaseModel
import com.teldanex.icy.ui.page.vip.center.model.ItemList

/**
 * Banner width and height default to 355 and 132 when not supplied.
 */
data class DiscoverModel(
        var bannerList: ItemList<DiscoverBannerModel> = ItemList(),
        var list: List<DiscoverModule> = emptyList(),
        var bannerWidth: Int = 355,
        var bannerHeight: Int = 132
) : BaseModel()
