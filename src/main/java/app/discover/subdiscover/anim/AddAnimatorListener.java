/*
 * Drives the end of the slide-in add animation that DiscoverItemAnimator starts for a freshly
 * added article row. On start it reports the add as starting. On end it detaches itself, reports
 * the add as finished, centres the view's pivot and posts a ShakeRunnable 200 ms later; that
 * runnable reads itemView and itemAnimator back from this listener.
 */
package app.discover.subdiscover.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AddAnimatorListener extends AnimatorListenerAdapter {

    public final DiscoverItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimator viewAnimator;
    public final View itemView;

    public AddAnimatorListener(DiscoverItemAnimator discoverItemAnimator, RecyclerView.ViewHolder viewHolder, ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.itemAnimator = discoverItemAnimator;
        this.holder = viewHolder;
        this.viewAnimator = viewPropertyAnimator;
        this.itemView = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        // Detaching keeps a later animation on the same view's ViewPropertyAnimator from calling
        // back into this listener.
        this.viewAnimator.setListener(null);
        this.itemAnimator.dispatchAddFinished(this.holder);
        View view = this.itemView;
        // The pivot moves to the view's centre: for example, a 300 × 160 view gets pivot (150,
        // 80).
        view.setPivotY(view.getHeight() / 2.0f);
        View view1 = this.itemView;
        view1.setPivotX(view1.getWidth() / 2.0f);
        this.itemView.postDelayed(new ShakeRunnable(this), 200L);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        this.itemAnimator.dispatchAddStarting(this.holder);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }
}
