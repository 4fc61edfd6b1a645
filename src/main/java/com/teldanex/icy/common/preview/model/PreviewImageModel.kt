/*
 * Keeps the name and images of one multi-image preview cell, and can link those images into a ring
 * of preview items.
 */
package com.teldanex.icy.common.preview.model

import app.core.base.model.BaseModel
import app.goods.preview.model.PreviewImageItem
import com.teldanex.icy.base.model.ImageModel

/**
 * 图片预览的多张图cell的数据模型
 */
data class PreviewImageModel(val name: String, val list: List<ImageModel>) : BaseModel() {

    /**
     * 链接所有的节点一起
     */
    fun getLinkNode(): PreviewImageItem? {
        val dummy = PreviewImageItem(ImageModel())
        var node: PreviewImageItem? = dummy
        list.forEach {
            node?.next = PreviewImageItem(it)
            node = node?.next
        }
        // Closes the ring back to the first real node: [a, b] gives A→B→A, while an empty list
        // leaves the dummy's next null, so null is returned.
        node?.next = dummy.next
        return dummy.next
    }

}
