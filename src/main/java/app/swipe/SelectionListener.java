package app.swipe;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A callback listener to get notified when the action state of a ViewHolder changes
 * (by {@code swipe} or {@code drag}, or when it is cleared)
 */
public interface SelectionListener {
    /**
     * @param viewHolder the affected view holder
     * @param actionState the new action state
     * @see androidx.recyclerview.widget.ItemTouchHelper#ACTION_STATE_DRAG
     * @see androidx.recyclerview.widget.ItemTouchHelper#ACTION_STATE_IDLE
     * @see androidx.recyclerview.widget.ItemTouchHelper#ACTION_STATE_SWIPE
     */
    void onActionStateChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
