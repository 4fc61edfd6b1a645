package d.g.a.i0.f.viewmodel;

import androidx.annotation.NonNull;

import app.databinding.SimpleCardBinding;
import app.ui.drag.SelectionState;

/**
 * The "drag for more" card at the end of a horizontal goods list. Its state follows the drag
 * (1 once the list is pulled far enough to open the link, 0 otherwise) and its arrow turns to
 * show it. One instance is shared by the card holders of a list; a state change during the turn
 * is caught up when the turn ends.
 */
public class CollapsibleViewModel extends BaseViewModel<SimpleCardBinding, SelectionState> {
    public final SelectionState currentSelection = new SelectionState();
    private boolean animating;

    @Override
    public void setData(@NonNull SelectionState data, int position) {
        // The card shows the shared state only.
    }

    @Override
    public void onBind() {
        binding.image.setRotation(arrowRotation(currentSelection.getSelection()));
    }

    /** The drag state changed. */
    public void setHeight(int state) {
        select(state);
    }

    public void select(int position) {
        currentSelection.setSelection(position);
        if (!animating) {
            syncSelection(this);
        }
    }

    public static void setAnimating(CollapsibleViewModel viewModel, boolean animating) {
        viewModel.animating = animating;
    }

    /** Turns the arrow to the current state. */
    public static void syncSelection(CollapsibleViewModel viewModel) {
        if (viewModel.binding == null) {
            return;
        }
        SelectionState target = new SelectionState();
        target.setSelection(viewModel.currentSelection.getSelection());
        viewModel.animating = true;
        viewModel.binding.image.animate()
                .rotation(arrowRotation(target.getSelection()))
                .setDuration(200)
                .setListener(new CollapseAnimatorListener(viewModel, target))
                .start();
    }

    private static float arrowRotation(int state) {
        return state == 1 ? 180f : 0f;
    }
}
