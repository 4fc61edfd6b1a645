/*
 * Presents goods as a two-column grid: it supplies the grid layout manager, its per-item span rule
 * and the spacing decoration, and it passes back navigation to the hosting activity. Span sizes
 * are read from the load-more adapter's view types.
 */
package com.teldanex.icy.ui.page.community.suit.viewmodel;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.g.a.i0.f.view.LoadMoreView;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.goods.filter.viewholder.GridSpacingDecoration;
import kotlin.jvm.internal.Intrinsics;

public final class SuitGoodsViewModel extends BaseListPresenter<LoadMoreView> {
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two spans per row, so a span size of 1 is half a row and 2 is the whole row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Layout can fail while the adapter data is out of sync; log and keep going.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                }
            }
        };
        // Decided per position, so four consecutive type-4 items fill two rows of two cells each.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 4 takes a single column; every other item spans the full row.
                return getLoadMoreAdapter().getItemViewType(position) == 4 ? 1 : 2;
            }
        });
        return gridLayoutManager;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        final Activity activity3 = getActivity();
        // The decoration needs an attached activity; callers must only request it after
        // attachment.
        if (activity3 != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity3, "activity!!");
            return new GridSpacingDecoration(activity3, null, 0);
        }
        // throwNpe raises a NullPointerException, and the trailing throw null just closes this
        // path without a return value.
        Intrinsics.throwNpe();
        throw null;
    }

    public final void goBack() {
        Activity activity3 = getActivity();
        // With no activity attached, going back is silently skipped.
        if (activity3 != null) {
            activity3.onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
