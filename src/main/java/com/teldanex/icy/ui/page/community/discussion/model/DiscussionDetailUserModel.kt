package com.teldanex.icy.ui.page.community.discussion.model

import com.teldanex.icy.data.entity.BaseModel

/**
 * Every parameter has a default, so this can be built with no arguments.
 */
data class DiscussionDetailUserModel(val username: String? = null) : BaseModel()
