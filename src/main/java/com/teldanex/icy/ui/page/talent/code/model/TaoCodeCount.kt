package com.teldanex.icy.ui.page.talent.code.model

import app.core.base.model.BaseModel

/**
 * The counts row above the code list; initType is the code type the row has selected.
 */
data class TaoCodeCount(
        var validCount: Int = 0, var willInvalidCount: Int = 0, var initType: Int = 0
) : BaseModel()
