/*
 * Holds a bargain activity's image, goods, texts and status, and runs its own countdown as a
 * CountDownable. Each countDown call takes one second off expireSecond and writes zero-padded
 * hour, minute and second fields plus the joined "HH:MM:SS" text. When the count goes below zero,
 * it notifies the callback, detaches from CountDownManager and marks a status 0 activity as 1.
 */
package com.teldanex.icy.ui.page.bargain.list.model

import androidx.databinding.ObservableField
import app.core.base.model.BaseModel
import app.ui.bargain.order.item.CountDownCallback
import app.common.core.util.countdown.CountDownManager
import app.core.util.countdown.CountDownable
import com.teldanex.icy.base.model.ImageModel

data class BargainGoodsListModel(
    // 活动图片模型
    var image: ImageModel? = null,

    // 商品列表
    var goodsList: List<BargainGoodsModel> = emptyList(),

    // 说明链接
    var explainLink: String? = null,

    // 标题
    var title: String? = null,

    // 活动状态
    var activityStatus:Int = 0,

    // 活动倒计时
    var expireSecond : Long = 0,
    var countDownCallback: CountDownCallback? = null,
    var hourStr: ObservableField<String> = ObservableField("00"),
    var minStr: ObservableField<String> = ObservableField("00"),
    var secStr: ObservableField<String> = ObservableField("00"),
    var countDownStr: ObservableField<String> = ObservableField(""),

) : BaseModel(), CountDownable {

    /**
     * 倒计时
     */
    override fun countDown() {
        // 每执行一次倒计时就减1秒
        expireSecond -= 1
        // Reached on the call made while expireSecond is 0, so 1 shows "00:00:00" once and the
        // next tick finishes.
        if ( expireSecond <= -1) {
            countDownCallback?.onCountDownFinished(this)
            // Cleared and removed so the finish callback fires only once and the manager stops
            // ticking this model.
            countDownCallback = null
            CountDownManager.instance.remove(this)
            if (activityStatus == 0) {
                activityStatus = 1
            }
            countDownStr.set("")
        } else {
            if (expireSecond < 0) {
                expireSecond = 0
            }
            // Example: 3724 seconds gives "01", 124/60 = "02" and "04", so "01:02:04"; hours are
            // not capped, so 90000 shows "25".
            hourStr.set(String.format("%02d", expireSecond / (60 * 60)))
            minStr.set(String.format("%02d", expireSecond % (60 * 60) / 60))
            secStr.set(String.format("%02d", expireSecond % 60))
            countDownStr.set("${hourStr.get()}:${minStr.get()}:${secStr.get()}")

        }
    }
}
