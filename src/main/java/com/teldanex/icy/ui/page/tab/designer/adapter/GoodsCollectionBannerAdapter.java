/*
 * Adapter for goods collection banners. View type 0 gets an ItemViewHolder around a
 * BaseBindingViewHolder, which binds its own GoodsCollectionBannerVM to
 * goods_collection_banner_item. Other types go to OverScrollLoadMoreAdapter.
 */
package com.teldanex.icy.ui.page.tab.designer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.GoodsCollectionBannerVM;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.ItemViewHolder;
import app.base.adapter.holder.BaseViewHolder;

public class GoodsCollectionBannerAdapter extends OverScrollLoadMoreAdapter {

    public GoodsCollectionBannerAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new view model is built per holder from the adapter context, so holders keep no shared
        // state.
        if (viewType == 0) {
            return new ItemViewHolder<>(new BaseBindingViewHolder(context, parent,
                    new GoodsCollectionBannerVM(context), R.layout.goods_collection_banner_item));
        }

        return super.onCreateViewHolder(parent, viewType);
    }
}
