package com.teldanex.icy.ui.page.tab.goods.fragment.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsFilters;

import app.base.adapter.holder.BaseViewHolder;
import app.goods.filter.viewholder.FilterItemViewHolder;
import app.goods.tab.listener.TabListener;

/**
 * The values of one filter group, one selectable item each.
 */
public class FilterItemAdapter extends ICYRecyclerAdapter {
    private TabListener listener;

    public FilterItemAdapter(Context context) {
        super(context);
    }

    /** Replaces the items with the group's values and refreshes the list. */
    public void bindFilters(GoodsFilters filters, TabListener listener) {
        this.listener = listener;
        clean();
        addData(filters.getValues());
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterItemViewHolder(context, parent, listener);
    }
}
