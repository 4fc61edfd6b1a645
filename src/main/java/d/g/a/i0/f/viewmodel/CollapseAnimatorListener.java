/*
 * Ends a CollapsibleViewModel's animation when its animator finishes or is cancelled: it clears
 * the animating flag and, if the selection held by the given SelectionState differs from the view
 * model's currentSelection, syncs the selection. Start and repeat do nothing.
 */
package d.g.a.i0.f.viewmodel;

import android.animation.Animator;

import androidx.annotation.Nullable;

import app.ui.drag.SelectionState;

public class CollapseAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationCancel(@Nullable Animator animation) {
        // The flag is cleared first, so syncSelection runs with no animation marked in progress.
        CollapsibleViewModel.setAnimating(collapsibleViewModel, false);
        if (selectionState.getSelection() != collapsibleViewModel.currentSelection.getSelection()) {
            CollapsibleViewModel.syncSelection(collapsibleViewModel);
        }
    }

    @Override
    public void onAnimationRepeat(@Nullable Animator animation) {
    }

    @Override
    public void onAnimationStart(@Nullable Animator animation) {
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
        CollapsibleViewModel.setAnimating(collapsibleViewModel, false);
        if (selectionState.getSelection() != collapsibleViewModel.currentSelection.getSelection()) {
            CollapsibleViewModel.syncSelection(collapsibleViewModel);
        }
    }

    /**
     * Both fields are fixed at construction; one listener serves one view model.
     */
    public final CollapsibleViewModel collapsibleViewModel;
    public final SelectionState selectionState;

    public CollapseAnimatorListener(CollapsibleViewModel collapsibleViewModel, SelectionState selectionState) {
        this.collapsibleViewModel = collapsibleViewModel;
        this.selectionState = selectionState;
    }
}
