package app.swipe;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A callback listener to get notified when an Item is "swiped"
 * by the user or "moved" by drag and drop.
 */
public interface SwipeListener {
    /**
     * Called when an item is "swiped".
     *
     * @see androidx.recyclerview.widget.ItemTouchHelper.Callback#onSwiped(RecyclerView.ViewHolder, int)
     */
    void onSwiped(RecyclerView.ViewHolder viewHolder);

    /**
     * Called when an Item is moved from its old position to the new one.
     *
     * @see androidx.recyclerview.widget.ItemTouchHelper.Callback#onMove(RecyclerView, RecyclerView.ViewHolder, RecyclerView.ViewHolder)
     */
    boolean onMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);
}
