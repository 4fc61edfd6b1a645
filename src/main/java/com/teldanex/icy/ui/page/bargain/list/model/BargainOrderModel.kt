/*
 * Holds one bargain order's identifiers, prices, status and remaining seconds, and implements
 * CountDownable so it can be driven by CountDownManager. Each countDown call lowers expireSecond
 * by one and then does one of two things. While time remains, it refreshes the observable hour,
 * minute and second strings that a bound view reads. Once time has run out, it unregisters the
 * model, moves the status to its expired counterpart and notifies countDownCallback.
 */
package com.teldanex.icy.ui.page.bargain.list.model

import androidx.databinding.ObservableField

import com.teldanex.icy.base.model.ImageModel

import app.ui.bargain.order.item.CountDownCallback
import app.core.util.countdown.CountDownable
import app.common.core.util.countdown.CountDownManager
import app.core.base.model.BaseModel

data class BargainOrderModel(

        var bargainId: Long = 0,
        // 商品码
        var goodsId: String? = "",
        // 砍价活动id
        var activityId: Long = 0,
        // 砍价订单编号
        var orderId: String? = "",
        // 文案
        var name: String? = "",
        // 图片
        var image: ImageModel? = null,

        var afterPrice: Double = 0.0,
        // 已砍价
        var chopPrice: Double = 0.0,
        // 底价
        var bottomPrice: Double = 0.0,
        var originalPrice: Double = 0.0,

        var status: Int = 0,

        // 订单过期时间
        var expireSecond: Long = 0L,

        var countDownCallback: CountDownCallback? = null,
        var hourStr: ObservableField<String> = ObservableField("00"),
        var minStr: ObservableField<String> = ObservableField("00"),
        var secStr: ObservableField<String> = ObservableField("00"),

        /**
         * 转化了倒计时 倒计时字符串"00:00:00"之类的
         */
        var countDownStr: ObservableField<String> = ObservableField("")
) : BaseModel(), CountDownable {

    override fun countDown() {
        // 减一秒这里
        this.expireSecond -= 1

        // Finishing waits for -1 rather than 0, so the tick that reaches 0 still shows 00:00:00
        // and the next tick ends the countdown.
        if (this.expireSecond <= -1) {
            CountDownManager.instance.unregister(this)
            // These checks run in sequence, but no target status matches a later check, so at most
            // one transition applies: to-pay becomes cancelled, can-buy becomes out of date,
            // continue-chop becomes chop failed, and any other status stays as it is.
            if (this.status == STATUS_TO_PAY) { // 去下单
                this.status = STATUS_ORDER_CANCEL
            }
            if (this.status == STATUS_CAN_BUY) { // 可以购买
                this.status = STATUS_OUT_DATE
            }
            if (this.status == STATUS_CONTINUE_CHOP) {
                this.status = STATUS_CHOP_FAILED
            }
            // The callback runs after the status change, so it sees the final status; only
            // countDownStr is cleared afterwards, while hourStr, minStr and secStr keep their last
            // values.
            countDownCallback?.onCountDownFinished(this)
            countDownStr.set("")
        } else {
            var secondTemp = this.expireSecond
            if (secondTemp < 0) {
                secondTemp = 0
            }
            // Example: 3661 seconds gives hour 1, min 1 and sec 0, shown as 01:01:00; hours are
            // not wrapped at 24.
            val hour = secondTemp / 3600

            hourStr.set(String.format("%02d", hour))
            val min = secondTemp % 3600 / 60
            minStr.set(String.format("%02d", min))
            val sec = secondTemp % 60
            secStr.set(String.format("%02d", sec))
            countDownStr.set("${hourStr.get()}:${minStr.get()}:${secStr.get()}")
        }
    }

    companion object {

        // 砍价活动开始之前
        const val ACTIVITY_STATUS_PRESELL = 0
        // 砍价活动开始之后
        const val ACTIVITY_STATUS_UNDERWAY = 1
        // 砍价结束
        const val ACTIVITY_STATUS_FINISH = 2

        // 0，正常状态
        const val GOODS_STATUS_NORMAL = 0
        // 1，继续砍价
        const val GOODS_STATUS_CONTINUE_CHOP = 1
        // 2，已售罄
        const val GOODS_STATUS_SELL_OUT = 2
        // 3，订单已经创建
        const val GOODS_STATUS_BUY_SUCCESS = 3

        // 状态0：砍价继续中
        const val STATUS_CONTINUE_CHOP = 0
        // 状态1：倒计时结束，订单去下单被取消
        const val STATUS_ORDER_CANCEL = 1
        // 状态2：订单已提交
        const val STATUS_BUY_SUCCESS = 2
        // 状态3：订单过期
        const val STATUS_OUT_DATE = 3
        // 状态4：砍价结束
        const val STATUS_CHOP_FAILED = 4
        // 状态5：砍价完成，可购买
        const val STATUS_CAN_BUY = 5
        // 状态6：去下单，未完成付款
        const val STATUS_TO_PAY = 6
    }
}
