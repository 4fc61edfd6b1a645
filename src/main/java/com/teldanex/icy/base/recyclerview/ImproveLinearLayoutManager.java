/*
 * A LinearLayoutManager that works out scroll offsets by summing the heights of the items above a
 * position. It keeps the Recycler from its latest onMeasure and uses it to fetch, measure and
 * recycle those items, so the offset methods depend on a measure pass having run.
 * getOffsetForPosition caches totals by position until clearCache, while getFirstVisibleOffset
 * recomputes on every call. An IndexOutOfBoundsException during layout is logged rather than
 * thrown.
 */
package com.teldanex.icy.base.recyclerview;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.Logger2;

public class ImproveLinearLayoutManager extends LinearLayoutManager {

    public Context context;
    /**
     * Maps each position to the distance from the top padding to that item's top. Entries stay
     * until clearCache, so callers must clear them after items change size or order.
     */
    public SparseIntArray heightCache;
    public RecyclerView.Recycler recycler;

    public ImproveLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
        heightCache = new SparseIntArray();
    }

    /**
     * 获取指定位置的Item所在的偏移量
     *
     * @param pos        指定的位置
     * @param subYOffset 所求的pos的偏移量，在偏移量基础上减去
     * @return 返回偏移量（减去subYOffset）
     */
    public int getOffsetForPosition(int pos, int subYOffset) {
        int scrollY = getPaddingTop();

        // A cached 0 counts as missing, so position 0 with no top padding is recomputed each time.
        if (heightCache.get(pos) > 0) {
            return heightCache.get(pos) - subYOffset;
        }

        // Calculate sum of the views up to but not including pos
        if (pos >= 0 && pos < getItemCount()) {
            View view = null;
            for (int i = 0; i < pos; i++) {
                try {
                    // A failed fetch stops the sum early, and the partial value is returned uncached.
                    view = recycler.getViewForPosition(i);
                } catch (Exception e) {
                    return scrollY - subYOffset;
                }
                if (view == null) {
                    continue;
                }
                // Measure the child if it has no height yet
                if (view.getMeasuredHeight() <= 0) {
                    measureChildWithMargins(view, 0, 0);
                }

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                scrollY += params.topMargin + getDecoratedMeasuredHeight(view) + params.bottomMargin;

                recycler.recycleView(view);
            }
        }

        // Example: top padding 10 and items of 100 and 50 pixels, margins included, cache 160 for
        // position 2, and a subYOffset of 30 then returns 130. A position outside the item range
        // caches and returns just the top padding.
        heightCache.put(pos, scrollY);
        return scrollY - subYOffset;

    }

    /**
     * 计算第一个Item露出的部分
     *
     * @return 返回偏移量
     */
    public int getFirstVisibleOffset() {
        int scrollY = getPaddingTop();

        int firstVisiblePosition = findFirstVisibleItemPosition();
        // Calculate sum of the views up to but not including pos
        if (firstVisiblePosition >= 0 && firstVisiblePosition < getItemCount()) {
            for (int i = 0; i < firstVisiblePosition; i++) {
                // Unlike getOffsetForPosition, a failed fetch here is not caught and reaches the
                // caller.
                View view = recycler.getViewForPosition(i);
                if (view == null) {
                    continue;
                }
                // Measure the child if it has no height yet
                if (view.getMeasuredHeight() <= 0) {
                    measureChildWithMargins(view, 0, 0);
                }

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                scrollY += params.topMargin + getDecoratedMeasuredHeight(view) + params.bottomMargin;
                recycler.recycleView(view);
            }

            // The partly hidden first item adds how far its decorated top sits above the list top:
            // items above summing 200, a decorated top of -40 and no margin give 240.
            View view = findViewByPosition(firstVisiblePosition);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            scrollY += params.topMargin - getDecoratedTop(view);

        }

        // With no visible item, findFirstVisibleItemPosition gives a negative value, so only the
        // top padding is returned.
        return scrollY;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The failed layout pass is logged together with the owning context and left as it is.
            Logger2.log("activity=" + context, e);
            Logger2.log("throw a IndexOutOfBoundsException in RecyclerView", e);
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        // Stored after the parent class measures, so the offset methods use the Recycler from the
        // latest pass.
        this.recycler = recycler;
    }

    /**
     * 清理缓存
     */
    public void clearCache() {
        heightCache.clear();
    }
}
