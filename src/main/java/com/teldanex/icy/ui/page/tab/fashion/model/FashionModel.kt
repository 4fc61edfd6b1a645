/*
 * Holds a page's data: an ordered list of nullable FashionModule entries, optional share info, and
 * float-icon settings, with the flags stored as Int rather than Boolean.
 */
package com.teldanex.icy.ui.page.tab.fashion.model

import app.core.base.model.BaseModel
import com.teldanex.icy.ui.model.ShareInfo

data class FashionModel(
        var list: List<FashionModule?> = emptyList(),
        var shareInfo: ShareInfo? = null,
        var isShowNewBtn: Int = 0,
        var floatIconIsShare: Int = 0,
        var floatIcon: FloatIconModel? = null,
        var floatIconStyle: Int = 0) : BaseModel()
