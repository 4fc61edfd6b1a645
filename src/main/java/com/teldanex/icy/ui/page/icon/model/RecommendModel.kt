/*
 * Holds an optional list of RecommendLookModel entries as a BaseModel.
 */
package com.teldanex.icy.ui.page.icon.model

import app.core.base.model.BaseModel

data class RecommendModel(var recommendLook: List<RecommendLookModel>?) : BaseModel()
