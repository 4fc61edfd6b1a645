/*
 * Animator listener whose end callback does nothing; PublishOptionDialog attaches it to its
 * fade-in.
 */
package com.teldanex.icy.ui.page.tab.community;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * 空动画监听
 */

public final class EmptyAnimListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animator) {
    }
}
