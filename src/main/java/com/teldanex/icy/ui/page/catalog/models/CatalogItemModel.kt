package com.teldanex.icy.ui.page.catalog.models

import app.core.base.model.BaseModel

/**
 *描述: 分类展示二级图信息
 */

data class CatalogItemModel(var list: List<CatalogAbsModel> = listOf()) :BaseModel()
