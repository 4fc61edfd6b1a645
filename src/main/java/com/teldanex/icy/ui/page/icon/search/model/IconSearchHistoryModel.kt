/*
 * Carries one needRefresh flag, default false, and passes 1 to BaseModel.
 */
package com.teldanex.icy.ui.page.icon.search.model

import app.core.base.model.BaseModel

data class IconSearchHistoryModel(var needRefresh: Boolean = false
) : BaseModel(1)
