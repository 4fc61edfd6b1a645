/*
 * Builds a vertical stack of image panels from a FashionBalanceHotspotModel, each image carrying
 * an auto-sized text label placed by percentage coordinates. setData empties and rebuilds the
 * container only when the model or its first balance amount changes. It stores the model for
 * getBoundModel and openMoreLink, and ends with notifyChange. A tap on each image goes through
 * BalanceClickListener to DeepLinkRouter with that hotspot's link.
 */
package app.designer.fashion.holder

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import app.databinding.PanelBinding
import app.media.DeepLinkRouter

import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.ui.page.tab.fashion.model.BalanceHotspotModel
import com.teldanex.icy.ui.page.tab.fashion.model.FashionBalanceHotspotModel
import com.teldanex.icy.util.UIUtils
import com.yourdream.common.utils.StringUtils

import app.common.ui.recycler.DebouncedClickListener
import d.g.a.i0.f.viewmodel.BaseViewModel

import app.util.ScreenUtils

class BalanceHotspotHolder : BaseViewModel<PanelBinding, FashionBalanceHotspotModel>() {
    /**
     * Holds the last model bound by setData and stays null until the first bind.
     */
    private var boundModel: FashionBalanceHotspotModel? = null
    fun getBoundModel(): FashionBalanceHotspotModel? {
        return boundModel
    }


    override fun setData(model: FashionBalanceHotspotModel, pos: Int) {
        // Skip re-binding when the same model comes back with an unchanged balance amount
        if (boundModel == model && boundModel?.list?.getOrNull(0)?.textRect?.accountBalanceAmount == model.list.getOrNull(0)?.textRect?.accountBalanceAmount) {
            return
        }
        // The model is stored before the build so that a repeat bind of the same data returns
        // early. The container is emptied next so views from an earlier model don't pile up.
        boundModel = model

        binding.container.removeAllViews()

        // The inset is 10dp when hasMargin is set, else 0. It applies to both sides, so the usable
        // width is the screen width minus twice this value.
        val margin =ScreenUtils.dpToPx(if(model.hasMargin) 10f else 0f)

        (binding.container.layoutParams as LinearLayout.LayoutParams).leftMargin =margin
        (binding.container.layoutParams as LinearLayout.LayoutParams).rightMargin =margin
        // Only the width of these params is read, and it is the target width every image is scaled
        // to.
        val srcLayoutParams = ViewGroup.MarginLayoutParams(ScreenUtils.getScreenWidth()-margin*2, ViewGroup.LayoutParams.WRAP_CONTENT)
        model.list.forEachIndexed { index, hotspot ->
            if (hotspot.image != null) {
                // The image height is scaled by the factor that fits its width to the target
                // width, rounded to nearest. For example, a target of 1000px and a 750x500 image
                // give 1000/750*500 + 0.5 = 667.
                val expectedHeight = ((srcLayoutParams.width * 1f / hotspot.image!!.width) * hotspot.image!!.height + 0.5f).toInt()

                val frameLayout = FrameLayout(context)
                val draweeView = ICYDraweeView(context)

                UIUtils.loadImage(hotspot.image?.image, draweeView, 800)

                val accountBalance = AppCompatTextView(context)
                // The label text may grow or shrink between 3 and 120 in steps of 1 so it fits the
                // box the rect gives it.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(accountBalance, 3, 120, 1, 1)
                accountBalance.includeFontPadding = false
                accountBalance.gravity = Gravity.CENTER_VERTICAL
                // The label stays zero-sized unless the hotspot has both a textRect and a rect, so
                // without them it takes no space.
                val layoutParams = FrameLayout.LayoutParams(0, 0)
                val textRect = hotspot.textRect
                val rect = textRect?.rect
                if (textRect != null && rect != null) {
                    accountBalance.text = textRect.text
                    // The font size is halved and scaled by screen width over 375. For example,
                    // fontSize 28 on a 1080px-wide screen gives 14 * 2.88 = 40.32px.
                    accountBalance.setTextSize(TypedValue.COMPLEX_UNIT_PX, textRect.fontSize / 2f * (context.resources.displayMetrics.widthPixels / 375f))
                    accountBalance.setTextColor(StringUtils.parseColor(textRect.color, Color.WHITE))
                    // Rect coordinates are percentages of the image size
                    val height = Math.abs(rect.y1 - rect.y2)

                    // The label height is the rect's vertical span as a share of the scaled image
                    // height. For example, y1=20 and y2=30 on a 667px image give 667*10/100 =
                    // 66px.
                    layoutParams.height = (expectedHeight * height / 100f).toInt()
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // The smaller x and the smaller y give the top-left corner, so the rect may
                    // list its corners in either order. With y1=20 on a 667px image, the top
                    // margin is 133px.
                    val x = (srcLayoutParams.width * (if (rect.x1 > rect.x2) rect.x2 else rect.x1) / 100).toInt()
                    val y = (expectedHeight * (if (rect.y1 > rect.y2) rect.y2 else rect.y1) / 100).toInt()
                    layoutParams.leftMargin =x
                    layoutParams.topMargin = y
                }

                // The image is added at its exact computed size, and the label is added after it
                // so it draws on top.
                frameLayout.addView(draweeView, FrameLayout.LayoutParams(srcLayoutParams.width, expectedHeight))
                frameLayout.addView(accountBalance, layoutParams)

                val margin = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                // Spacing goes below every panel except the last, and its size is marginLeft read
                // as dp.
                if (index < model.list.size - 1) {
                    margin.bottomMargin = ScreenUtils.dpToPx(model.marginLeft.toFloat())
                }

                // The click handler sits on the image, not on the label or the frame.
                draweeView.setOnClickListener(BalanceClickListener(hotspot, this@BalanceHotspotHolder, srcLayoutParams, model))
                binding.container.addView(frameLayout, margin)
            }
        }

        // This runs only after a full rebuild, because the early return above skips it.
        notifyChange()
    }

    /**
     * This debounced handler opens its own hotspot's link with the holder's context.
     */
    class BalanceClickListener(private val model: BalanceHotspotModel, private val holder: BalanceHotspotHolder, params: ViewGroup.MarginLayoutParams, model1: FashionBalanceHotspotModel) : DebouncedClickListener() {
        override fun onSingleClick(v: View) {
            DeepLinkRouter.openUri(model.link, holder.context)
        }
    }

    /**
     * Before any bind, this passes a null link to the router.
     */
    fun openMoreLink() {
        DeepLinkRouter.openUri(boundModel?.moreLink, context)
    }

}
