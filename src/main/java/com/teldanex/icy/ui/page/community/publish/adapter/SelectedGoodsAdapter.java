/*
 * Recycler adapter for the goods picked for a post. Each row gets a stable id parsed from its
 * goods id. View type 4 is built as a GoodsItemHolder, and every other view type is left to
 * ICYRecyclerAdapter.
 */
package com.teldanex.icy.ui.page.community.publish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.base.adapter.holder.BaseViewHolder;
import app.community.publish.holder.GoodsItemHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectedGoodsAdapter extends ICYRecyclerAdapter {
    static {
        // Builds one Companion in the static initializer; Companion has no members, so the object
        // is created and dropped.
        new Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SelectedGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        String goodsId;
        Object data = getDataList().get(position);
        GoodsModel item = data instanceof GoodsModel ? (GoodsModel) data : null;
        // Rows that are not GoodsModel, or that have a null goods id, fall back to "0", so they
        // all share id 0. A non-numeric id such as "a12" makes Long.parseLong throw
        // NumberFormatException.
        if (item == null || (goodsId = item.getGoodsId()) == null) {
            goodsId = "0";
        }
        return Long.parseLong(goodsId);
    }

    @Override
    public BaseViewHolder<?> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // view type 4 is the selected goods item
        if (viewType != 4) {
            return super.onCreateViewHolder(viewGroup, viewType);
        }
        return new GoodsItemHolder(this.context, viewGroup);
    }
}
