package com.teldanex.icy.ui.page.tab.goods.fragment.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;

import app.base.adapter.holder.BaseViewHolder;
import app.goods.filter.viewholder.GoodsFilterViewHolder;
import app.goods.tab.listener.TabListener;

/**
 * The filter panel: one row per filter group (GoodsFilters), each reporting to the listener.
 */
public class FilterAdapter extends ICYRecyclerAdapter {
    private TabListener filterListener;

    public FilterAdapter(Context context) {
        super(context);
    }

    /** Must be set before the rows are created. */
    public void setFilterListener(TabListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsFilterViewHolder(context, parent, filterListener);
    }
}
