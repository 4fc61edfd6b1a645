/*
 * Renders the balance with two decimals, so 12.5 shows as "12.50".
 */
package com.teldanex.icy.ui.page.tab.fashion.model

/**
 * 余额热点位置
 */
data class BalanceRectModel(
    var accountBalanceAmount: Double = -1.00  //余额
) : TextRect() {

    override fun getText(): String {
        // The default -1.00 means no balance and gives empty text, while zero still shows.
        return if (accountBalanceAmount < 0) "" else String.format("%.2f", accountBalanceAmount)
    }

}
