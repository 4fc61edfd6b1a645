/*
 * Adapter for the card screen's list. View type 1 becomes an image item bound to an
 * ImageItemViewModel with the card image layout, type 2 becomes a goods cell, and every other type
 * goes to RecyclerLoadMoreAdapter.
 */
package com.teldanex.icy.ui.page.goods.card.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.goods.card.model.MelteVioModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.vh.GoodsCommonVH;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.ViewModelViewHolder;
import d.g.a.i0.f.viewmodel.ItemWrapperViewModel;
import app.meltevio.ui.ImageItemViewModel;

public final class MelteVioAdapter extends RecyclerLoadMoreAdapter {
    public MelteVioAdapter(Context context) {
        super(context);
    }

    public final void handleCardModel(MelteVioModel.AspectRatio bean) {
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder viewHolder;
        switch (viewType) {
            case 1:
                viewHolder = new BaseBindingViewHolder(this.context, parent, new ImageItemViewModel(), R.layout.item_card_image);
                break;
            case 2:
                Context context = this.context;
                // 24 为默认参数掩码，后两个参数取默认值
                GoodsCommonVH vh = new GoodsCommonVH(context, parent, GoodsCommonVH.FROM.CARD,
                        null, null);
                // The goods cell is built in CARD mode with both trailing arguments null, then
                // wrapped in an ItemWrapperViewModel so it fits the view-model holder this adapter
                // returns.
                viewHolder = new ViewModelViewHolder(new ItemWrapperViewModel(vh));
                break;
            default:
                viewHolder = super.onCreateViewHolder(parent, viewType);
        }

        return viewHolder;
    }
}
