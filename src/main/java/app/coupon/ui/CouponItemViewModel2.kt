/*
 * Presents one coupon row for data binding. bind stores the CouponModule and calls notifyChange,
 * so the binding reads the getters again. Those getters build the title, price text, valid period
 * and status text from the model and from the status fixed when the object is built. The price
 * depends on the coupon subtype: vouchers and full-discount coupons show whole amounts, while
 * discount coupons show a one-decimal discount, show the divider and hide the tag.
 */
package app.coupon.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.PlaceholderBinding3
import app.media.DateUtils
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.coupon.model.CouponModule
import com.teldanex.icy.ui.page.coupon.model.DiscountCoupon
import com.teldanex.icy.ui.page.coupon.model.FullDiscountCoupon
import com.teldanex.icy.ui.page.coupon.model.VoucherCoupon
import com.yourdream.common.utils.StringUtils

class CouponItemViewModel2(private val status: Int) : CouponItemBaseViewModel<PlaceholderBinding3, CouponModule>() {

    override fun getTitle(): String = model?.name ?: ""

    override fun getPrice(): String {
            return when (model) {
                is VoucherCoupon -> {
                    (model as VoucherCoupon).amount.toInt().toString()
                }
                is DiscountCoupon -> {
                    StringUtils.roundingDouble((model as DiscountCoupon).discount, 1)
                }
                is FullDiscountCoupon -> {
                    (model as FullDiscountCoupon).amount.toInt().toString()
                }
                else -> ""
            }
        }

    override fun getDividerVisibility(): Int = if (model is DiscountCoupon) View.VISIBLE else View.GONE

    /**
     * bind must run first, because with a null model the non-null assertions throw; each end of
     * the period is formatted on its own and the two are joined by a hyphen.
     */
    override fun getValidPeriod(): String = formatDate(model!!.startTime) + "-" + formatDate(model!!.endTime)

    override fun getTagVisibility(): Int = if (model is DiscountCoupon) View.GONE else View.VISIBLE

    /**
     * Statuses 0, 1 and 2 each pick their own text, and any other value falls back to the expired
     * text.
     */
    override fun getStatusText(): String = when (status) {
            0 -> context.getString(R.string.coupon_status_shop_only_use)
            1 -> context.getString(R.string.coupon_status_be_used)
            2 -> context.getString(R.string.coupon_status_expired)
            else -> context.getString(R.string.coupon_status_expired)
        }

    override fun getStatusColor(): Int = ContextCompat.getColor(context, R.color.gray_description)

    fun formatDate(time: String?): String {
        val date = DateUtils.parseDate(time)
        // The parsed milliseconds are divided by 1000 to get seconds, so 1500000 ms becomes 1500;
        // a null or unparseable time passes 0.
        val timeFormat = DateUtils.getSimpleFormat(if (date == null) 0 else date.time / 1000)
        return timeFormat
    }

    override fun openLink() {
    }

    override fun bind(model: CouponModule, index: Int) {
        this.model = model
        notifyChange()
    }

    var model: CouponModule? = null
}
