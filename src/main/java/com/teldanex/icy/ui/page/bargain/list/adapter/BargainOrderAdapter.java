/*
 * A load-more list adapter for bargain orders: view type 2 gets a bound holder built from an item
 * view model and the bargain_order_item layout, and other types come from the base adapter.
 */
package com.teldanex.icy.ui.page.bargain.list.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import app.ui.bargain.order.item.BargainOrderItemViewModel;

public final class BargainOrderAdapter extends RecyclerLoadMoreAdapter {

    @Override
    public int getItemCount() {
        // With fewer than three items the count is exactly the list size, e.g. 2 items give 2;
        // otherwise the base class decides the count.
        return this.getDataList().size() < 3?this.getDataList().size():super.getItemCount();
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder holder;
        // view type 2 is the bargain order item
        if(viewType == 2) {
            Context context = this.context;
            BargainOrderItemViewModel itemViewModel = new BargainOrderItemViewModel(0);
            holder = new BaseBindingViewHolder(context, parent, itemViewModel, R.layout.bargain_order_item);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    public BargainOrderAdapter(Context context) {
        super(context);
    }

    static {
        // Builds a Companion once when the class loads, and the instance is not kept.
        new BargainOrderAdapter.Companion();
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
