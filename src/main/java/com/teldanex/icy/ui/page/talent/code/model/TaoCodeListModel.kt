/*
 * Mutable BaseModel carrying two counts, an optional weChat and TaoCodeModel entries; every field
 * has a default.
 */
package com.teldanex.icy.ui.page.talent.code.model

import app.core.base.model.BaseModel

data class TaoCodeListModel(
        var weChat: String? = null, var validCount: Int = 0, var willInvalidCount: Int = 0, var list: List<TaoCodeModel> = emptyList()
) : BaseModel()
