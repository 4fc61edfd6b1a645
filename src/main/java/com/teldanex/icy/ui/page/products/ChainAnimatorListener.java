/*
 * Drives an OverLapView animation loop. When the animator starts, it moves the view at the current
 * index, then advances the index and wraps it to 0 at the view count. When the animator ends, it
 * lets OverLapView handle the end. It then restarts the same animator after the start delay, as
 * long as the animator exists and isRunning is true.
 */
package com.teldanex.icy.ui.page.products;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 链式监听器
 */
public class ChainAnimatorListener extends AnimatorListenerAdapter {

    public final OverLapView overLapView;

    public ChainAnimatorListener(OverLapView overLapView) {
        this.overLapView = overLapView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The move uses the index before it advances, so each start moves the view the index
        // pointed at on entry.
        OverLapView.moveViewAt(this.overLapView, OverLapView.getCurrentIndex(overLapView));
        OverLapView.advanceIndex(overLapView);
        // With 3 views, index 2 advances to 3 and is reset to 0, keeping the index within 0..2.
        if (OverLapView.getCurrentIndex(overLapView) == OverLapView.getViewCount(overLapView))//当前view的index达到了view数量的上限,由index清零
        {
            OverLapView.setCurrentIndex(overLapView, 0);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        OverLapView.handleAnimationEnd(overLapView);
        // Clearing the animator or the running flag is what breaks the loop; otherwise every end
        // starts the next round with the delay applied again.
        if (OverLapView.getAnimator(overLapView) != null && OverLapView.isRunning(overLapView)) {
            OverLapView.getAnimator(overLapView).setStartDelay(OverLapView.getStartDelay(overLapView));
            OverLapView.getAnimator(overLapView).start();
        }
    }
}
