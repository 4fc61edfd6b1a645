/*
 * Recycler adapter for the goods rows of a look. It builds a binding view holder with
 * RecommendGoodsDelegate and the icon_suit_goods_sub_item layout for view type 4, and passes every
 * other type to RecyclerAdapter.
 */
package com.teldanex.icy.ui.page.icon.suit.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.i.s.f.delegate.RecommendGoodsDelegate;
import com.app.core.base.recycler.model.ListItem;

public final class IconSuitGoodsItemAdapter extends RecyclerAdapter<ListItem> {

    public IconSuitGoodsItemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindingViewHolder<?,?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder<?,?> holder;
        // Only type 4 is handled here; any other type, including 0, uses the superclass holder.
        if (viewType != 4) {
            holder = super.onCreateViewHolder(parent, viewType);
        } else {
            holder = new BaseBindingViewHolder<>(context, parent, new RecommendGoodsDelegate(), R.layout.icon_suit_goods_sub_item);
        }

        return holder;
    }
}
