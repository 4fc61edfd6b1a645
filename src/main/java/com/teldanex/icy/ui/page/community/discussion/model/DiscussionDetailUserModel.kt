/*
 * Data class holding one optional username, null when omitted.
 */
package com.teldanex.icy.ui.page.community.discussion.model

import app.core.base.model.BaseModel

data class DiscussionDetailUserModel(val username: String? = null) : BaseModel()
