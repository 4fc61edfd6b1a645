/*
 * Holds one shareable goods entry: a type, an image, a name, a share id and a link; every field is
 * a mutable var, starting at zero, empty or null.
 */
package com.teldanex.icy.ui.page.talent.center.fragment.model

import com.teldanex.icy.base.model.ImageModel

import app.core.base.model.BaseModel

data class TalentShareGoodsModel(var type: Int = 0,
                            var image: ImageModel? = null,
                            var name: String = "",
                            var shareId : String = "",
                            var link: String = ""
                            ) : BaseModel()
