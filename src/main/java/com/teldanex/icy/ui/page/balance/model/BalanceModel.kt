/*
 * Holds one balance entry for a year and month, with award, consume, return and remaining amounts
 * plus display fields, and can produce a partial copy of itself through resetData.
 */
package com.teldanex.icy.ui.page.balance.model

import app.core.base.model.BaseModel
import com.teldanex.icy.base.model.ImageModel

/**
 * BalanceModel
 * 余额Model
 */
data class BalanceModel(
        /**
         * 年份
         */
        var year: Int = 0,
        /**
         * 月份
         */
        var month: Int = 0,
        /**
         * 奖励金额
         */
        var awardMoney: Double = 0.0,
        /**
         * 消费金额
         */
        var consumeMoney: Double = 0.0,
        /**
         * 返现金额
         */
        var returnMoney: Double = 0.0,
        /**
         * 标题
         */
        var title: String = "",
        /**
         * 描述
         */
        var description: String = "",
        /**
         * 展示时间
         */
        var createTime: Int = 0,
        /**
         * 余额
         */
        var amount: Double = 0.0,
        /**
         * 展示图片
         */
        var image: ImageModel? = null,
        /**
         * 跳转链接
         */
        var link: String? = "",
        /**
         * 展示日期
         */
        var alert: String? = "",
        /**
         * 是否空数据
         */
        var noData: Boolean = false

        ): BaseModel() {

    /**
     * resetData
     * 必要数据clone
     */
    fun resetData(): BalanceModel {
        // The copy starts from the constructor defaults, so createTime, link, alert and noData are
        // not carried over: createTime stays 0 and noData stays false whatever this entry holds.
        val balanceModel = BalanceModel()
        balanceModel.year = year
        balanceModel.month = month
        balanceModel.awardMoney = awardMoney
        balanceModel.consumeMoney = consumeMoney
        balanceModel.returnMoney = returnMoney
        balanceModel.title = title
        balanceModel.description = description
        balanceModel.amount = amount
        // Only the reference is assigned, so the copy and this entry share one ImageModel object,
        // and changes to it show in both.
        balanceModel.image = image
        return balanceModel
    }
}
