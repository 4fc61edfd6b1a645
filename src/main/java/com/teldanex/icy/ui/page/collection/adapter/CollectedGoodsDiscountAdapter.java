/*
 * Lists discounted collected goods; every view type gets a MelteVioHolder, so viewType is ignored,
 * and binding is left to ICYRecyclerAdapter.
 */
package com.teldanex.icy.ui.page.collection.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;

import app.home.tab.item.MelteVioHolder;
import app.base.adapter.holder.BaseViewHolder;

public final class CollectedGoodsDiscountAdapter extends ICYRecyclerAdapter {

    public CollectedGoodsDiscountAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MelteVioHolder(context, parent);
    }
}
