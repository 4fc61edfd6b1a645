/*
 * Moves the OverLapView views on each repeat of a repeating animator. It advances the shared
 * index, wraps it to 0 at the view count, then moves the view at the new index. This is the
 * reverse order of ChainAnimatorListener's start handling.
 */
package com.teldanex.icy.ui.page.products;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 重复监听
 */
public class RepeatListener extends AnimatorListenerAdapter {

    public final OverLapView overLapView;

    public RepeatListener(OverLapView overLapView) {
        this.overLapView = overLapView;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        OverLapView.advanceIndex(overLapView);//每一轮动画完毕,由下一轮接着,进行下一次的移动
        if (OverLapView.getCurrentIndex(overLapView) == OverLapView.getViewCount(overLapView))//当前view的index达到了view数量的上限,由index清零
        {
            OverLapView.setCurrentIndex(overLapView, 0);
        }
        // Because the index advanced first, with 3 views and index 2 on entry, the view moved is
        // the one at index 0.
        OverLapView.moveViewAt(this.overLapView, OverLapView.getCurrentIndex(overLapView));
    }
}
