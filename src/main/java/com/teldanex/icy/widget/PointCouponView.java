/*
 * Draws a coupon badge sized from its measured height. The badge is a rounded outline with a
 * semicircular notch cut into each side, a beige fill below the line joining the notch tips, a
 * bold value string above a divider and a smaller limit string below it. onMeasure fixes the width
 * at 1.5 times the height. Each onDraw recomputes every size from that height, builds the fill
 * path, then resets the same Path and builds the outline. One Paint serves for both fill and
 * stroke, so each pass sets its style and colour first.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description: 通用优惠券积分view
 */
public class PointCouponView extends View {
    /**
     * The width is always this multiple of the height spec's size; the width spec is ignored.
     */
    public float widthRatio = 1.5f;
    public int padding = 0;
    public int strokeWidth = 3;
    /**
     * Field initialisers run in order, so this reads the strokeWidth and padding declared above: 3
     * / 2 + 0 gives 1. updateDimensions and onDraw replace the value.
     */
    public int inset = strokeWidth / 2 + padding;

    public Paint strokePaint;
    public Paint textPaint;

    public Path path;
    //dp
    public float radius = 30;
    public float tabHeight = 20;
    public float notchSize = 45;

    //用于计算画圆的控制点，这里是手算好的
    public float controlOffset = notchSize * 0.5522848f;

    public float density;
    //控件的测量宽高
    public int width;
    public int height;

    public String limitText = "";
    public String valueText = "";

    public float valueTextSize;
    public float limitTextSize;

    public float dividerY;
    public float limitTextY;

    public void initPaints() {
        strokePaint = new Paint();
        strokePaint.setColor(Color.parseColor("#333333"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);

        path = new Path();

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);

        // Display density, which updateDimensions later divides the height-based sizes by.
        density = getDensity(getContext());
    }

    /**
     * Traces clockwise from the top-left: rounded top corners, the right edge down to the right
     * notch, the notch as two cubics reaching notchSize inward, the rounded bottom corners, then
     * the left notch back upward. With height 100, density 2 and inset 7, the right notch spans y
     * 25 to 68 and reaches in to x 121.5 at y 46.5.
     */
    public final void buildOutline() {
        path.moveTo(inset, inset + radius);
        // quadTo with the corner as its control point rounds each corner over radius pixels.
        path.quadTo(inset, inset, inset + radius, inset);
        path.lineTo(width - inset - radius, inset);
        path.quadTo(width - inset, inset, width - inset, inset + radius);
        //画右边的缺角
        path.lineTo(width - inset, height - inset - radius - notchSize * 2 - tabHeight);
        path.cubicTo(width - inset - controlOffset, height - inset - radius - notchSize * 2 - tabHeight,
                width - inset - notchSize, height - inset - radius - notchSize - tabHeight - controlOffset,
                width - inset - notchSize, height - inset - radius - notchSize - tabHeight);
        path.cubicTo(width - inset - notchSize, height - inset - radius - notchSize - tabHeight + controlOffset,
                width - inset - controlOffset, height - inset - radius - tabHeight,
                width - inset, height - inset - radius - tabHeight);
        //下方两个圆角
        path.lineTo(width - inset, height - inset - radius);
        path.quadTo(width - inset, height - inset,
                width - inset - radius, height - inset);
        path.lineTo(inset + radius, height - inset);
        path.quadTo(inset, height - inset, inset, height - inset - radius);
        //画左边的缺角
        path.lineTo(inset, height - inset - radius - tabHeight);
        path.cubicTo(inset + controlOffset, height - inset - radius - tabHeight,
                inset + notchSize, controlOffset + (height - inset - radius - notchSize - tabHeight),
                inset + notchSize, height - inset - radius - notchSize - tabHeight);
        path.cubicTo(inset + notchSize, height - inset - radius - notchSize - tabHeight - controlOffset,
                inset + controlOffset, height - inset - radius - notchSize * 2 - tabHeight,
                inset, height - inset - radius - notchSize * 2 - tabHeight);
        //左上角
        path.lineTo(inset, inset + radius);
    }

    /**
     * Outlines only the lower band and closes it into the area the fill covers. It runs from the
     * right notch tip down that notch's lower half, around the bottom, up the left side, then
     * along the left notch's lower half to its tip and straight back across.
     */
    public final void buildInnerOutline() {
        //右边的缺角
        path.moveTo(width - inset - notchSize, height - inset - radius - notchSize - tabHeight);
        path.cubicTo(width - inset - notchSize, height - inset - radius - notchSize - tabHeight + controlOffset,
                width - inset - controlOffset, height - inset - radius - tabHeight,
                width - inset, height - inset - radius - tabHeight);

        //下方两个圆角
        path.lineTo(width - inset, height - inset - radius);
        path.quadTo(width - inset, height - inset,
                width - inset - radius, height - inset);
        path.lineTo(inset + radius, height - inset);
        path.quadTo(inset, height - inset, inset, height - inset - radius);
        path.lineTo(inset, height - inset - radius - tabHeight);
        //左边的缺角
        path.cubicTo(inset + controlOffset, height - inset - radius - tabHeight,
                inset + notchSize, controlOffset + (height - inset - radius - notchSize - tabHeight),
                inset + notchSize, height - inset - radius - notchSize - tabHeight);
        path.lineTo(width - inset - notchSize, height - inset - radius - notchSize - tabHeight);
        path.close();
    }

    public final void updateDimensions() {
        // All sizes scale with the measured height. At height 100 px and density 2: padding is
        // (int)(5 + 0.5) = 5, inset is 4 / 2 + 5 = 7, radius 15, tabHeight 10 and notchSize 21.5.
        padding = (int) (height * 0.1f / density + 0.5);
        strokeWidth = 4;
        inset = strokeWidth / 2 + padding;
        radius = height * 0.3f / density;
        tabHeight = height * 0.2f / density;
        notchSize = height * 0.43f / density;
        // 0.5522848 is the usual cubic Bézier factor for a quarter circle, so each notch's two
        // cubics form a half circle of radius notchSize; 21.5 gives about 11.87.
        controlOffset = notchSize * 0.5522848f;

        // Text layout in pixels: at height 100, dividerY is about 61.4, the limit band is about
        // 36.8 tall, the value text is 41 and the limit text is 15.
        dividerY = height * 0.61403507f;
        limitTextY = height * 0.36842105f;
        valueTextSize = height * 0.41f;
        limitTextSize = height * 0.15f;
    }

    public final float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes are recomputed on every draw, so they depend on the height from the last measure,
        // which is 0 before any measure.
        updateDimensions();

        path.reset();
        // Fill pass. The fill sits one stroke width plus padding inside the edge, 4 + 5 = 9 in the
        // example, so the outline drawn next covers its border.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor("#ECDDBA"));
        inset = strokeWidth + padding;
        buildInnerOutline();
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Stroke pass. The inset goes back to half the stroke width plus padding, truncated to
        // int, and the path is rebuilt from empty.
        inset = (int) (strokeWidth / 2f + padding);
        strokePaint.setColor(Color.parseColor("#333333"));
        strokePaint.setStyle(Paint.Style.STROKE);
        buildOutline();
        canvas.drawPath(path, strokePaint);


        int msgTextLeft = 0;
        int msgTextTop = 0;

        textPaint.setTextSize(valueTextSize);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Centres the text horizontally in the width minus padding: at width 150, padding 5 and a
        // text 60 wide, x = (int)(72.5 - 30) = 42.
        msgTextLeft = (int) ((width - padding) / 2F - textPaint.measureText(valueText) / 2F);
        // Subtracting half of descent plus ascent puts the glyphs' vertical middle at the centre
        // of the band above dividerY; the result is then shifted down by padding.
        msgTextTop = (int) (dividerY / 2F - (textPaint.descent() + textPaint.ascent()) / 2F + padding);
        canvas.drawText(valueText, msgTextLeft, msgTextTop,
                textPaint);

        textPaint.setTextSize(limitTextSize);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        msgTextLeft = (int) ((width - padding) / 2F - textPaint.measureText(limitText) / 2F);
        // Same centring, inside the band of height limitTextY that starts at dividerY, shifted up
        // by padding.
        msgTextTop = (int) (limitTextY / 2F - (textPaint.descent() + textPaint.ascent()) / 2F + dividerY - padding);
        canvas.drawText(limitText, msgTextLeft, msgTextTop,
                textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size of the height spec is used, so an UNSPECIFIED spec with size 0 gives a 0
        // by 0 view.
        final int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int viewWidth = (int) (widthRatio * viewHeight);

        setMeasuredDimension(viewWidth, viewHeight);
        // Stored for onDraw, which derives every dimension from them.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    /**
     * Both setters store the string and invalidate, so the next draw shows it. No remeasure is
     * requested, since the size depends only on the height.
     */
    public void setLimit(String limitText) {
        this.limitText = limitText;
        this.invalidate();
    }

    public void setValue(String text) {
        this.valueText = text;
        this.invalidate();
    }

    public PointCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public PointCouponView(Context context) {
        super(context);
        initPaints();
    }
}
