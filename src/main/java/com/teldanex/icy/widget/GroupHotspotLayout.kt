/*
 * Lays a clickable link layer over a background picture. setHotspot sizes the layout to the given
 * width at the picture's aspect ratio, then places one image view and one text view per link,
 * using rectangles given as percentages of the layout. After setHotspot, both containers hold one
 * child per link in link order, so loadLinkImage and setLinkText find a link's views by its index.
 * Taps on the background go to clickListener, while taps on a positioned link image reach
 * rectClickListener.onRectClick with that link's index.
 */
package com.teldanex.icy.widget

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ui.recycler.DebouncedClickListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.ui.page.tab.fashion.model.GroupHotspotModel
import com.teldanex.icy.util.UIUtils
import com.yourdream.common.utils.StringUtils
import kotlin.math.abs

/**
 * 热点图FrameLayout，包含链接图片
 */
class GroupHotspotLayout(context: Context) : FrameLayout(context) {
    private val hotspotImage: ICYDraweeView = ICYDraweeView(context)
    private val linkImageContainer: FrameLayout = FrameLayout(context)
    private val linkTextContainer: FrameLayout = FrameLayout(context)

    /**
     * Add order sets drawing order: later children draw over earlier ones, so texts sit above link
     * images, which sit above the background.
     */
    init {
        addView(hotspotImage)
        addView(linkImageContainer)
        addView(linkTextContainer)
    }

    /**
     * Kept so that loadLinkImage and setLinkText can map an index back to its link model.
     */
    private var hotspot: GroupHotspotModel? = null
    var clickListener: View.OnClickListener? = null
    var rectClickListener: RectClickListener? = null

    fun setHotspot(hotspot: GroupHotspotModel?, width: Int, clickListener: View.OnClickListener? = null, rectClickListener: RectClickListener? = null) {
        // With no model or no image, the call returns early and the previous hotspot, listeners
        // and views stay as they were.
        if (hotspot?.image == null) {
            return
        }
        this.hotspot = hotspot
        this.clickListener = clickListener
        this.rectClickListener = rectClickListener
        // Creates params when the view has none yet, so that width and height can be assigned
        // below.
        layoutParams = layoutParams ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.width = width
        val s = layoutParams
        // Height keeps the picture's aspect ratio, rounded to the nearest pixel: width 1080 with a
        // 750 x 1000 picture gives 1080 / 750 * 1000 + 0.5 = 1440.5, stored as 1440.
        layoutParams.height = (width * 1f / hotspot.image!!.width * hotspot.image!!.height + 0.5f).toInt()
        hotspotImage.setDefheight(width, hotspot.image!!.width, hotspot.image!!.height)
        hotspotImage.setOnClickListener(this.clickListener)
        // Both containers are emptied so that, after the loop, child n in each belongs to link n.
        linkImageContainer.removeAllViews()
        linkTextContainer.removeAllViews()
        if (hotspot.links != null) {
            for ((index, linkModel) in hotspot.links!!.withIndex()) {
                // A link without a rect keeps these wrap-content params and gets no listener or
                // image, but it is still added so that later indexes stay aligned.
                var lp: MarginLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val linkImage = ICYDraweeView(context)
                val hierarchy = GenericDraweeHierarchyBuilder.newInstance(ICYApplication.baseContext.resources)
                        .setPlaceholderImage(ContextCompat.getDrawable(context, R.drawable.cube)!!, ScalingUtils.ScaleType.CENTER).build()
                hierarchy?.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                linkImage.hierarchy = hierarchy
                if (linkModel.rect != null) {
                    val rect = linkModel.rect!!
                    // Rect values are percentages, and either corner may come first: with width
                    // 1080, x1 = 40 and x2 = 10, the view is 1080 * 30 / 100 = 324 px wide, and
                    // its left margin uses the smaller x, 1080 * 10 / 100 = 108 px.
                    lp = FrameLayout.LayoutParams((s.width * abs(rect.x1 - rect.x2) / 100).toInt(), (s.height * abs(rect.y1 - rect.y2) / 100).toInt())
                    lp.leftMargin = ((if (rect.x1 > rect.x2) s.width * rect.x2 else s.width * rect.x1) / 100).toInt()
                    lp.topMargin = ((if (rect.y1 > rect.y2) s.height * rect.y2 else s.height * rect.y1) / 100).toInt()
                    linkImage.setOnClickListener(HotspotClickListener(index, this, rectClickListener))
                    UIUtils.loadImage(linkModel.image?.image, linkImage, 400)
                }
                linkImageContainer.addView(linkImage, lp)

                val linkText = TextView(context)
                linkText.gravity = Gravity.CENTER
                // Without a text rect, the TextView is still added at zero size to keep the index
                // alignment.
                var textLp: MarginLayoutParams = FrameLayout.LayoutParams(0, 0)
                val textRect = linkModel.textRect
                if (textRect != null && textRect.rect != null) {
                    val rect = linkModel.textRect!!.rect!!
                    linkText.text = linkModel.textRect?.text
                    linkText.width = (s.width * abs(rect.x1 - rect.x2) / 100).toInt()
                    linkText.height = (s.height * abs(rect.y1 - rect.y2) / 100).toInt()
                    // The given size is halved and scaled by screen width over 375: size 28 on a
                    // 1080 px wide screen gives 14 * 2.88 = 40.32 px.
                    val fontSize = linkModel.textRect!!.fontSize / 2.0f * (context.resources.displayMetrics.widthPixels / 375f)
                    linkText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                    linkText.setTextColor(StringUtils.parseColor(linkModel.textRect!!.color, Color.WHITE))

                    textLp = FrameLayout.LayoutParams((s.width * abs(rect.x1 - rect.x2) / 100).toInt(), (s.height * abs(rect.y1 - rect.y2) / 100).toInt())
                    textLp.leftMargin = ((if (rect.x1 > rect.x2) s.width * rect.x2 else s.width * rect.x1) / 100).toInt()
                    textLp.topMargin = ((if (rect.y1 > rect.y2) s.height * rect.y2 else s.height * rect.y1) / 100).toInt()
                }
                linkTextContainer.addView(linkText, textLp)
            }
        }
        // The tag remembers the loaded URL, so calling setHotspot again with the same picture
        // skips reloading the background.
        if (hotspotImage.tag != hotspot.image?.image) {
            hotspotImage.tag = hotspot.image?.image
            UIUtils.loadImageWithBgColorMedium(hotspot.image?.image, hotspotImage, 800)
        }
    }

    fun loadLinkImage(index: Int, image: ImageModel?) {
        // Does nothing for a null image, a missing link list or an index past the last link.
        if (image == null || hotspot?.links == null || index >= hotspot!!.links!!.size) {
            return
        }
        // Stores the image on the link model as well as loading it; the as? cast below gives null
        // if the child at that index is not an ICYDraweeView.
        hotspot?.links?.get(index)?.image = image
        val imageUrl = image.image

        val childAt = linkImageContainer.getChildAt(index)
        UIUtils.loadImage(imageUrl, childAt as? ICYDraweeView, 400)
    }

    /**
     * 设置链接文字
     */
    fun setLinkText(index: Int) {
        // Also checks the container, so nothing happens if setHotspot has not yet built enough
        // text views.
        if (hotspot?.links == null || index >= hotspot!!.links!!.size || index >= linkTextContainer.childCount) {
            return
        }
        val childAt = linkTextContainer.getChildAt(index)
        if (childAt is TextView) {
            // Reads the text again from the model, so a change made to the link's text rect since
            // setHotspot shows up here.
            childAt.text = hotspot?.links?.get(index)?.textRect?.text
        }
    }

    /**
     * 热点图点击事件
     */
    private class HotspotClickListener(private val index: Int, layout: GroupHotspotLayout,
                                       rectClickListener: GroupHotspotLayout.RectClickListener?) : DebouncedClickListener() {

        /**
         * Set in init from the constructor argument and read on each debounced click.
         */
        private val rectClickListener: GroupHotspotLayout.RectClickListener?
        override fun onSingleClick(view: View) {
            rectClickListener?.onRectClick(view, index)
        }

        init {
            this.rectClickListener = rectClickListener
        }
    }

    /**
     * Calling onClick directly, for example when this is set as a plain OnClickListener, reports
     * index 0; link images instead go through HotspotClickListener, which passes their real index.
     */
    abstract class RectClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            onRectClick(view, 0)
        }

        /**
         * 链接点击事件
         */
        abstract fun onRectClick(view: View?, index: Int)
    }
}
