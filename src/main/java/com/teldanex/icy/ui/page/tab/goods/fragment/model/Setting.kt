/*
 * Data model holding an integer status and an optional link string.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.model

import app.core.base.model.BaseModel

data class Setting(
    var status: Int = 0,
    // 链接地址
    var link: String? = null
) : BaseModel()
