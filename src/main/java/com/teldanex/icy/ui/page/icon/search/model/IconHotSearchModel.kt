/*
 * Wraps a list of IconHotModel entries, defaulting to an empty list.
 */
package com.teldanex.icy.ui.page.icon.search.model

import app.core.base.model.BaseModel

data class IconHotSearchModel(var list: List<IconHotModel> = emptyList()) : BaseModel()
