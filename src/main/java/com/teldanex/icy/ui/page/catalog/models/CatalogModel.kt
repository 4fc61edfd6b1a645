package com.teldanex.icy.ui.page.catalog.models

import app.core.base.model.BaseModel

/**
 *描述: 分类标题
 */

data class CatalogModel(var name:String? = "",var catalogId:Int = 0 ) :BaseModel()
