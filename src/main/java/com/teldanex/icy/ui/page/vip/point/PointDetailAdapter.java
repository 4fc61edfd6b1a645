/*
 * Creates the row holders for the points list. Each holder pairs a fresh view model with a layout,
 * picked by the numeric view type, and types it does not recognise go to RecyclerLoadMoreAdapter.
 */
package com.teldanex.icy.ui.page.vip.point;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import d.g.a.i0.f.viewmodel.EmptyViewModel;
import app.points.exchange.item.PointHeaderViewModel;
import app.points.exchange.item.PointItemViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 历史积分Adapter
 */
public final class PointDetailAdapter extends RecyclerLoadMoreAdapter {

    public PointDetailAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Each header or item holder gets its own new view model, so rows share no state through
        // them.
        if (viewType == 190731154) {
            return new BaseBindingViewHolder<>(this.context, viewGroup, new PointHeaderViewModel(), R.layout.point_detail_header);
        }
        if (viewType == 190731155) {
            return new BaseBindingViewHolder<>(this.context, viewGroup, new PointItemViewModel(), R.layout.point_detail_item);
        }
        // Any type other than the three checked here is built by the superclass, and the holder it
        // returns must be non-null.
        if (viewType != 190731710) {
            BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> viewHolder = super.onCreateViewHolder(viewGroup, viewType);
            Intrinsics.checkExpressionValueIsNotNull(viewHolder, "super.onCreateViewHolder(parent, viewType)");
            return viewHolder;
        }
        // Reached only for view type 190731710, which gets the point_detail_data_null layout with
        // an EmptyViewModel.
        return new BaseBindingViewHolder(this.context, viewGroup, new EmptyViewModel(), R.layout.point_detail_data_null);
    }
}
