/*
 * Supplies the rebate text for a TextRect: a formatted string resource with the amount, or an
 * empty string when the amount is zero or negative.
 */
package com.teldanex.icy.ui.page.tab.fashion.model

import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R

/**
 * 热点推荐的返利
 */
data class AwardModel(
    var amount: Double = 0.00  //返利
) : TextRect() {


    override fun getText(): String {
        return if (amount <= 0) "" else ICYApplication.baseContext.getString(
            R.string.about_count_distributed_format,
            amount
        )
    }

}
