/*
 * Scroll listener that records the last visible adapter position on each scroll callback and calls
 * loadMore when scrolling settles near the end. Any other scroll-state change calls the
 * overridable onScrollIdle hook. It handles grid, linear and staggered grid layout managers; with
 * any other manager the position keeps its previous value.
 */
package app.common.ui.recycler.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public int lastVisiblePosition;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        // Fires when the idle list shows one of its final two items: with 20 items, a last visible
        // position of 18 or 19 triggers loadMore.
        if (state == RecyclerView.SCROLL_STATE_IDLE
                && lastVisiblePosition >= recyclerView.getLayoutManager().getItemCount() - 2) {
            loadMore();
        } else {
            onScrollIdle();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            lastVisiblePosition =
                    ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition =
                    ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last visible position per span, so the largest one is
            // used.
            lastVisiblePosition = maxOf(((StaggeredGridLayoutManager) layoutManager)
                    .findLastVisibleItemPositions(null));
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void onScrollIdle() {
    }

    public abstract void loadMore();

    /**
     * Expects a non-empty array, since it starts from the first element.
     */
    public final int maxOf(int[] positions) {
        int max = positions[0];
        for (int a : positions) {
            if (a > max) {
                max = a;
            }
        }
        return max;
    }
}
