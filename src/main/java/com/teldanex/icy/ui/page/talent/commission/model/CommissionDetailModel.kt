package com.teldanex.icy.ui.page.talent.commission.model

import app.core.base.model.BaseModel

/**
 * 佣金详情数据
 * @param orderCount 订单数
 * @param estimatePrice 预计收益
 * @param list 佣金列表
 * @param currentDays 订单时间范围（天）
 * @param weixinLink 微信链接
 */
data class CommissionDetailModel(
    var orderCount: Int = 0,
    var estimatePrice: Double = 0.0,
    var list: List<CommissionModel> = listOf(),
    var currentDays: Int = 30,
    var weixinLink: String? = ""
) : BaseModel()
