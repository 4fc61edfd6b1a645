/*
 * Data model that carries a single mutable position value on BaseModel.
 */
package com.teldanex.icy.ui.page.recommend.model

import app.core.base.model.BaseModel

data class ICYRecommendModel(var position: Int) : BaseModel()
