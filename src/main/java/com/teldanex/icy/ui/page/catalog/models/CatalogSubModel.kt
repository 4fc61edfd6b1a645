package com.teldanex.icy.ui.page.catalog.models

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel

/**
 *描述: 分类展示项目
 */

data class CatalogSubModel(var name:String? = "", var image: ImageModel? = null,var link:String? = "",var linkId:Long = 0L) :BaseModel()
