package com.teldanex.icy.ui.page.vip.privileges.model

import com.teldanex.icy.base.model.ImageModel

import app.core.base.model.BaseModel
import com.app.core.base.recycler.model.ListItem

/**
 *  会员特权
 */
data class AllPrivilegesModel(
    var images: List<ImageModel> = emptyList(),
    var moreLink: String? = null,
    var isBindPhone: Int = 0
) : BaseModel() {

    // The last image's slot is taken by this model itself, shown as the "more" item
    fun convert(): List<ListItem> {
        val list = ArrayList<ListItem>()
        // No images yields an empty list without this model; three images give image0, image1,
        // then this.
        images.forEachIndexed { index, item ->
            if (index == (images.size - 1)) {
                // Marks this model as the more item.
                itemType = 1
                list.add(this)
            } else {
                list.add(item)
            }
        }
        return list
    }
}
