/*
 * Holds one helper's user id, avatar, name and price, with defaults so it can be built empty and
 * serialized.
 */
package com.teldanex.icy.ui.page.bargain.detail.model

import app.core.base.model.BaseModel

import java.io.Serializable

data class HelpUserInfo(var userId: Int = 0,
                   var avatar: String? = "",
                   var username: String? = "",
                   var price: Double = 0.0) : BaseModel(), Serializable
