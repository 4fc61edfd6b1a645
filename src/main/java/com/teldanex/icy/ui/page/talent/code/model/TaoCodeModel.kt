/*
 * Mutable BaseModel for one code entry; every property has a default, so a no-argument constructor
 * exists.
 */
package com.teldanex.icy.ui.page.talent.code.model

import com.teldanex.icy.base.model.ImageModel

import app.core.base.model.BaseModel

data class TaoCodeModel(
        var name: String? = "", var image: ImageModel? = null, var taoCode: String? = null, var outdateTime: Long = 0,
        var willInvalid: Int = 0, var link: String? = null, var weChat: String? = null, var type: Int = 0
) : BaseModel()
