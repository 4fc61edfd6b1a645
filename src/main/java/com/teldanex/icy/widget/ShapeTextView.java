/*
 * A TextView that paints a rectangle behind its text, with a fill color, one corner radius or four
 * separate ones, and an optional dashed stroke. The values are read from styled attributes when
 * the view is built. Fill color, stroke color and stroke width can be changed later, each setter
 * asking for a redraw, and onDraw rebuilds the shape from the current fields and the measured size
 * before the text is drawn.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.teldanex.icy.StyleableAttrs;

public class ShapeTextView extends TextView {
    protected int cornerRadius;
    protected int radiusBottomLeft;
    protected int radiusBottomRight;
    protected int radiusTopLeft;
    protected int radiusTopRight;
    protected int fillColor;
    protected int strokeColor;
    protected int strokeWidth;
    protected int dashWidth;
    protected int dashGap;

    public ShapeTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    protected void initAttributes(Context context, AttributeSet attributeSet) {
        // Values are read by index: 0 to 4 are the radii, 5 the fill, 6 the stroke width, 7 the
        // stroke color, 8 and 9 the dash width and gap; an attribute that is not set gives 0.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.ShapeTextView);

        try {
            cornerRadius = attributes.getDimensionPixelSize(0, 0);
            radiusBottomLeft = attributes.getDimensionPixelSize(1, 0);
            radiusBottomRight = attributes.getDimensionPixelSize(2, 0);
            radiusTopLeft = attributes.getDimensionPixelSize(3, 0);
            radiusTopRight = attributes.getDimensionPixelSize(4, 0);

            fillColor = attributes.getColor(5, 0);

            strokeColor = attributes.getColor(7, 0);
            strokeWidth = attributes.getDimensionPixelSize(6, 0);

            dashWidth = attributes.getDimensionPixelSize(8, 0);
            dashGap = attributes.getDimensionPixelSize(9, 0);
        } finally {
            // In a finally block, so the TypedArray is returned even when a read throws.
            attributes.recycle();
        }
    }

    protected void drawShape(Canvas canvas) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // A nonzero single radius wins: with cornerRadius 8 all four corners are 8 and the
        // separate radii are ignored. Otherwise the array gives x and y pairs for top-left,
        // top-right, bottom-right and bottom-left.
        if (cornerRadius != 0) {
            gradientDrawable.setCornerRadius(cornerRadius);
        } else {
            gradientDrawable.setCornerRadii(new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft});
        }
        // The shape covers the whole measured view.
        gradientDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
        gradientDrawable.setColor(fillColor);

        // A dash width of 0 draws a solid stroke.
        gradientDrawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        gradientDrawable.draw(canvas);
    }

    public void setSolidColor(int color) {
        fillColor = color;
        // The redraw rebuilds the shape with the new value in onDraw.
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shape is drawn before the text so the text stays on top.
        drawShape(canvas);

        super.onDraw(canvas);
    }
}
