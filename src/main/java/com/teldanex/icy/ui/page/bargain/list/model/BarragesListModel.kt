/*
 * Wraps a list of barrage entries, empty by default, as one model.
 */
package com.teldanex.icy.ui.page.bargain.list.model

import app.core.base.model.BaseModel

data class BarragesListModel(
        var list: List<BarragesModel> = emptyList()
) : BaseModel()
