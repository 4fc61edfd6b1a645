/*
 * Response to redeeming a card; every field has a default, and only rightButtonLink may be null.
 */
package com.teldanex.icy.ui.page.gift

import com.teldanex.icy.base.model.SuccessModel

data class RedeemCardModel(
        val redeemAmount:Float = 0.0f,
        val balanceAccountStatus:Int = 0,
        val leftButtonLink:String="",
        val rightButtonLink:String?=""
) : SuccessModel()
