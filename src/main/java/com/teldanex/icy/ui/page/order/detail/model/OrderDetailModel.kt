/*
 * Holds the data for one order's detail page as a data class whose fields all have defaults,
 * except shippingStatus and shippingInfo. A companion object groups the integer constants that the
 * fields and list rows are compared against: order states, row view types, refund states and
 * refund-order return states. Most fields are read-only vals, and a few vars can be changed on the
 * same instance.
 */
package com.teldanex.icy.ui.page.order.detail.model

import app.core.base.model.BaseModel
import com.teldanex.icy.ui.page.order.confirm.model.OrderGroupModel

/**
 * Only status, canRemindShipping, isAppendComment, canComment and underTotalTip are var, so they
 * can be set after construction; every other field changes only through copy(). shippingStatus and
 * shippingInfo have no default, so each constructor call must pass them, even if as null. The
 * generated equals, hashCode and copy use only these constructor properties.
 */
data class OrderDetailModel(
    //订单id
    val orderId: Long = 0L,
    var status: Int = 0,
    //海外发货时间
    val overseasShippingTime: Int = 0,
    //订单状态描述
    val statusDescription: String? = "",
    val shippingStatus: List<ShippingStatusModel>?,
    val shippingId: String? = "",
    val shippingInfo: ShippingInfoModel?,
    val price: Double = 0.0,
    //退款链接
    val requestLink: String? = "",
    val icyPayLink: String? = "",
    //客服链接
    val chatLink: String? = "",
    //付款方式
    val paymentType: Int = 0,
    val changeLog: List<String>? = null,
    val groups: List<OrderGroupModel>? = null,
    val promotionDiscounts: List<OrderGroupModel.PromotionDiscount>? = null,
    val icyOrderVipLevelName: String? = "",
    var canRemindShipping: Boolean = false,
    val platformDiscountList: List<PlatformDiscountModel>? = null,
    val discountTip: String? = "",
    val timeLimitDiscountTip: String? = "",
    val allDiscountTip: String? = "",
    val userDiscountTip: String? = "",
    val IDCard: String? = "",
    val supportPhone: String? = "",
    val supportTime: String? = "",

    val shippingProvider: ShippingProviderModel? = null,
    //有新商品加入
    val isNew: Int = 0,
    //是否追加评论
    var isAppendComment: Boolean = false,
    val preSellOrder: Boolean = false,
    //预售天数
    val preSellDays: Boolean = false,
    var canComment: Boolean = false,
    val commentLink: String = "",
    val isAgent: Int = 0,
    //是否可先收货
    val canDelayReceive: Boolean = false,
    //将来收货时间节点
    val willReceiveTime: Double = 0.0,
    //先收货的截止时间节点
    val delayReceiveTime: Double = 0.0,
    val isJDShipping: Int = 0,
    val platformServiceInfo: PlatformServiceInfoModel? = null,
    val shippingLink: String? = "",
    //是否参加拼团活动
    val isGroupBuy: Boolean = false,
    //底部是否展示确认收货
    val isShowConfirmButton: Boolean = false,
    val isThirdSupplier: Int = 0,
    //底部溢出提示
    var underTotalTip: String? = "",
    val joinReserveActivity: Int = 0,
    val isReserveOrder: String? = "",
    val reserveShippingTips: String? = "",
    val reserveActivityDiscount: Double = 0.0,
    val cancelOrderFee: Double = 0.0,
    val promotionDiscountPrice: Double = 0.0
) : BaseModel() {
    // The order-state values 1, 2, 4, 8, 16, 32, 64 and 128 are distinct powers of two, so they
    // can be combined with or and tested with and; for example, 8 or 16 gives 24. The refund
    // states 1 through 32 follow the same pattern, while the row types run 1 to 7 and are plain
    // enumerations.
    companion object {
        //******************************订单状态
        // 其他状态
        const val HAVE_CANCEL = 211
        //确认中
        const val NEED_CONFIRM = 201
        // 计算出来的状态=> 需要付款状态
        const val NEED_PAY = 1
        // 计算出来的状态=> 需要发货状态
        const val NEED_SEND = 2
        //计算出来的状态 待收货
        const val NEED_RECEIVE = 4
        // 是否已完成状态
        const val HAS_COMPLETE = 16
        // 是否已收货
        const val HAS_RECEIVED = 8
        // 是否已取消
        const val HAS_CANCEL = 32
        // 是否发起退款
        const val HAS_REFUNDMENT = 64
        // 是否已评价
        const val HAS_EVALUATED = 128
        //*************************item 类型
        const val TOP_TYPE = 1
        // 第一个项目，包含商品总价和状态
        const val GOODS_TOP_TYPE = 2
        //商品item
        const val GOODS_TYPE = 3
        //优惠券item
        const val COUPON_TYPE = 4
        // 最底部item
        const val BOTTOM_TYPE = 5
        //分割线
        const val ITEM_TYPE_DIVIDER = 6

        /**
         * Continues the row-type sequence after ITEM_TYPE_DIVIDER, so every row type from 1 to 7
         * is unique.
         */
        const val GOODS_GROUP_TYPE = 7

        //******************************退款状态
        /**
         *  退款中
         */
        const val REFUND_STATUS_GOING = 1
        /**
         *  已同意
         */
        const val REFUND_STATUS_AGREE = 2
        /**
         *  已完成
         */
        const val REFUND_STATUS_COMPLETE = 8
        /**
         *  已拒绝
         */
        const val REFUND_STATUS_REJECT = 4
        /**
         *  已取消
         */
        const val REFUND_STATUS_CANCEL = 16
        /**
         *  已超时
         */
        const val REFUND_STATUS_TIMEOUT = 32

        //******************************退款订单应返状态
        /**
         * 只退币
         */
        const val REFUND_ORDER_STATUS_ONLY_MONEY = 0
        /**
         * Falls under the same "只退币" heading as REFUND_ORDER_STATUS_ONLY_MONEY but has the value
         * 2, so a check against 0 alone will not match it.
         */
        const val REFUND_ORDER_STATUS_ONLY_MONEY_1 = 2
        /**
         * 退全部
         */
        const val REFUND_ORDER_STATUS_REFUND_ALL = 4
    }
}
