/*
 * ItemTouchHelper callback whose drag and swipe directions come from an optional
 * MovementFlagsProvider, with defaults chosen by layout manager type and orientation when none is
 * set. Swipe and long-press drag stay off until enabled through the setters, because both flags
 * default to false. Moves and swipes are passed to the SwipeListener. The SelectionListener hears
 * each non-idle action state when a gesture starts, and ACTION_STATE_IDLE from clearView when it
 * ends. During a swipe in a linear-family layout, the item fades with its distance from rest.
 */
package app.swipe;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A callback implementation that customizes
 * the "drag" and "swipe" actions.
 */

public class SwipeCallback extends ItemTouchHelper.Callback {
    public MovementFlagsProvider flagsProvider;
    public SwipeListener swipeListener;
    public SelectionListener selectionListener;
    public boolean swipeEnabled;
    public boolean longPressDragEnabled;


    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public void setLongPressDragEnabled(boolean isLongPressDragEnabled) {
        this.longPressDragEnabled = isLongPressDragEnabled;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (selectionListener != null) {
            selectionListener.onActionStateChanged(viewHolder, ItemTouchHelper.ACTION_STATE_IDLE);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // When a provider is set, it replaces all default flags; makeMovementFlags takes the drag
        // flags first and the swipe flags second.
        if (flagsProvider != null) {
            return makeMovementFlags(
                    flagsProvider.getDragFlags(recyclerView, viewHolder),
                    flagsProvider.getSwipeFlags(recyclerView, viewHolder));
        } else {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so it has to be tested first or grids
            // would get the list flags.
            if (layoutManager instanceof GridLayoutManager) {
                final int orientation = ((GridLayoutManager) layoutManager).getOrientation();
                // Grids drag in all four directions and swipe across the scroll axis: up or down
                // for horizontal grids, left or right for vertical ones.
                if (orientation == RecyclerView.HORIZONTAL) { // GRID - HORIZONTAL
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);

                } else { // GRID - VERTICAL
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
                }
            }
            if (layoutManager instanceof LinearLayoutManager) {
                final int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                // Lists drag along their scroll axis and swipe across it.
                if (orientation == RecyclerView.HORIZONTAL) { // LIST - HORIZONTAL
                    return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
                } else { // LIST - VERTICAL
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
                }
            } else { // View
                // Any other layout manager gets no drag and no swipe.
                return makeMovementFlags(0, 0);
            }
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return this.swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return this.longPressDragEnabled;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            final float alpha;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager is also a LinearLayoutManager, so grids fade here too; the else
            // branch covers only other managers.
            if (layoutManager instanceof LinearLayoutManager) {
                final int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                // Swipe runs across the scroll axis, so a horizontal list fades by dY over height
                // and a vertical list by dX over width. For example, a 400 px wide item swiped 100
                // px gives 1 - 100/400 = 0.75.
                if (orientation == RecyclerView.HORIZONTAL) { // LIST - HORIZONTAL
                    alpha = 1 - Math.abs(dY) / viewHolder.itemView.getHeight();

                } else if (orientation == RecyclerView.VERTICAL) { // LIST - VERTICAL
                    alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
                } else {
                    alpha = 1;
                }
            } else { // GRID
                alpha = 1;
            }

            viewHolder.itemView.setAlpha(alpha);
        }

        // The superclass still draws the item and applies the dX and dY offsets after the alpha
        // has been set.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (swipeListener != null) {
            return swipeListener.onMove(source, target);
        }
        // Without a listener this returns false, so the drag is not treated as a move.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Idle is skipped here because clearView reports it once the interaction ends.
        if (selectionListener != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            selectionListener.onActionStateChanged(viewHolder, actionState);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swipe direction is not passed on to the listener.
        if (swipeListener != null) {
            swipeListener.onSwiped(viewHolder);
        }
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void setMovementFlagsProvider(MovementFlagsProvider flagsProvider) {
        this.flagsProvider = flagsProvider;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }
}
