/*
 * Recycler adapter for the logistics detail list, built on the load-more adapter base.
 * onCreateViewHolder maps view type 1 to the shipment top layout, bound by ShippingInfoItem. It
 * maps view type 2 to the shipping item layout, bound by LogisticsItemHolder. Every other view
 * type is passed to the superclass.
 */
package com.teldanex.icy.ui.page.order.logistics.detail.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import app.order.logistics.LogisticsItemHolder;
import app.order.logistics.ShippingInfoItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogisticsDetailAdapter extends RecyclerLoadMoreAdapter {

    static {
        new LogisticsDetailAdapter.Companion((DefaultConstructorMarker) null);
    }

    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent must be non-null; the Kotlin check throws otherwise.
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        switch (viewType) {
            case 1:
                return new BaseBindingViewHolder<>(this.context, parent, new ShippingInfoItem(), R.layout.logistics_detail_shipping_top_layout);
            case 2:
                return new BaseBindingViewHolder<>(this.context, parent, new LogisticsItemHolder(), R.layout.logistics_detail_shipping_item_layout);
            default:
                // The superclass result is null-checked before it is returned, so a missing holder
                // fails here with a message rather than later inside the recycler.
                BaseBindingViewHolder holder = super.onCreateViewHolder(parent, viewType);
                Intrinsics.checkExpressionValueIsNotNull(holder, "super.onCreateViewHolder(parent, viewType)");
                return holder;
        }
    }

    public LogisticsDetailAdapter(Context context) {
        super(context);
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
