package app.swipe;

import androidx.recyclerview.widget.RecyclerView;

/**
 * To get custom movement flags (for {@code swipe} and {@code drag})
 * of {@link androidx.recyclerview.widget.RecyclerView.ViewHolder}.
 */
public interface MovementFlagsProvider {
    /**
     * @param recyclerView The RecyclerView to which ItemTouchHelper is attached to.
     * @param viewHolder The ViewHolder for which the movement information is necessary.
     * @return swipe flags.
     * @see androidx.recyclerview.widget.ItemTouchHelper.Callback#makeMovementFlags(int, int)
     */
    int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /**
     * @param recyclerView The RecyclerView to which ItemTouchHelper is attached to.
     * @param viewHolder The ViewHolder for which the movement information is necessary.
     * @return drag flags.
     * @see androidx.recyclerview.widget.ItemTouchHelper.Callback#makeMovementFlags(int, int)
     */
    int getDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
