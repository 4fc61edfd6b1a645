/*
 * Mutable BaseModel wrapping one nullable weChat string, null by default.
 */
package com.teldanex.icy.ui.page.talent.code.model

import app.core.base.model.BaseModel

data class TaoCodeWeChat(var weChat: String? = null) : BaseModel()
