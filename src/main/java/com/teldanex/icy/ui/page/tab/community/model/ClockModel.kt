/*
 * Holds a named topic entry with an optional link and an integer type, all with defaults.
 */
package com.teldanex.icy.ui.page.tab.community.model

import app.core.base.model.BaseModel

data class ClockModel(
        var name: String = "",
        var topicId: Long = 0,
        var link: String? = "",
        var type: Int = 0
) : BaseModel()
