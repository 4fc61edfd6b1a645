package com.teldanex.icy.ui.page.tab.fashion.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel

/**
 * 描述： 浮标
 */
data class FloatIconModel(var image:ImageModel?,var link :String?) : BaseModel()
