package com.teldanex.icy.ui.page.community.discussion.itemdetail.model

import app.core.base.model.BaseModel

/**
 * Function: 标题Model
 *
 */
data class TitleModel(var count: Int = 0) : BaseModel()
