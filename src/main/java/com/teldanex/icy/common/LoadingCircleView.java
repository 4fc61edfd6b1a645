package com.teldanex.icy.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: an arc that grows, one step per redraw, until it closes into a circle. Each
 * closed circle is a period: the listener is told and, while running, a new period starts empty.
 */
public class LoadingCircleView extends View {

    /** Told each time the circle closes. */
    public interface PeriodFinishListener {
        void onFinish();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PeriodFinishListener periodFinishListener;
    /** Milliseconds between two redraws. */
    private int drawInterval = 10;
    /** Growth per redraw, in tenths of a percent of the circle. */
    private int percentIncrement = 10;
    /** Drawn part of the circle, in tenths of a percent. */
    private int progress;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            progress += percentIncrement;
            if (progress >= 1000) {
                progress = 0;
                if (periodFinishListener != null) {
                    periodFinishListener.onFinish();
                }
            }
            invalidate();
            postDelayed(this, drawInterval);
        }
    };

    public LoadingCircleView(Context context) {
        this(context, null);
    }

    public LoadingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.DKGRAY);
        setCircleWidth(5);
    }

    /** Stroke width in dp. */
    public void setCircleWidth(int width) {
        paint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
    }

    public void setDrawIntervalTimeTDecrement(int drawInterval) {
        this.drawInterval = drawInterval;
    }

    public void setCirclerPercentIncremental(int percentIncrement) {
        this.percentIncrement = percentIncrement;
    }

    public void setPeriodFinishListener(PeriodFinishListener periodFinishListener) {
        this.periodFinishListener = periodFinishListener;
    }

    /** Empties the circle. */
    public void setReset() {
        progress = 0;
    }

    public void start() {
        if (!running) {
            running = true;
            postDelayed(tick, drawInterval);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    public void startLoading() {
        start();
    }

    public void stopLoading() {
        stop();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, -90, progress * 360f / 1000, false, paint);
    }
}
