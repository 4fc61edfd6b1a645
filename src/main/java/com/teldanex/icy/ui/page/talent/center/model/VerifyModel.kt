/*
 * Immutable BaseModel holding a numeric type, a count and a link.
 */
package com.teldanex.icy.ui.page.talent.center.model

import app.core.base.model.BaseModel

data class VerifyModel(
        val type: Int, val verifyCount: Int, val link: String
) : BaseModel()
