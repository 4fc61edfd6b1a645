/*
 * Turns two counters into the label text for a TextRect.
 */
package com.teldanex.icy.ui.page.tab.fashion.model

data class GroupTextRectModel(var totalCount: Int = 0,
                              var overCount: Int = 0): TextRect() {
    override fun getText(): String? {

        // With totalCount 5, an overCount of 3 gives the count message, while an overCount of 0 or
        // 5 gives an empty string.
        return if (overCount == totalCount || overCount == 0 || overCount >= totalCount) {
            ""
        } else {
            "还可领取${overCount}次"
        }
    }
}
