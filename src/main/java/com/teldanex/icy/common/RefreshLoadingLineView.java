/*
 * Draws a single vertical line through the horizontal center of the view, from the top edge down
 * to 35dp above the bottom. Each of the three constructors prepares the shared paint before any
 * drawing happens.
 */
package com.teldanex.icy.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.teldanex.icy.R;

import app.util.ScreenUtils;

public class RefreshLoadingLineView extends View {
    public Paint paint;
    public RefreshLoadingLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RefreshLoadingLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public RefreshLoadingLineView(Context context) {
        super(context);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.gray_1e1e1e));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The x coordinate uses integer division, so on an odd width such as 101 the line sits at
        // x = 50; the end y leaves 35dp clear at the bottom.
        canvas.drawLine(getWidth()/2,0,getWidth()/2,getHeight()- ScreenUtils.dpToPx(35),paint);
        super.onDraw(canvas);
    }
}
