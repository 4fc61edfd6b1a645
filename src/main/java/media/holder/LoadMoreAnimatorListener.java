/*
 * Keeps a load-more holder's text in step with its model during an animation. At the start it
 * shows the loading text for state 0 and the idle text otherwise, using the state the animation
 * was created for. At the end or on cancel it clears the holder's animating flag. If the holder's
 * current model state has changed since then, it reloads the state so the newer state is shown.
 */
package media.holder;

import android.animation.Animator;

import com.teldanex.icy.ui.page.media.model.OverScrollLoadMoreVhModel;

public class LoadMoreAnimatorListener implements Animator.AnimatorListener {
    public final LoadMoreViewHolder holder;
    public final OverScrollLoadMoreVhModel model;

    public LoadMoreAnimatorListener(LoadMoreViewHolder holder, OverScrollLoadMoreVhModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (model.getState() == 0) {
            holder.showLoadingState();
        } else {
            holder.showIdleState();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.animating = false;
        if (model.getState() != holder.loadModel.getState()) {
            LoadMoreViewHolder.reloadState(holder);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        holder.animating = false;
        if (model.getState() != holder.loadModel.getState()) {
            LoadMoreViewHolder.reloadState(holder);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
