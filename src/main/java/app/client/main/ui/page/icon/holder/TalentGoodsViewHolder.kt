/*
 * Binds one goods item in a list: image, name, rounded price, an optional badge, a single row of
 * colour tags and the brand. findView looks up the child views once and installs the click
 * handler, setData fills them from a model, and bindColors reuses tag views across rebinds. The
 * click handler reads the goods field when clicked, so it acts on the most recently bound model.
 */
package app.client.main.ui.page.icon.holder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.common.ui.recycler.DebouncedClickListener
import app.base.adapter.holder.BaseViewHolder
import app.media.Analytics
import app.media.DeepLinkRouter
import app.util.ScreenUtils
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.ui.page.talent.goods.model.TalentGoodsModel
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.widget.FlowLayout

class TalentGoodsViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<TalentGoodsModel>(context, parent, R.layout.view_talent_goods) {

    var imageView: ICYDraweeView? = null
    var nameView: TextView? = null
    var priceView: TextView? = null
    var badgeView: TextView? = null
    var colorLayout: FlowLayout? = null
    var brandView: TextView? = null

    /**
     * Last bound model, used by the click handler and by the identity check in setData. It stays
     * null until the first bind, so a click before then passes a null link.
     */
    private var goods: TalentGoodsModel? = null

    override fun findView(itemView: View) {
        imageView = itemView.findViewById(R.id.view_talent_goods_image)
        nameView = itemView.findViewById(R.id.view_talent_goods_name)
        priceView = itemView.findViewById(R.id.view_talent_goods_price)
        badgeView = itemView.findViewById(R.id.view_talent_good_badge)
        colorLayout = itemView.findViewById(R.id.view_talent_good_colors)
        brandView = itemView.findViewById(R.id.view_talent_goods_brand)

        // Each click opens the bound item's link and then sends two separate analytics events.
        itemView.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                DeepLinkRouter.openUri(goods?.link, mContext)

                val event = Analytics.newEvent()
                event.setEventId("click_goods_dp")
                event.send()

                val event1 = Analytics.newEvent()
                event1.setEventId("click_suit_module")
                event1.putParam("module", "相关单品")
                event1.send()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun setData(data: TalentGoodsModel) {
        // Identity check: binding the same instance again skips all work, so in-place changes to
        // that object are not shown until a different instance is bound.
        if (this.goods === data) {
            return
        }
        this.goods = data

        // A missing image falls back to an empty URL string instead of dereferencing null.
        UIUtils.loadImageWithBgColorMedium(if (null == data.image) "" else data.image!!.image, imageView!!, 200)
        nameView!!.setText(data.name)
        // %.0f drops decimals with half-up rounding, so a price of 199.5 shows as ¥200 and 99.4 as
        // ¥99.
        priceView!!.setText("\u00A5" + String.format("%.0f", data.price))
        // The first badge, if any, is the one shown
        data.badge = if (data.badges.isEmpty() == false) data.badges[0] else 0
        // setData writes the chosen badge back into the model. Only codes 1 to 5 show it: badges
        // [3, 7] give 3 and a visible badge, while an empty list gives 0 and hides it. Colour and
        // text are still set when it is hidden.
        badgeView!!.setVisibility(if (data.badge >= 1 && data.badge <= 5) View.VISIBLE else View.GONE)
        badgeView!!.setBackgroundColor(data.getBadgeTipColor(mContext, data.badge))
        badgeView!!.setText(data.getBadgeName(mContext, data.badge))
        colorLayout?.setMaxLines(1)
        bindColors(data.colors)
        brandView!!.setText(data.brand)
    }

    /**
     * Reuses existing children, appends new tag views only when there are more colours than
     * children, and hides the surplus. With 4 children and 2 colours, the first two show text and
     * the last two become GONE. With 5 colours and 4 children, one TextView is added. Every child
     * is cast to TextView.
     */
    fun bindColors(colors: List<String>) {
        val margin = ScreenUtils.dpToPx(5.0f)
        val colorCount = colors.size
        val total = Math.max(colorCount, colorLayout!!.childCount)
        for (i in 0..total - 1) {
            var child: TextView
            if (i >= colorLayout!!.childCount) {
                child = TextView(mContext)
                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                lp.leftMargin = margin
                lp.rightMargin = margin
                child?.setTextSize(10f)
                child?.setTextColor(Color.parseColor("#333333"))
                child?.setBackgroundColor(Color.parseColor("#eaeaea"))
                child?.setPadding(ScreenUtils.dpToPx(5.0f), ScreenUtils.dpToPx(1.0f),
                        ScreenUtils.dpToPx(5.0f), ScreenUtils.dpToPx(1.0f))
                child?.setLayoutParams(lp)
                child?.setLines(1)
                child?.setEllipsize(TextUtils.TruncateAt.END)

                colorLayout!!.addView(child)
            } else {
                child = colorLayout!!.getChildAt(i) as TextView
            }

            if (i < colors.size) {
                // 只显示有颜色值的TextView
                child.setText(colors.get(i))
                child.setVisibility(View.VISIBLE)
            } else {
                child.setVisibility(View.GONE)
            }
        }
    }
}
