/*
 * Wraps a list of IconSearchResultModel entries, defaulting to an empty list.
 */
package com.teldanex.icy.ui.page.icon.search.model

import app.core.base.model.BaseModel

data class IconSearchListModel(var list: List<IconSearchResultModel> = emptyList()) : BaseModel()
