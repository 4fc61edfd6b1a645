/*
 * RecyclerView adapter for the points lists. View type 1 builds a point record row, type 2 builds
 * an exchange item row, and every other type falls back to the base load-more adapter.
 */
package com.teldanex.icy.ui.page.vip.points;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import app.points.page.CouponItemViewModel;
import app.points.page.PointRecordItemViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PointsAdapter extends RecyclerLoadMoreAdapter {
    static {
        new PointsAdapter.Companion(null);
    }

    @Override
    public int getItemCount() {
        // With fewer than 3 data items the count is just the data size. From 3 items on, the base
        // adapter's own count is used.
        if (getDataList().size() < 3) {
            return getDataList().size();
        }
        return super.getItemCount();
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseBindingViewHolder<?, ?> baseBindingViewHolder;
        if (viewType == 1) {
            baseBindingViewHolder = new BaseBindingViewHolder<>(context, viewGroup, new PointRecordItemViewModel(), R.layout.point_records_item);
        } else if (viewType != 2) {
            // Any type other than 1 or 2 goes to the base adapter's holders.
            baseBindingViewHolder = super.onCreateViewHolder(viewGroup, viewType);
        } else {
            baseBindingViewHolder = new BaseBindingViewHolder<>(context, viewGroup, new CouponItemViewModel(), R.layout.point_exchange_item);
        }
        return baseBindingViewHolder;
    }

    public PointsAdapter(Context context) {
        super(context);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
