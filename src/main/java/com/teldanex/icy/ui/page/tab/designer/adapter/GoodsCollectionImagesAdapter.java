/*
 * Adapter for goods collection images. View type 0 gets an ItemViewHolder around a
 * BaseBindingViewHolder that binds a new GoodsCollectionListVM to goods_recommend_list_item;
 * OverScrollLoadMoreAdapter handles every other type.
 */
package com.teldanex.icy.ui.page.tab.designer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.GoodsCollectionListVM;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.ItemViewHolder;
import app.base.adapter.holder.BaseViewHolder;

public class GoodsCollectionImagesAdapter extends OverScrollLoadMoreAdapter {
    public GoodsCollectionImagesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder created here receives its own view model built from the adapter context; for
        // example, two type 0 rows get two separate models.
        if (viewType == 0) {
            return new ItemViewHolder<>(new BaseBindingViewHolder(context, parent,
                    new GoodsCollectionListVM(context), R.layout.goods_recommend_list_item));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
