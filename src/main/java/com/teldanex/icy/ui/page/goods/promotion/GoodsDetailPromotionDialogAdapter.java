/*
 * A recycler adapter for the promotion dialog. It builds a PromotionHolder for every view type.
 * After the base class has bound a holder, it passes that holder the data item at its position
 * together with the index itself.
 */
package com.teldanex.icy.ui.page.goods.promotion;

import android.content.Context;
import android.view.ViewGroup;

import goods.detail.promotion.PromotionHolder;
import app.base.adapter.holder.BaseViewHolder;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;

public class GoodsDetailPromotionDialogAdapter extends ICYRecyclerAdapter {
    public GoodsDetailPromotionDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof PromotionHolder) {
            ((PromotionHolder) holder).setData(this.getDataList().get(position), position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromotionHolder(this.context, parent);
    }
}
