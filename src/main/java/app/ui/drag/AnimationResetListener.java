/*
 * Animator listener tied to one ItemHeightVH holder and a shared SelectionState. When an animation
 * ends or is cancelled it clears the holder's in-animation flag, then calls resetHeight if the
 * holder's item type no longer equals the current selection. Start and repeat events are ignored.
 */
package app.ui.drag;

import android.animation.Animator;

public class AnimationResetListener implements Animator.AnimatorListener {

    final SelectionState selectionState;
    final ItemHeightVH outer;

    public AnimationResetListener(ItemHeightVH vh, SelectionState selectionState) {
        outer = vh;
        this.selectionState = selectionState;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        outer.setInAnimation(false);

        if (selectionState.getSelection() != outer.getItem().getType()) {
            outer.resetHeight();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        outer.setInAnimation(false);

        if (selectionState.getSelection() != outer.getItem().getType()) {
            outer.resetHeight();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
