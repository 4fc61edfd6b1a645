package com.teldanex.icy.ui.page.products;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.products.overlap.OverLapPagerAdapter;
import app.products.overlap.OverLapViewListener;

/**
 * Stack of overlapping pages from an OverLapPagerAdapter. While running, after each start delay the
 * top page slides away and goes to the back of the stack, showing the next one; after the last
 * page the first comes round again.
 */
public class OverLapView extends FrameLayout {

    /** Handed to the adapter so it can reach the view. */
    public interface Listener {
    }

    private final List<View> pages = new ArrayList<>();
    private OverLapPagerAdapter adapter;
    private ValueAnimator animator;
    private View movingView;
    private int currentIndex;
    private long duration = 600L;
    private long startDelay = 1000L;
    private boolean running;

    public OverLapView(Context context) {
        super(context);
    }

    public OverLapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(OverLapPagerAdapter adapter) {
        stop();
        this.adapter = adapter;
        removeAllViews();
        pages.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            pages.add(adapter.getView(i, null, this));
        }
        // The first page goes on top.
        for (int i = pages.size() - 1; i >= 0; i--) {
            addView(pages.get(i));
        }
        currentIndex = 0;
        adapter.bindListener(new OverLapViewListener(this));
        adapter.onPageChanged(0);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    /** Starts turning the pages; a single page stays still. */
    public void start() {
        if (running || pages.size() < 2) {
            return;
        }
        running = true;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (movingView != null) {
                    float fraction = (float) animation.getAnimatedValue();
                    movingView.setTranslationX(-fraction * getWidth());
                    movingView.setAlpha(1f - fraction);
                }
            }
        });
        animator.addListener(new ChainAnimatorListener(this));
        animator.start();
    }

    public void stop() {
        running = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public static int getCurrentIndex(OverLapView view) {
        return view.currentIndex;
    }

    public static void setCurrentIndex(OverLapView view, int index) {
        view.currentIndex = index;
    }

    public static void advanceIndex(OverLapView view) {
        view.currentIndex++;
    }

    public static int getViewCount(OverLapView view) {
        return view.pages.size();
    }

    /** The page at index is the one that slides away next. */
    public static void moveViewAt(OverLapView view, int index) {
        view.movingView = view.pages.get(index);
    }

    /** The page that slid away goes to the back, and the adapter hears of the new top page. */
    public static void handleAnimationEnd(OverLapView view) {
        View moved = view.movingView;
        if (moved != null) {
            view.removeView(moved);
            moved.setTranslationX(0f);
            moved.setAlpha(1f);
            view.addView(moved, 0);
            view.movingView = null;
        }
        if (view.adapter != null) {
            view.adapter.onPageChanged(view.currentIndex);
        }
    }

    public static ValueAnimator getAnimator(OverLapView view) {
        return view.animator;
    }

    public static boolean isRunning(OverLapView view) {
        return view.running;
    }

    public static long getStartDelay(OverLapView view) {
        return view.startDelay;
    }
}
