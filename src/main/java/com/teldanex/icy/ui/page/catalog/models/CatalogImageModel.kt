package com.teldanex.icy.ui.page.catalog.models

import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.ui.page.media.model.LinkModel

/**
 *描述: 中间的图片View
 */

data class CatalogImageModel(var image: ImageModel? = null,
                             var hotZone: List<LinkModel> = listOf(),
                             var categoryList: List<CatalogSubModel> = listOf()) :CatalogAbsModel()
