/*
 * Holds one ordered item's review: its product and SKU, the first and appended comment text with
 * their images, a vote level and a checked position. Defaults give a good vote, empty text and
 * empty lists.
 */
package com.teldanex.icy.ui.page.order.evaluate.model

import app.core.base.model.BaseModel

/**
 * Most fields are nullable but have non-null defaults, so they become null only when null is
 * passed explicitly.
 */
data class EvaluateModel(
        var commentId: Long? = 0L,
        var goodsId: String? = null,
        var id: Int? = 0,
        var name: String? = null,
        var count: Int = 0,
        var color: String? = null,
        var size: String? = null,
        var image: String? = null,
        var skuId: String? = null,
        var comment: String? = "",
        var vote: Int = EVALUATE_LEVEL_GOOD,
        var appendComment: String? = "",
        var appendImages: ArrayList<String?>? = ArrayList(),
        var images: ArrayList<String?>? = ArrayList(),
        var createTime: Long = 0L,
        var commentImages: ArrayList<String?>? = ArrayList(),
        var commentContent: CharSequence? = "",
        var checkedPosition: Int = 0
) : BaseModel() {
    /**
     * vote takes one of these values; 3 is skipped, so the levels do not form a contiguous range.
     */
    companion object {
        /** 表示好评 */
        const val EVALUATE_LEVEL_GOOD = 1
        /** 表示中评 */
        const val EVALUATE_LEVEL_MIDDLE = 2
        /** 表示差评 */
        const val EVALUATE_LEVEL_BAD = 4
    }
}
