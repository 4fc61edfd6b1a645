package com.teldanex.icy.ui.page.catalog.models

import app.core.base.model.BaseModel

/**
 *描述: 分类
 */

data class CatalogListModel(var list:MutableList<CatalogModel> = mutableListOf() ) :BaseModel()
