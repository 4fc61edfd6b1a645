/*
 * Adapter for an extra icon list on the goods detail page. It builds a CollocationHolder for view
 * type 0 and leaves every other type to OverScrollLoadMoreAdapter.
 */
package com.teldanex.icy.ui.page.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter;

import app.base.adapter.holder.BaseViewHolder;
import goods.detail.extra.CollocationHolder;
import app.ui.drag.ItemHeightVH;

public class GoodsDetailExtraIconAdapter extends OverScrollLoadMoreAdapter {

    public GoodsDetailExtraIconAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Before the parent binds them, item-height holders get the marquee vertical margin
        // dimension, truncated from float pixels to int.
        if (holder instanceof ItemHeightVH) {
            ((ItemHeightVH) holder).height = (int) context.getResources().getDimension(R.dimen.goods_detail_marquee_margin_vertical);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new CollocationHolder(context, parent);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }

    }

}
