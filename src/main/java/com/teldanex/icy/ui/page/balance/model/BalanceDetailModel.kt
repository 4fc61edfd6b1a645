package com.teldanex.icy.ui.page.balance.model

import app.core.base.model.BaseModel

/**
 * BalanceDetailModel
 * 余额详情Model
 */
data class BalanceDetailModel(
        /**
         * 总金额
         */
        var totalAmount: Double = 0.0,
        /**
         * 跳转链接
         */
        var link: String? = "",
        /**
         * 列表集合
         */
        var list: List<BalanceModel> = emptyList()
) : BaseModel()
