/*
 * Animator listener that, once the animation it is attached to ends, detaches the target view from
 * whatever ViewGroup currently holds it.
 */
package com.teldanex.icy.ui.custom.tinder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** 动画结束后将目标 View 从其父布局中移除 */
public class RemoveViewListener extends AnimatorListenerAdapter {
    private final View targetView;

    public RemoveViewListener(TinderCardView cardView, View targetView) {
        this.targetView = targetView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ViewGroup parent = (ViewGroup) targetView.getParent();
        // The parent is null once the view has already been detached, so a second end callback
        // does nothing.
        if (parent != null) {
            parent.removeView(targetView);
        }
    }

}
