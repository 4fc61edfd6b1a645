/*
 * Formats the VIP header values from VipHeaderModel for data binding. Each getter reads model, so
 * setData must run before the binding reads them.
 */
package app.vip.center.ui

import app.databinding.ItemHeaderBinding
import d.g.a.i0.f.viewmodel.BaseViewModel
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.tab.me.vh.UserInfoVH
import com.teldanex.icy.ui.page.vip.center.model.VipHeaderModel
import com.yourdream.common.utils.StringUtils

class VipHeaderHolder : BaseViewModel<ItemHeaderBinding, VipHeaderModel>() {

    lateinit var model: VipHeaderModel

    /**
     * Negative points show as "0". Any other value goes to the rounding helper with 2 decimal
     * places.
     */
    val pointsText: String
        get() = if (model.points >= 0) StringUtils.roundingDoubleWithoutTrailingZeros(
            model.points,
            2
        ) else "0"

    /**
     * A missing vip counts as 0.
     */
    val currentAmountText: String
        get() = StringUtils.roundingDoubleWithoutTrailingZeros((model.vip?.currentAmount ?: 0f).toDouble(), 2)

    val vipLevelText: String
        get() = "${UserInfoVH.getVipLevel(model.level)}${context.getString(R.string.string_vip)}"

    /**
     * Adds the prefix "NO.2" and drops the id's first character, so id 12345 gives NO.22345.
     */
    val userIdText: String
        get() = "NO.2${model.userInfo?.userId?.toString()?.substring(1)}"

    val vipResource: Int
        get() = UserInfoVH.getVipResource(model.level)

    override fun setData(model: VipHeaderModel, position: Int) {
        this.model = model
        notifyChange()
    }
}
