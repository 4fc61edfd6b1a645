/*
 * Backs one point-exchange coupon row. setData turns a PointM into display strings and the status
 * field, then sets the button state, divider and shadow from viewType, and notifies the binding.
 * Tapping exchange opens a confirmation dialog, and its confirm button sends a request through
 * exchangeCallback. On success that callback marks the model as status 3 and refreshes the button
 * and label. setData must run before any getter or callback that reads model, because model is
 * lateinit.
 */
package app.points.exchange.item

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.ObservableField
import app.databinding.PointCouponBinding
import app.media.DeepLinkRouter
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.vip.points.exchange.PointExchangeStatusPresenter
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.R
import com.teldanex.icy.ui.custom.kotlin.ShadowLayout
import com.teldanex.icy.ui.page.dialog.PointExchangeAlertDialog
import com.teldanex.icy.ui.page.vip.point.model.PointExchangeStatusM
import com.teldanex.icy.ui.page.vip.point.model.PointM
import com.teldanex.icy.util.UIUtils
import app.util.ScreenUtils

class PointItemHolder(
    var viewType: Int = 0
) : BaseViewModel<PointCouponBinding, PointM>() {

    /**
     * Only setData sets this. Reading statusText, or taking a click or callback path that uses
     * model before the first setData, throws because the property is lateinit.
     */
    lateinit var model: PointM
        private set

    var amountText: String? = null

    var limitText: String? = null

    var pointsLabel: String? = null

    var dateText: String? = null

    /**
     * This is observable so the status label can change without a full rebind. It is set from
     * statusText in setData and again after a successful exchange.
     */
    val statusField = ObservableField("")

    var goodsTypeText: String? = null

    /**
     * This is the row's own request handler. The loading dialog only shows when context is a
     * BaseActivity; otherwise start and finish are silent.
     */
    private val exchangeCallback = object : PointExchangeStatusPresenter() {
        override fun onStart() {
            (context as? BaseActivity)?.showLoadingDialog()
        }

        override fun onNext(t: PointExchangeStatusM) {
            // Only success == 1 changes state. Status becomes 3, which disables priceView and
            // switches the label. Any other value just closes the loading dialog and shows no
            // message.
            if (t.success == 1) {
                UIUtils.showToast(context.getString(R.string.point_exchange_success))
                model.status = 3
                updateButtonState()
                statusField.set(statusText)
                notifyChange()
            }
            (context as? BaseActivity)?.dismissLoadingDialog()
        }

        override fun onError(t: Throwable) {
            UIUtils.showToast(t.message)
            (context as? BaseActivity)?.dismissLoadingDialog()
        }
    }

    /**
     * Status codes 1 to 4 map to their strings, and any other code gives an empty label. Only code
     * 2 enables the exchange button in updateButtonState.
     */
    val statusText: String
        get() {
            return when (model.status) {
                1 -> context.getString(R.string.point_lack)
                2 -> context.getString(R.string.exchange_immediate)
                3 -> context.getString(R.string.had_exchanged)
                4 -> context.getString(R.string.level_no_match)
                else -> ""
            }
        }

    /**
     * viewType 0 keeps the root enabled and viewType 1 disables it. Any other viewType leaves both
     * views unchanged.
     */
    private fun updateButtonState() {
        when (viewType) {
            0 -> {
                binding.root.isEnabled = true
                binding.priceView.isEnabled =
                    model.status == 2//根据状态判断能否兑卷
            }
            1 -> {
                binding.root.isEnabled = false
                binding.priceView.isEnabled = model.status == 2
            }
        }
    }

    /**
     * PointListHolder.unbindItems calls this to drop a pending exchange request.
     */
    fun cancelExchange() {
        exchangeCallback.cancelRequest()
    }

    /**
     * The three paddings are 15dp for viewType 1 and 0 for any other viewType. iconSize follows
     * the same rule with 13dp.
     */
    val leftPadding: Int
        get() = when (viewType) {
            0 -> 0
            1 -> ScreenUtils.dpToPx(15f)
            else -> 0
        }

    val rightPadding: Int
        get() = when (viewType) {
            0 -> 0
            1 -> ScreenUtils.dpToPx(15f)
            else -> 0
        }

    val bottomPadding: Int
        get() = when (viewType) {
            0 -> 0
            1 -> ScreenUtils.dpToPx(15f)
            else -> 0
        }

    val iconSize: Int
        get() = when (viewType) {
            0 -> 0
            1 -> ScreenUtils.dpToPx(13f)
            else -> 0
        }

    /**
     * Two spans are coloured by fixed offsets. With point 200 and amount 50, the point span covers
     * characters 5 to 8, and the amount span runs from 5 + 3 + 6 = 14 to 16. The offsets only line
     * up if the formatted resource puts the numbers exactly there.
     */
    private fun showExchangeDialog() {
        val s = context.getString(
            R.string.different_point_exchange,
            model.point,
            model.amount
        )
        val point = model.point.toString().length
        val amount = model.amount.toString().length
        val foregroundColorSpan1 =
            ForegroundColorSpan(context.resources.getColor(R.color.yellow_inner))
        val huise =
            ForegroundColorSpan(context.resources.getColor(R.color.yellow_inner))
        val ss = SpannableStringBuilder(s)
        ss.setSpan(foregroundColorSpan1, 5, 5 + point, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(
            huise,
            5 + point + 6,
            5 + point + 6 + amount,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Only the secondary button gets a listener, so the other button never starts an exchange.
        // Confirming sends activityId as a string and then dismisses the dialog.
        showAlertDialog(
            context,
            0,
            null,
            ss,
            context.getString(R.string.point_exchange_hint),
            "取消",
            "确定",
            secondaryClickListener = object : PointExchangeAlertDialog.OnDialogButtonClickListener {
                override fun onClick(dialog: PointExchangeAlertDialog) {
                    exchangeCallback.requestExchangeStatus(model.activityId.toString())
                    dialog.dismissWithAnimation()
                }
            })
    }

    fun onGoodsClick(view: View) {
        // Only viewType 0 rows open goodsLink; other rows ignore the tap.
        if (viewType == 0) {
            DeepLinkRouter.openUri(model.goodsLink, context, null)
        }
    }

    override fun setData(model: PointM, position: Int) {
        this.model = model
        amountText = "¥" + model.amount.toString()
        // A limitAmount of 0 uses point_limit0; any other value is formatted into point_limit.
        limitText = if (0 == model.limitAmount) {
            context.getString(R.string.point_limit0)
        } else {
            context.getString(R.string.point_limit, model.limitAmount)
        }
        pointsLabel = context.getString(R.string.points_label, model.point)
        statusField.set(statusText)
        dateText = model.dateText
        // For goodsType 1 the label depends on viewType, and unknown viewTypes fall back to the
        // viewType 0 label. goodsType 2 always uses the physical label. Any other type gives a
        // non-breaking space, not an empty string.
        goodsTypeText = when (model.goodsType) {
            1 -> when (viewType) {
                0 -> {
                    context.getString(R.string.virtual_goods_label)
                }
                1 -> {
                    context.getString(R.string.virtual_goods_list_label1)
                }
                else -> {
                    context.getString(R.string.virtual_goods_label)
                }
            }
            2 -> {
                context.getString(R.string.physical_category)
            }
            else -> "\u00a0"
        }
        // On the first row the divider is INVISIBLE, not GONE, so it keeps its space in the
        // layout.
        if (position == 0) {
            binding.dividerView.visibility = View.INVISIBLE
        } else {
            binding.dividerView.visibility = View.VISIBLE
        }
        updateButtonState()
        // root is cast to ShadowLayout, so the row layout must have one at its root. viewType 1
        // gets a coloured shadow offset by normal_margin on both axes; the others get shadow
        // colour 0.
        when (viewType) {
            0 -> {
                (binding.root as ShadowLayout).setShadowColor(0)
            }
            1 -> {
                (binding.root as ShadowLayout).setShadowColor(
                    context.resources.getColor(R.color.text_h1_color)
                )
                (binding.root as ShadowLayout).setShadowOffset(
                    context.resources.getDimension(R.dimen.normal_margin).toFloat(),
                    context.resources.getDimension(R.dimen.normal_margin).toFloat()
                )
            }
            else -> {
                (binding.root as ShadowLayout).setShadowColor(0)
            }
        }
        notifyChange()
    }

    fun onExchangeClick(view: View) {
        // Both handled viewTypes open the same dialog; any other viewType does nothing.
        when (viewType) {
            0 -> {
                showExchangeDialog()
            }
            1 -> {
                showExchangeDialog()
            }
        }
    }

    fun showAlertDialog(
        context: Context,
        style: Int,
        width: Int?,
        title: CharSequence,
        msg: String,
        leftBtnTxt: String,
        rightBtnTxt: String,
        primaryClickListener: PointExchangeAlertDialog.OnDialogButtonClickListener? = null,
        secondaryClickListener: PointExchangeAlertDialog.OnDialogButtonClickListener? = null
    ): PointExchangeAlertDialog {
        // The dialog cannot be closed by a touch outside it. An empty title, message or left label
        // becomes null, while an empty right label falls back to a fixed text.
        val dialog = PointExchangeAlertDialog(context, style)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setTitleText(if (TextUtils.isEmpty(title)) null else title)
            .setSubtitle(if (TextUtils.isEmpty(msg)) null else msg)
            .setPrimaryButtonText(if (TextUtils.isEmpty(leftBtnTxt)) null else leftBtnTxt)
            .setSecondaryButtonText(if (TextUtils.isEmpty(rightBtnTxt)) "确定" else rightBtnTxt)
            .setWidth(width)
            .setSecondaryClickListener(secondaryClickListener)
            .setPrimaryClickListener(primaryClickListener)
            .show()
        return dialog
    }
}
