/*
 * Draws a filled triangle across the whole view, with its apex at the top centre and its base
 * along the bottom edge, in a fixed color from resources. TextView then draws its text over it.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

import com.teldanex.icy.R;

/**
 * 在文字后面绘制一个实心三角形
 */

public class SKUCancleTextView extends TextView {

    public Paint paint;
    public Path path;

    public SKUCancleTextView(Context context) {
        super(context);
        init();
    }

    public SKUCancleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SKUCancleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.cBCC0CC));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path field is reused on every draw, so it must be cleared first or each frame's
        // segments would pile onto the last one.
        path.reset();
        path.moveTo(getWidth() / 2, 0);
        path.lineTo(0, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth() / 2, 0);
        canvas.drawPath(path, paint);
        path.close();
        // Called after drawPath, so the text lands on top of the triangle.
        super.onDraw(canvas);
    }
}
