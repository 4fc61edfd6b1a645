/*
 * ItemTouchHelper callback that reorders a shared list by dragging and deletes an item released
 * inside a given rectangle. onMove shifts the dragged element through the list with adjacent swaps
 * and tells the adapter. An optional DragListener can veto moves and is told about the dragging,
 * drop-area and finished states. getAnimationDuration sets the animating flag that onChildDraw
 * reads: once the helper starts its release animation, a child drawn in dropArea is removed from
 * the list. clearView rebinds the adapter and resets the flags after each drag.
 */
package app.community.publish.holder;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Collections;
import java.util.List;

public final class DragSortCallback extends ItemTouchHelper.Callback {
    public int dragFlags;
    public int swipeFlags;
    /**
     * True from the first animation request until resetDragState; while it is true, drawing inside
     * dropArea deletes the item.
     */
    public boolean animating;
    /**
     * When null, nothing is ever deleted by dropping and drags only reorder.
     */
    public Rect dropArea;
    public DragListener dragListener;
    public final RecyclerView.Adapter<?> adapter;
    /**
     * Must be the same list the adapter displays, because it is swapped and shrunk in place before
     * the adapter is notified.
     */
    public final List<?> images;

    public DragSortCallback(RecyclerView.Adapter<?> adapter, List<?> images) {
        super();
        this.adapter = adapter;
        this.images = images;
    }

    public final void resetDragState() {
        if (dragListener != null) {
            dragListener.setInDropArea(false);
            dragListener.setDragging(false);
        }
        animating = false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        if (dragListener == null) {
            // without a listener the last item stays in place
            if (targetPosition == images.size() - 1 || images.size() - 1 == fromPosition) {
                return true;
            }
        } else {
            // A vetoed move leaves the list and the adapter untouched.
            if (!dragListener.canMove(fromPosition, targetPosition)) {
                return true;
            }
        }
        // Moving from 1 to 3 swaps (1,2) then (2,3), so the dragged element lands at 3 and the old
        // entries at 2 and 3 shift to 1 and 2. Equal positions match neither branch and change
        // nothing.
        if (fromPosition < targetPosition) {
            for (int i = fromPosition; i < targetPosition; i++) {
                Collections.swap(images, i, i + 1);
            }
        } else if (fromPosition >= targetPosition + 1) {
            for (int i = fromPosition; i >= targetPosition + 1; i--) {
                Collections.swap(images, i, i - 1);
            }
        }
        if (dragListener != null) {
            dragListener.onItemMoved(fromPosition, targetPosition);
        }
        // The adapter is notified only after the list is reordered, so the moved row binds to the
        // element now at its position.
        adapter.notifyItemMoved(fromPosition, targetPosition);
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // For any other layout manager, the public fields are returned as they were last set. Both
        // start at 0, which allows neither drag nor swipe.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long press off, a drag starts only through ItemTouchHelper.startDrag.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
            if (dragListener != null) {
                dragListener.setDragging(true);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Every row is bound again against the final order once the drag ends.
        adapter.notifyDataSetChanged();
        // The listener is reset to not dragging and outside the drop area before it receives
        // onDragFinished.
        resetDragState();
        if (dragListener != null) {
            dragListener.onDragFinished();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
            float dY, int actionState, boolean isCurrentlyActive) {
        if (dragListener == null) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        if (dropArea != null) {
            // The test uses the translation offsets dX and dY, truncated to int, so dropArea is
            // read in that offset space.
            if (dropArea.contains((int) dX, (int) dY)) {
                dragListener.setInDropArea(true);
                if (animating) {
                    // released inside the drop area: remove the item
                    viewHolder.itemView.setVisibility(View.INVISIBLE);
                    images.remove(viewHolder.getAdapterPosition());
                    adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                    resetDragState();
                } else {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
                return;
            }
        }
        // An item already hidden by a drop removal takes the listener out of the dragging state.
        if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
            dragListener.setDragging(false);
        }
        dragListener.setInDropArea(false);
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx,
            float animateDy) {
        // ItemTouchHelper asks for this when it starts an animation, such as the one after
        // release. That is how onChildDraw learns that the finger has been lifted.
        animating = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    public final void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public interface DragListener {
        void setInDropArea(boolean inDropArea);

        void setDragging(boolean dragging);

        void onDragFinished();

        void onItemMoved(int from, int to);

        boolean canMove(int fromPosition, int targetPosition);
    }
}
