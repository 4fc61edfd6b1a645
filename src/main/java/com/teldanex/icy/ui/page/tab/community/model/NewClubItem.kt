/*
 * Club entry whose properties are all nullable with no defaults, so each must be passed when
 * constructed and null-checked when read.
 */
package com.teldanex.icy.ui.page.tab.community.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel

data class NewClubItem(
        var content: String?,
        var discussionId: Long?,
        var image: ImageModel?,
        var joinCount: Int?,
        var link: String?,
        var title: String?,
        var type: Int?
) : BaseModel()
