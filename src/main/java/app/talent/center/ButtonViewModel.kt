/*
 * Presents one shipping status entry for a data-bound row: setData stores the model and a position
 * that acts as a display mode, and the getters derive time, date, colored description, text color
 * and icon from those two values. Descriptions can mark runs with curly braces; highlightText
 * strips the braces and colors each run, turning runs of 11 or more characters into spans that
 * open the phone dialer. LinkTouchListener maps a release touch to the character under the finger
 * and fires the span found there, so the view must use it for those spans to react.
 */
package app.talent.center

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.teldanex.icy.R
import com.teldanex.icy.ui.page.talent.center.model.ShippingStatusModel

import app.databinding.IconBinding
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.media.DateUtils

import app.widget.span.ClickableLinkSpan

class ButtonViewModel(type: Int = 0) : BaseViewModel<IconBinding, ShippingStatusModel>() {

    /**
     * Null until the first setData; every getter checks it and falls back to an empty string or 0.
     */
    private var shippingStatus: ShippingStatusModel? = null
    private var mode = 0

    override fun setData(model: ShippingStatusModel, position: Int) {
        // The equality check skips rebinding, and the description prefixing below, when an equal
        // model is set again.
        if (shippingStatus == model) {
            return
        }
        shippingStatus = model
        mode = position
        notifyChange()
        // Mode 0 prefixes the model's own description with the logistics status string; the
        // startsWith check keeps a model that is bound again from getting the prefix twice, and a
        // null or empty description is left alone.
        if(position == 0){
            val prefix = context.getString(R.string.data_center_logistics_status)
            if(!model.description.isNullOrEmpty() && model.description?.startsWith(prefix) != true){
                model.description = prefix + model.description
            }
        }


    }

    fun getCreateTimeText(): String {
        // A createTime of 0 counts as unset and gives an empty string; otherwise the value is
        // passed to DateUtils as an Int.
        if (shippingStatus != null && 0L != shippingStatus!!.createTime) {
            return DateUtils.getHourFormatDate(shippingStatus!!.createTime.toInt())
        }
        return ""
    }

    fun getCreateDateText(): String {
        if (shippingStatus != null && 0L != shippingStatus!!.createTime) {
            return DateUtils.formatDate(shippingStatus!!.createTime.toInt())
        }
        return ""
    }

    fun getDescriptionText(): CharSequence {
        return if (shippingStatus?.description != null) {
            // Braced runs of the description come out in color_7150E7.
            highlightText(shippingStatus!!.description!!,ContextCompat.getColor(context!!,R.color.color_7150E7))
        } else {
            ""
        }
    }

    @ColorInt
    fun getTextColor(): Int {
        if (shippingStatus == null) {
            return 0
        }
        // Mode 0 colors by status (1 gives color_121212, 2 gives color_7150E7, anything else 0);
        // mode 1 uses color_4A4A4A for any status; every other mode uses color_121212.
        if (mode == 0) {
            return when (shippingStatus!!.status) {
                1 -> ContextCompat.getColor(context!!, R.color.color_121212)
                2 -> ContextCompat.getColor(context!!, R.color.color_7150E7)
                else -> 0
            }
        } else if (mode == 1) {
            return ContextCompat.getColor(context!!,R.color.color_4A4A4A)
        }
        return ContextCompat.getColor(context!!,R.color.color_121212)
    }

    @DrawableRes
    fun getIconRes(): Int {
        if (shippingStatus == null) {
            return 0
        }
        // Only modes 0 and 1 with status 1 or 2 get an icon; every other combination returns 0.
        return when (mode) {
            0 -> when (shippingStatus!!.status) {
                1 -> R.drawable.icon_status_pending_payment
                2 -> R.drawable.icon_status_the_goods
                else -> 0
            }
            1 -> when (shippingStatus!!.status) {
                1 -> R.drawable.icon_status_been_shipped
                2 -> R.drawable.icon_status_picked_up
                else -> 0
            }
            else -> 0
        }
    }

    /**
     * 生成高亮文字
     */
    fun highlightText(text: String, @ColorInt highlightColor: Int): SpannableString {
        if (TextUtils.isEmpty(text)) {
            return SpannableString("")
        }
        // Text without both a '{' and a '}' is returned unstyled.
        if (!text.contains("{") || !text.contains("}")) {
            return SpannableString(text)
        }
        val result = text.replace("{", "").replace("}", "")
        val spannableString = SpannableString(result)

        var start = 0
        // number of braces seen so far, used to map indices into the brace-free text
        var count = 0
        // count is the number of braces before the current character, so index minus count is its
        // position in result; for "a{bc}d" the '{' at 1 gives start 1 and the '}' at 4 gives end
        // 3, spanning "bc" in "abcd".
        text.forEachIndexed { index, c ->
            if (c == '{') {
                start = index - count
                count++
            }
            // end is reset for every character, so a span is only set when the current character
            // is '}'; an empty pair "{}" gives end equal to start and no span.
            var end = 0
            if (c == '}') {
                end = index - count
                count++
            }
            if (end > start) {
                val substring = result.substring(start, end)
                // Runs of 11 or more characters become dialable links; shorter ones are only
                // colored.
                if (substring.length >= 11) {
                    spannableString.setSpan(PhoneLinkSpan(substring,highlightColor,false,highlightColor), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    spannableString.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }

        return spannableString
    }

    fun getShippingStatus(): ShippingStatusModel? {
        return shippingStatus
    }

    fun getTouchListener(): View.OnTouchListener? {
        return LinkTouchListener
    }

    fun getMode(): Int {
        return mode
    }

    /**
     * 文字点击事件监听
     */
    private object LinkTouchListener : View.OnTouchListener {
        /**
         * Returns true for every event, so the view consumes the whole gesture and clicks are
         * raised here instead.
         */
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            val action = event.action
            val textView = v as TextView
            val text = textView.text
            // Only SpannedString text is hit-tested, and only on ACTION_UP; any other text
            // triggers performClick on every event.
            if (text is SpannedString) {
                if (action == MotionEvent.ACTION_UP) {
                    var x = event.x.toInt()
                    var y = event.y.toInt()
                    // Touch coordinates are shifted by padding and scroll into the layout's
                    // coordinate space before looking up the line and character offset.
                    x -= textView.totalPaddingLeft
                    y -= textView.totalPaddingTop
                    x += textView.scrollX
                    y += textView.scrollY

                    val layout = textView.layout
                    val line = layout.getLineForVertical(y)
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())
                    // The first clickable span at the touched offset gets the click; a touch
                    // outside any span falls back to performClick.
                    val link = text.getSpans(off, off, ClickableSpan::class.java)
                    if (link.isNotEmpty()) {
                        link[0].onClick(textView)
                    } else {
                        v.performClick()
                    }
                }
                return true
            }
            v!!.performClick()
            return true
        }
    }

    /**
     * 点击事件：点击拨打电话号码
     */
    private class PhoneLinkSpan( private val phone: String, linkColor: Int, underline: Boolean, pressColor: Int
    ) : ClickableLinkSpan(underline, pressColor) {

        /**
         * Opens the dialer with the run's text as a tel: URI, leaving the user to place the call.
         */
        override fun onClick(widget: View) {
            super.onClick(widget)
            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            // NEW_TASK lets startActivity work when the view's context is not an Activity.
            dialIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            widget.context?.startActivity(dialIntent)
        }
    }
}
