/*
 * Listener attached to the scale-in of an added item. It reports the add as starting and as
 * finished to the item animator, and once the scale-in ends it schedules the shake 200 ms later.
 */
package com.teldanex.icy.ui.page.tab.me.adpter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Listens to the scale-in of an added item and shakes it afterwards.
 */
public final class TalentItemAddAnimator$animateAddImpl$1 extends AnimatorListenerAdapter {
    public final TalentItemAddAnimator this$0;
    public final RecyclerView.ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator $animation;

    public TalentItemAddAnimator$animateAddImpl$1(TalentItemAddAnimator animator, RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator animation) {
        super();
        this.this$0 = animator;
        this.holder = holder;
        this.view = view;
        this.$animation = animation;
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animator) {
        // Restores full size so that a cancelled scale-in does not leave the view shrunk.
        this.view.setScaleX(1.0F);
        this.view.setScaleY(1.0F);
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animator) {
        // Detaches itself because view.animate() returns the same animator for this view, so a
        // later animation on the view would otherwise call back here again.
        this.$animation.setListener(null);
        this.this$0.dispatchAddFinished(this.holder);
        // Moves the pivot back to the centre from the top edge used by the scale-in.
        this.view.setPivotX((float)this.view.getWidth() / 2.0F);
        this.view.setPivotY((float)this.view.getHeight() / 2.0F);
        this.view.postDelayed(new TalentItemAddAnimator$animateAddImpl$1$onAnimationEnd$1(this), 200L);
    }

    @Override
    public void onAnimationStart(@NonNull Animator animator) {
        this.this$0.dispatchAddStarting(this.holder);
    }
}
