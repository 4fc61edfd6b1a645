package com.teldanex.icy.ui.page.talent.code.model

import app.core.base.model.BaseModel

/**
 * Every count defaults to zero, so a no-argument instance is valid.
 */
data class TaoCodeCount(var validCount: Int=0, var willInvalidCount: Int=0,var initType:Int=0) : BaseModel()
