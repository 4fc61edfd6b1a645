package com.teldanex.icy.ui.page.tab.community.model

import app.core.base.model.BaseModel

/**
 * 社群列表
 */
data class NewClubModel(
    var list: List<NewClubItem> = emptyList()
) : BaseModel()
