/*
 * Draws a blurred rounded-rectangle shadow with Paint.setShadowLayer behind the children of a
 * FrameLayout. A colour and an offset can be changed at any time, and each change redraws the
 * view. The blur radius, the inset of the shadow rectangle, the corner radius and the padding all
 * use the same 4dp value.
 */
package com.teldanex.icy.ui.custom.kotlin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

/**
 * FrameLayout that draws a blurred shadow of its own bounds behind its children. A shadow colour
 * of 0 draws no shadow.
 */
class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowRect = RectF()
    /**
     * 4dp converted to pixels, for example 12px at a density of 3.
     */
    private val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
    private var shadowColor = Color.TRANSPARENT
    private var offsetX = 0f
    private var offsetY = 0f

    init {
        // ViewGroups skip onDraw by default, so without this the shadow would never be drawn.
        setWillNotDraw(false)
        // The blur of a shadow layer is drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // The padding keeps the children inside the margin the blur needs, so the shadow shows
        // around them.
        val pad = radius.toInt()
        setPadding(pad, pad, pad, pad)
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
        invalidate()
    }

    fun setShadowOffset(dx: Float, dy: Float) {
        offsetX = dx
        offsetY = dy
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (shadowColor != Color.TRANSPARENT) {
            shadowPaint.color = Color.TRANSPARENT
            shadowPaint.setShadowLayer(radius, offsetX, offsetY, shadowColor)
            // The rectangle is inset by the blur radius, so a blur with no offset stays inside the
            // view's bounds.
            shadowRect.set(radius, radius, width - radius, height - radius)
            shadowPaint.color = Color.WHITE
            canvas.drawRoundRect(shadowRect, radius, radius, shadowPaint)
        }
        // The shadow is drawn before FrameLayout's own drawing; the children are drawn later, in
        // dispatchDraw, so they appear on top of it.
        super.onDraw(canvas)
    }
}
