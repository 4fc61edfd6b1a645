/*
 * Each smoothScrollToPosition call builds a fresh LinearSmoothScroller, whose per-pixel speed
 * comes from the millisPerInch given at construction.
 */
package com.yourdream.common.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** Vertical LinearLayoutManager whose smooth scrolls take the given milliseconds per inch. */
public class SpeedyLinearLayoutManager extends LinearLayoutManager {
    private final float millisPerInch;

    public SpeedyLinearLayoutManager(Context context, float millisPerInch) {
        super(context);
        this.millisPerInch = millisPerInch;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel. 25 ms per inch on a 480 dpi screen gives
                // about 0.052 ms per pixel, and a larger millisPerInch scrolls more slowly.
                return millisPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
