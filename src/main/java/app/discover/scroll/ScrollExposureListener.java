/*
 * Tracks which adapter positions were shown during scrolling and reports them in batches. When a
 * drag starts or scrolling stops, updateRange widens a min/max window from the layout manager's
 * visible positions; each stop then has commitRange store that window as a pair in pendingRanges
 * and reset it. Once five ranges are pending or at least 100 positions have been counted,
 * flushRanges hands the list to the callback. Nothing is tracked while paused is true.
 */
package app.discover.scroll;

import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedList;

public final class ScrollExposureListener extends RecyclerView.OnScrollListener {
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Sum of max minus min over the ranges committed since the last flush; each flush sets it back
     * to 0.
     */
    public int exposedCount;
    public int maxVisiblePosition;
    public int minVisiblePosition;
    public boolean paused;
    public int[] spanPositions;
    public final LinkedList<Pair<Integer, Integer>> pendingRanges;
    public ExposureCallback callback;

    static {
        new Companion(null);
    }

    public ScrollExposureListener(RecyclerView.LayoutManager layoutManager, ExposureCallback exposureCallback) {
        super();
        this.layoutManager = layoutManager;
        this.callback = exposureCallback;
        // Starting at MAX_VALUE lets the first valid visible position replace the minimum.
        this.minVisiblePosition = Integer.MAX_VALUE;
        this.pendingRanges = new LinkedList<>();
    }

    public final Pair<Integer, Integer> getVisibleRange() {
        int lastPosition;
        int firstPosition;
        RecyclerView.LayoutManager manager = this.layoutManager;
        if (manager instanceof StaggeredGridLayoutManager) {
            // spanPositions serves as the output array for both find calls and is reallocated only
            // when missing or when the span count has changed.
            if (this.spanPositions != null) {
                int spanCount = ((StaggeredGridLayoutManager) this.layoutManager).getSpanCount();
                int[] current = this.spanPositions;
                if (current == null || spanCount != current.length) {
                    this.spanPositions = new int[((StaggeredGridLayoutManager) this.layoutManager).getSpanCount()];
                }
            } else {
                this.spanPositions = new int[((StaggeredGridLayoutManager) this.layoutManager).getSpanCount()];
            }
            // The range runs from the first visible item of the first span to the last visible
            // item of the last span.
            firstPosition = ((StaggeredGridLayoutManager) this.layoutManager).findFirstVisibleItemPositions(this.spanPositions)[0];
            int[] findLastVisibleItemPositions = ((StaggeredGridLayoutManager) this.layoutManager).findLastVisibleItemPositions(this.spanPositions);
            int[] positions = this.spanPositions;
            if (positions != null) {
                lastPosition = findLastVisibleItemPositions[positions.length - 1];
            } else {
                throw new NullPointerException();
            }
        } else {
            // Layout managers other than staggered grid and linear report the range (0, 0).
            firstPosition = 0;
            if (manager instanceof LinearLayoutManager) {
                firstPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                lastPosition = ((LinearLayoutManager) this.layoutManager).findLastVisibleItemPosition();
            } else {
                lastPosition = 0;
            }
        }
        return new Pair<>(Integer.valueOf(firstPosition), Integer.valueOf(lastPosition));
    }

    public final void flushRanges() {
        // The callback receives the pendingRanges list object itself; exposedCount is reset
        // whether or not anything was sent.
        if (!this.pendingRanges.isEmpty()) {
            ExposureCallback exposureCallback = this.callback;
            if (exposureCallback != null) {
                exposureCallback.onRangesReady(this.pendingRanges);
            }
        }
        this.exposedCount = 0;
    }

    public final void commitRange() {
        // A window is stored only when it covers more than one position: min 3 and max 10 adds (3,
        // 10) and 7 to exposedCount, while min equal to max adds nothing.
        if (this.maxVisiblePosition > this.minVisiblePosition) {
            LinkedList<Pair<Integer, Integer>> linkedList = this.pendingRanges;
            linkedList.add(new Pair<>(Integer.valueOf(this.minVisiblePosition), Integer.valueOf(this.maxVisiblePosition)));
            this.exposedCount = (this.maxVisiblePosition - this.minVisiblePosition) + this.exposedCount;
        }
        if (this.pendingRanges.size() >= 5 || this.exposedCount >= 100) {
            flushRanges();
        }
        // Resetting here starts a fresh window for the next drag, whether or not anything was
        // stored.
        this.minVisiblePosition = Integer.MAX_VALUE;
        this.maxVisiblePosition = 0;
    }

    public final void updateRange() {
        Pair<Integer, Integer> visibleRange = getVisibleRange();
        // A first position below 0, as reported when nothing is visible, is ignored; the last
        // position must be above 0 to count.
        if (visibleRange.first.intValue() < this.minVisiblePosition && visibleRange.first.intValue() >= 0) {
            Object first = visibleRange.first;
            this.minVisiblePosition = ((Number) first).intValue();
        }
        if (visibleRange.second.intValue() > this.maxVisiblePosition && visibleRange.second.intValue() > 0) {
            Object second = visibleRange.second;
            this.maxVisiblePosition = ((Number) second).intValue();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Drag start only widens the window; idle both widens and commits it, so the resting
        // positions are included.
        if (!this.paused) {
            // 1: dragging started, 0: scrolling stopped
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                updateRange();
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateRange();
                commitRange();
            }
        }
    }

    public interface ExposureCallback {
        void onRangesReady(LinkedList<Pair<Integer, Integer>> linkedList);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
