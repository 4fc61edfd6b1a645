/*
 * Creates row holders for a goods list on top of RecyclerLoadMoreAdapter, choosing the holder by
 * view type. Type -1 builds a CollapsibleViewHolder that shares the adapter's single selector, so
 * selectPosition changes what every such holder sees. Type 0 builds a product item sized from two
 * dimension resources, and any other type is left to the base adapter.
 */
package com.teldanex.icy.ui.page.tab.fashion.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.CollapsibleViewHolder;
import d.g.a.i0.f.viewmodel.CollapsibleViewModel;
import app.designer.fashion.holder.DesignerProductItem;
import app.ui.drag.DragMarker;

public final class FashionGoodsSubAdapter extends RecyclerLoadMoreAdapter implements DragMarker {
    /**
     * The same instance is handed to each collapsible holder the adapter creates.
     */
    public final CollapsibleViewModel selector = new CollapsibleViewModel();

    public void selectPosition(int position) {
        this.selector.select(position);
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseBindingViewHolder baseBindingViewHolder;
        BaseBindingViewHolder viewHolder;
        if (viewType == -1) {
            Context context = this.context;
            viewHolder = new CollapsibleViewHolder(context, viewGroup, selector);
        } else if (viewType != 0) {
            viewHolder = super.onCreateViewHolder(viewGroup, viewType);
        } else {
            Context context = this.context;
            // getDimension returns pixels as a float, and the cast truncates them before they size
            // the product item.
            int width = (int) context.getResources().getDimension(R.dimen.dimen_0113);

            int height = (int) this.context.getResources().getDimension(R.dimen.dimen_0139);
            DesignerProductItem item = new DesignerProductItem(width, height);
            baseBindingViewHolder = new BaseBindingViewHolder(context, viewGroup, item, R.layout.fashion_new_goods_sub_item);
            viewHolder = baseBindingViewHolder;
        }
        return viewHolder;
    }

    public FashionGoodsSubAdapter(Context context) {
        super(context);
    }
}
