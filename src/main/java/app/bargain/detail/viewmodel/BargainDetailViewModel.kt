/*
 * Drives the bargain detail screen from one BargainDetailModel. setData stores the model, fills
 * the price progress bar and picks which buttons to show from its status code. It also subscribes
 * to the model's countDownStr, and each change of that field runs a short ticking countdown into
 * countDown. The click handlers either post a BargainDetailEvent on the default EventBus or open a
 * goods page or link. statusHint and every handler read detailModel, so before the first setData
 * they see null.
 */
package app.bargain.detail.viewmodel

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.bargain.detail.model.BargainDetailModel
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity
import app.databinding.ActivityBargainBinding
import app.event.BargainDetailEvent
import app.media.DeepLinkRouter
import d.g.a.i0.f.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus

class BargainDetailViewModel : BaseViewModel<ActivityBargainBinding, BargainDetailModel>() {

    var detailModel: BargainDetailModel? = null
        private set

    /**
     * startCountDown(10) walks this from "9" down to "0", so the initial "9" matches the first
     * value it writes.
     */
    val countDown: ObservableField<String> = ObservableField("9")

    val refreshing = ObservableField(false)

    /**
     * Kept so the next setData can detach it from the old model's countDownStr. Without it, a
     * replaced model would keep starting countdowns on this screen.
     */
    private var countDownCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * 设置顶部和底部的对象
     */
    private fun setActionVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE, so both buttons keep their layout space while hidden.
        binding.chopButton.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        binding.helpButton.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 点击购买
     */
    fun sendBuyEvent() {
        // The event carries whatever detailModel holds now, which is null if setData has not run.
        EventBus.getDefault().post(
                BargainDetailEvent(EventID.BARGAIN_BUY_EVENT,
                        detailModel))
    }

    /**
     * 状态描述
     */
    val statusHint: String
        get() = when {
            // Status 0, unlisted statuses and a null model all give the same finish hint; only 5
            // and 6 differ.
            detailModel?.status == 0 -> context.getString(R.string.bargain_chop_finish_hint)
            detailModel?.status == 5 -> context.getString(R.string.bargain_status_count_down_buy_now_hint)
            detailModel?.status == 6 -> context.getString(R.string.bargain_status_count_down_pay_hint)
            else -> context.getString(R.string.bargain_chop_finish_hint)
        }

    /**
     * 是否可以砍价
     * @return Boolean 是否可以砍价
     */
    val isChoppable: Boolean
        get() = !(detailModel?.status == 1 || detailModel?.status == 3 || detailModel?.status == 4)

    /**
     * 通知去帮忙砍价
     */
    fun sendChopHelpEvent() {
        EventBus.getDefault().post(
                BargainDetailEvent(EventID.BARGAIN_CHOP_HELP_EVENT,
                        detailModel))
    }

    fun openGoodsDetail() {
        // goodsId is null when no model is set; the empty string is passed through unchanged.
        GoodsDetailActivity.startGoodsDetailWithColor(context, detailModel?.goodsId, "")
    }

    fun openExplainLink() {
        DeepLinkRouter.openUri(detailModel?.explainLink, context)
    }

    override fun setData(model: BargainDetailModel, type: Int) {
        // On the first call countDownCallback is null, so nothing is removed.
        countDownCallback?.let { detailModel?.countDownStr?.removeOnPropertyChangedCallback(it) }
        detailModel = model
        binding.progressLayout.setProgressBarData(model.startPrice,
                model.bottomPrice,
                model.shoppingPrice,
                model.price,
                model.status)
        val paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.originPriceView.paintFlags = paintFlags
        // Status 0 shows the chop and help actions and hides the detail button. Statuses 1, 3 and
        // 4 show a non-clickable detail button, with donate text for 3 and my-bargain text for the
        // others. Statuses 2, 5 and 6 show a clickable button. Any other status changes neither
        // the buttons nor the actions, so the previous model's state remains on screen.
        if (model.status == 0) {//砍价中的状况，砍一刀，分享
            setActionVisible(true)
            //初始化按钮
            setButton(false)
        } else if (model.status == 1 || model.status == 3 || model.status == 4) {//已经砍过价
            if (model.status == 3) {
                setButton(true, R.string.bargain_button_donate, R.drawable.shape_all_blue_select, R.color.bg_fff, false)
            } else {
                setButton(true, R.string.bargain_button_my, R.drawable.shape_all_blue_select, R.color.bg_fff, false)
            }
            setActionVisible(false)
        } else if (model.status == 2) {//砍价购买
            setActionVisible(false)
            setButton(true, R.string.bargain_button_shop, R.drawable.all_blue_select, R.color.bg_blue, true)
        } else if (model.status == 5) {//不能砍价了
            setActionVisible(false)
            setButton(true, R.string.bargain_button_back_order, R.drawable.shape_all_blue_solid, R.color.bg_fff, true)
        } else if (model.status == 6) {
            setActionVisible(false)
            setButton(true, R.string.bargain_button_goshop, R.drawable.shape_all_blue_solid, R.color.bg_fff, true)
        }
        // 订阅属性的改变
        val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
            // The previous model's callback is removed first, and each change starts a fresh countdown.
            override fun onPropertyChanged(observable: Observable, i: Int) {
                // An empty countDownStr triggers a full rebind, but the countdown restarts in
                // either case.
                if (TextUtils.isEmpty(model.countDownStr.get())) {
                    notifyChange()
                }
                // Each change starts a new chain of posts. If changes arrive within a second of
                // each other, several chains write countDown at the same time.
                startCountDown(10)
            }
        }
        countDownCallback = callback
        model.countDownStr.addOnPropertyChangedCallback(callback)
        // Rebinds everything so that properties derived from detailModel, such as statusHint, are
        // read again.
        notifyChange()
    }

    //设置按钮
    private fun setButton(isClick: Boolean, textId: Int = R.string.bargain_button_one, imageId: Int = 0, textColor: Int = R.color.bg_fff, isClickable: Boolean = true) {
        // When isClick is false the button is only hidden, and its text, background, color and
        // clickability keep their earlier values.
        val button = binding.detailButton
        button.visibility = if (isClick)
            View.VISIBLE
        else
            View.INVISIBLE
        if (isClick) {
            button.text = button.context.getString(textId)
            button.background = ContextCompat.getDrawable(button.context, imageId)
            button.setTextColor(ContextCompat.getColor(button.context, textColor))
            button.isClickable = isClickable
        }
    }

    fun startCountDown(current: Int) {
        // Stops at zero. For example, 10 writes "9" through "0" in ten steps 100 ms apart, about
        // one second in all.
        if (current <= 0) {
            return
        }
        // If binding or its root is null, nothing is posted and the countdown stops there.
        binding?.root?.postDelayed({
            val count = current - 1
            countDown.set(count.toString())
            startCountDown(count)
        }, 100)
    }
}
