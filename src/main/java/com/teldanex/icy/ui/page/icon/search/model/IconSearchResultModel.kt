/*
 * Represents one search hit with name, link, group name and job strings and an optional image. The
 * userId and isFollow fields are Ints that default to 0, so any field can be omitted when
 * constructing it.
 */
package com.teldanex.icy.ui.page.icon.search.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel

data class IconSearchResultModel(var name: String? = "",
                                 var link: String? = "",
                                 var image: ImageModel? = null,
                                 var userId: Int = 0,
                                 var iconGroupName: String? = "",
                                 var job: String? = "",
                                 var isFollow: Int = 0
) : BaseModel()
