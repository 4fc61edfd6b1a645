/*
 * Builds view holders for the evaluation list. View type 0 gets an EvaluateItemHolder bound to the
 * order_evaluate_item layout, type 1 gets an EvaluateFooterHolder bound to
 * order_evaluate_release_item, and every other type falls back to RecyclerLoadMoreAdapter.
 */
package com.teldanex.icy.ui.page.order.evaluate.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import app.order.evaluate.page.EvaluateFooterHolder;
import app.order.evaluate.page.EvaluateItemHolder;

import kotlin.jvm.internal.Intrinsics;

public final class OrderEvaluateAdapter extends RecyclerLoadMoreAdapter {
    public OrderEvaluateAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        BaseBindingViewHolder holder;
        // Only types 0 and 1 are built here; every other type reaches the default branch, whose
        // holder must be non-null or the intrinsic check throws.
        switch (viewType) {
            case 0:
                holder = new BaseBindingViewHolder(this.context, parent,
                        new EvaluateItemHolder(), R.layout.order_evaluate_item);
                break;
            case 1:
                holder = new BaseBindingViewHolder(this.context, parent,
                        new EvaluateFooterHolder(), R.layout.order_evaluate_release_item);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                Intrinsics.checkExpressionValueIsNotNull(holder, "super.onCreateViewHolder(parent, viewType)");
        }

        return holder;
    }
}
