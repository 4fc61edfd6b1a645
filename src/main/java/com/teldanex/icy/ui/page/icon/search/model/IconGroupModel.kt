/*
 * Describes one icon group by image, name and link; strings default to empty, image to null.
 */
package com.teldanex.icy.ui.page.icon.search.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel

data class IconGroupModel(var image: ImageModel? = null,
                          var name: String? = "",
                          var link: String? = ""
) : BaseModel()
