/*
 * Series goods adapter built on ICYRecyclerAdapter. View type 0 gets an ItemViewHolder around a
 * BaseBindingViewHolder, which binds a fresh SeriesGoodsVM to designer_series_goods_item; other
 * types come from the base adapter.
 */
package com.teldanex.icy.ui.page.tab.designer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.SeriesGoodsVM;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.ItemViewHolder;
import app.base.adapter.holder.BaseViewHolder;

public class SeriesGoodsAdapter extends ICYRecyclerAdapter {
    public SeriesGoodsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 is built here; the holder for any other type depends entirely on
        // ICYRecyclerAdapter.
        if (viewType == 0) {
            return new ItemViewHolder<>(new BaseBindingViewHolder(context, parent,
                    new SeriesGoodsVM(context), R.layout.designer_series_goods_item));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
