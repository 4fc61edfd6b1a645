/*
 * Pairs a title with a list of IconGroupModel entries, passing 2 to BaseModel.
 */
package com.teldanex.icy.ui.page.icon.search.model

import app.core.base.model.BaseModel

data class IconHotModel(var title: String? = "",
                        var group: List<IconGroupModel>? = emptyList()
) : BaseModel(2)
