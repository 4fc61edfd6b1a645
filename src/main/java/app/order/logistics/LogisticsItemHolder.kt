/*
 * Shows one row of a shipment-tracking list. setData styles the subtitle by whether the entry is
 * the latest and fills it through formatContent. formatContent strips the curly braces from the
 * description and makes each braced run of 11 or more characters a red link that opens the phone
 * dialer. getStatusColor picks the marker colour from the same isLatest flag.
 */
package app.order.logistics

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.order.logistics.detail.model.LogisticsModels
import app.databinding.ListRowBinding
import app.binding.adapters.BindingAdapters
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.widget.span.ClickableLinkSpan

/**
 *
 * 物流详情列表项
 */
class LogisticsItemHolder() : BaseViewModel<ListRowBinding, LogisticsModels.LogisticsModel>() {

    /**
     * 格式化内容，将带电话号的内容处理，显示为红色以及可点击
     */
    fun formatContent(content: String): SpannableString {
        // Empty input gives an empty span, and text lacking either brace is returned as it is.
        if (TextUtils.isEmpty(content)) {
            return SpannableString("")
        }
        if (!content.contains("{") || !content.contains("}")) {
            return SpannableString(content)
        }
        // Spans are set on the brace-free text, so each index in the original is shifted left by
        // the number of braces before it. For "Call {13800138000} now", '{' at 5 gives start 5,
        // and '}' at 17 with one brace before it gives end 16. The span is then "13800138000".
        val ret = content.replace("{", "").replace("}", "")
        val span = SpannableString(ret)
        var indexStart = 0
        val length = content.length
        var counter = 0
        for (i in 0 until length) {
            val char = content[i]
            if (char == '{') {
                indexStart = i - counter
                counter++
            }
            // Reset on every character, so a span is checked only at a closing brace.
            var indexEnd = 0
            if (char == '}') {
                indexEnd = i - counter
                counter++
            }
            if (indexEnd > indexStart) {
                val phoneNumber = ret.substring(indexStart, indexEnd)
                // Braced runs shorter than 11 characters stay as plain text.
                if (phoneNumber.length >= 11) {
                    val color = ContextCompat.getColor(context!!, R.color.red)
                    span.setSpan(object : ClickableLinkSpan(false, color) {
                        override fun onClick(widget: View) {
                            super.onClick(widget)
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                            // The dialer is started from a view's context, which needs a new task
                            // when that context is not an activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            widget.context?.startActivity(intent)
                        }
                    }, indexStart, indexEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return span
    }

    /**
     * 根据最新物流与否返回 标识点的颜色
     */
    fun getStatusColor(): Int {
        // A missing model or a null isLatest is treated as not latest and gets the grey colour.
        return if (model?.isLatest ?: false) {
            ContextCompat.getColor(context, R.color.main_color)
        } else {
            ContextCompat.getColor(context, R.color.dark_gray_6)
        }
    }

    var model: LogisticsModels.LogisticsModel? = null
    override fun setData(model: LogisticsModels.LogisticsModel, position: Int) {
        // The same model is only re-notified, which skips restyling and re-parsing the
        // description.
        if (this.model == model) {
            this.notifyChange()
        } else {
            this.model = model
            // The latest entry gets 14f text and a zero where the others use the p_5 margin. Older
            // entries get 12f.
            if (model.isLatest ?: false) {
                binding.subtitleText.textSize = 14f
                val sideMargin = context.resources.getDimensionPixelSize(R.dimen.p_10)
                BindingAdapters.setMargins(binding.subtitleText, sideMargin, 0, context.resources.getDimensionPixelSize(R.dimen.p_2_5), 0)
            } else {
                binding.subtitleText.textSize = 12f
                val sideMargin = context.resources.getDimensionPixelSize(R.dimen.p_10)
                val topDimen = context.resources.getDimensionPixelSize(R.dimen.p_5)
                BindingAdapters.setMargins(binding.subtitleText, sideMargin, topDimen, context.resources.getDimensionPixelSize(R.dimen.p_2_5), 0)
            }
            // Needed so the clickable phone spans receive taps.
            binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
            binding.subtitleText.text = formatContent(model.description ?: "")
        }
    }

}
