/*
 * Drives one row of a bargain order list. setData stores the order, rebinds, and listens to the
 * order's countDownStr. Each change of that field rebinds when it has become empty and restarts a
 * short local countdown in countDown. Nearly every display property is picked by a when over
 * order.status, with a null order falling to the else branch. A block of alias properties
 * re-exposes those values under the names the binding reads. onClick routes to confirm-order or
 * bargain detail by status.
 */
package app.ui.bargain.order.item

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.databinding.BargainOrderItemBindingBase
import d.g.a.i0.f.viewmodel.BaseViewModel
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.bargain.detail.BargainDetailActivity
import com.teldanex.icy.ui.page.bargain.list.model.BargainOrderModel
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel
import com.teldanex.icy.ui.page.order.confirm.ConfirmOrderActivity
import com.yourdream.common.utils.StringUtils
import java.util.ArrayList

/**
 * 砍价订单列表项ViewModel
 */
class BargainOrderItemViewModel(type: Int = 0) : BaseViewModel<BargainOrderItemBindingBase, BargainOrderModel>() {

    var order: BargainOrderModel? = null
        private set
    val countDown: ObservableField<String> = ObservableField("9")
    /**
     * Kept so the listener can be detached from the previous order when the row is rebound.
     */
    private var countDownCallback: Observable.OnPropertyChangedCallback? = null

    override fun setData(model: BargainOrderModel, position: Int) {
        // An equal model returns early, which avoids stacking a second callback on the same order.
        if (order == model) {
            return
        }
        // Must run before order is replaced, because it reads the old order to detach the
        // callback.
        countDownCallback?.let { order?.countDownStr?.removeOnPropertyChangedCallback(it) }
        order = model
        notifyChange()
        // 当全局倒计时结束的时候刷新当前页面
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // An empty countdown string is treated as the global countdown having finished, so
                // every status-derived property is re-read.
                if (TextUtils.isEmpty(model.countDownStr.get())) {
                    notifyChange()
                }
                // Each property change restarts from 10. For example, startCountDown(10) sets "9"
                // after 100 ms and then "8", down to "0", about one second in total.
                startCountDown(10)
            }
        }
        countDownCallback = callback
        // The callback captures model rather than order, so it always reads the order it was
        // registered on.
        model.countDownStr.addOnPropertyChangedCallback(callback)
    }

    /**
     * 状态6: 打开确认订单页面
     * 其他: 打开砍价详情
     */
    fun openDetailOrPay() {
        if (order?.status == 6) {
            val goodsSkuList = ArrayList<GoodsSKUModel>()
            // Status 6 can match only when order is non-null, so order!! does not throw here. An
            // empty SKU list is passed along with the order id.
            ConfirmOrderActivity.startConfirmOrder(context, goodsSkuList, order!!.orderId, 0)
        } else {
            // A null order or missing ids fall back to 0L and "" rather than skipping the
            // navigation.
            val bargainId = order?.bargainId ?: 0L
            val activityId = order?.activityId ?: 0L
            val goodsId = order?.goodsId ?: ""
            BargainDetailActivity.start(context, bargainId, activityId, goodsId)
        }
    }

    /**
     * Statuses 6 and 5 use the payment color, 0 uses the repeat color, and everything else,
     * including a null order, uses the default button color.
     */
    val buttonColor: Int
        get() {
            return when (order?.status) {
                6, 5 -> ContextCompat.getColor(context, R.color.bargain_order_status_payment)
                0 -> ContextCompat.getColor(context, R.color.bargain_order_button_text_repeat)
                else -> ContextCompat.getColor(context, R.color.bargain_order_button_text)
            }
        }

    /**
     * INVISIBLE keeps the view's space in the layout, unlike GONE in priceVisibility.
     */
    val continueVisibility: Int
        get() {
            return when (order?.status) {
                6, 5, 0 -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }

    val payVisibility: Int
        get() {
            return when (order?.status) {
                6, 0 -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }

    val statusTextColor: Int
        get() {
            return when (order?.status) {
                4, 1, 3 -> ContextCompat.getColor(context, R.color.bargain_order_status_main)
                else -> ContextCompat.getColor(context, R.color.bargain_order_button_text_repeat)
            }
        }

    val priceColor: Int
        get() {
            return when (order?.status) {
                0 -> ContextCompat.getColor(context, R.color.bargain_order_button_text_repeat)
                else -> ContextCompat.getColor(context, R.color.bargain_order_status_order_no)
            }
        }

    /**
     * Only statuses 1 to 4 produce text. statusVisibility hides the status view when this is
     * empty.
     */
    val statusText: String
        get() {
            return when (order?.status) {
                2 -> context.getString(R.string.bargain_pay_success)
                4, 1 -> context.getString(R.string.bargain_chop_fail)
                3 -> context.getString(R.string.bargain_out_date)
                else -> ""
            }
        }

    val statusColor: Int
        get() {
            return when (order?.status) {
                6, 5, 2, 0 -> ContextCompat.getColor(context, R.color.bargain_order_status_payment)
                else -> ContextCompat.getColor(context, R.color.bargain_order_status_main)
            }
        }

    val priceVisibility: Int
        get() {
            return when (order?.status) {
                5, 0 -> View.VISIBLE
                else -> View.GONE
            }
        }

    val originalPriceText: String
        get() {
            return when (order?.status) {
                // order!! holds here because status 5 or 0 matched. Other statuses give an empty
                // string.
                5, 0 -> "${context.getString(R.string.rmb_symbol)}${StringUtils.formatDecimal(order!!.originalPrice, 2)}"
                else -> ""
            }
        }

    val bottomText: String
        get() {
            return when (order?.status) {
                5 -> context.getString(R.string.bargain_success)
                0 -> context.getString(R.string.bargain_bottom_price)
                else -> ""
            }
        }

    val buttonText: String
        get() {
            return when (order?.status) {
                6 -> context.getString(R.string.bargain_to_pay)
                5 -> context.getString(R.string.bargain_buy_now)
                0 -> context.getString(R.string.bargain_continue)
                else -> ""
            }
        }

    /**
     * An empty countdown gives empty text whatever the status, so the expiry hints appear only
     * while the countdown has a value.
     */
    val countDownText: String
        get() {
            val countDownStr: String? = order?.countDownStr?.get()
            if (TextUtils.isEmpty(countDownStr)) {
                return ""
            }
            return when (order?.status) {
                6 -> context.getString(R.string.bargain_order_will_invalid)
                0 -> context.getString(R.string.bargain_order_will_be_finish)
                5 -> context.getString(R.string.bargain_order_chop_price_invalid)
                else -> ""
            }
        }

    // The names BargainOrderItemBinding reads, over the status-derived values above.
    val model: BargainOrderModel? get() = order
    val descStr: ObservableField<String> get() = countDown
    val actionText: String get() = buttonText
    val countdownEndText: String get() = countDownText
    val tagText: String get() = bottomText
    val tagBackgroundColor: Int get() = statusColor
    val tagVisibility: Int get() = priceVisibility
    /**
     * Status 2 shows "pay success" and 0, 5 or 6 show nothing, so those statuses hide the view.
     */
    val statusVisibility: Int get() = if (TextUtils.isEmpty(statusText)) View.GONE else View.VISIBLE
    val chopPriceVisibility: Int get() = continueVisibility
    val chopPriceColor: Int get() = priceColor
    val bottomPriceColor: Int get() = buttonColor
    val nameColor: Int get() = statusTextColor

    fun onClick() = openDetailOrPay()

    /**
     * Counts down by one every 100 ms, recursing until count reaches 0.
     */
    private fun startCountDown(count: Int) {
        if (count <= 0) {
            return
        }
        // 倒计时任务
        binding?.let {
            it.root?.postDelayed({
                val remaining = count - 1
                countDown.set(remaining.toString())
                startCountDown(remaining)
            }, 100)
        }
    }
}
