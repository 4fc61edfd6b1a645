/*
 * Turns an end time in epoch seconds into a day, day:hour:minute or day:hour:minute:second string
 * on each countDown call, publishing it through the observable countDownStr. Once the time runs
 * out for the chosen type, it removes itself from CountDownManager and clears the string.
 */
package com.teldanex.icy.ui.page.tab.fashion.model

import androidx.databinding.ObservableField

import com.teldanex.icy.ui.page.media.model.RectModel

import app.common.core.util.countdown.CountDownManager
import app.core.util.countdown.CountDownable
import app.core.base.model.BaseModel

/**
 * 倒计时
 */
data class CountDownModel(
    var type: Int = 0,    //时间格式类型，0,"天"; 1,"天:时:分"; 2,"天:时:分:秒"
    var timeLeft: Int = 0, //结束时间，单位：秒
    var fontSize: Int = 0,  //文字大小
    var rect: RectModel = RectModel(),  //位置和大小
    var countDownStr: ObservableField<String> = ObservableField("")  //经过运算的剩余时间
) : BaseModel(), CountDownable {

    override fun countDown() {
        // timeLeft is compared with the current epoch seconds, so it acts as an end timestamp, not
        // a duration.
        val leftTime = timeLeft - System.currentTimeMillis() / 1000
        if (leftTime <= -1L) {
            CountDownManager.instance.remove(this)
            countDownStr.set("")
            return
        }
        var sec = if (leftTime > 0) leftTime else 0L   //剩余的秒
        var day = sec / 86400   //剩余的天
        val dayStr = "%02d".format(day)   //转换为字符串，不足两位前面补0
        // Type 0 shows only days, so less than a day left ends the countdown.
        if (day == 0L && type == 0) {
            CountDownManager.instance.remove(this)
            countDownStr.set("")
            return
        }
        sec %= 86400  //取余
        var hour = sec / 3600   //剩余的小时
        val hourStr = "%02d".format(hour)
        sec %= 3600  //取余
        var minute = sec / 60  //剩余的分钟
        val minuteStr = "%02d".format(minute)
        if (day == 0L && hour == 0L && minute == 0L && type == 1) {
            CountDownManager.instance.remove(this)
            countDownStr.set("")
            return
        }
        val secondStr = "%02d".format(sec % 60)  //剩余的秒
        // With 90061 seconds left, type 2 shows 01:01:01:01, and any other type value leaves the
        // string unchanged.
        when (type) {
            0 -> countDownStr.set(dayStr)
            1 -> countDownStr.set("$dayStr:$hourStr:$minuteStr")
            2 -> countDownStr.set("$dayStr:$hourStr:$minuteStr:$secondStr")
        }
    }

}
