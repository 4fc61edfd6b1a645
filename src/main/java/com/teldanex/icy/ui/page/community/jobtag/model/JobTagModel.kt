/*
 * Plain BaseModel data class pairing an Int flag with a reassignable list of tag strings.
 */
package com.teldanex.icy.ui.page.community.jobtag.model

import app.core.base.model.BaseModel

data class JobTagModel(
        /**
         * 是否有职业标签
         */
        var hasJobTag: Int,
        /**
         * 职业标签列表
         */
        var list: ArrayList<String>
) : BaseModel()
