/*
 * Holds one coupon's definition: its identity, type, name and background image, total and
 * remaining stock, the per-user claim limit, the validity window, and the amount threshold with
 * its discount.
 */
package com.teldanex.icy.ui.page.vip.points.model

import com.teldanex.icy.base.model.ImageModel
import app.core.base.model.BaseModel

/**
 * `icon` has no default, so every construction must pass it. All other fields default to an empty
 * string, zero or false.
 */
data class CouponDefinition(
        var id : String? = "",               // 优惠券ID
        var type : String? = "" ,            // 券类型
        var name : String? = "" ,            // 券名
        var icon : ImageModel? ,         // 券背景图
        var limit : Int = 0 ,               // 使用限制
        var count : Int = 0 ,               // 券总数
        var remainCount : Int = 0,          // 剩余数量
        var receivedLimit : Int = 0 ,       // 每人最多领取
        var detail : String? = "" ,          // 券详情
        var startTime : String? = "" ,       // 券生效日期
        var endTime : String? = "" ,         // 券结束时间
        var userSelfReceive : Boolean = false,  // 指示是否已领取
        var price : Double = 0.0 ,          // 金额限制
        var disocunt : Double = 0.0         // 满减
) : BaseModel()
