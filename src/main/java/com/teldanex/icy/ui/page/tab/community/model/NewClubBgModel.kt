package com.teldanex.icy.ui.page.tab.community.model

import app.core.base.model.BaseModel

/**
 * 新俱乐部tab 背景
 */
data class NewClubBgModel(
    var height: Int = 700,
    var backgroundColor: String = "#FFC442"
) : BaseModel()
