/*
 * Load-more list adapter for goods shown with a suit. View type 4 becomes a GoodsCommonVH card
 * tagged FROM.SUIT, wrapped in an ItemWrapperViewModel inside a ViewModelViewHolder. Every other
 * type is built by RecyclerLoadMoreAdapter.
 */
package com.teldanex.icy.ui.page.community.suit.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.vh.GoodsCommonVH;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.ViewModelViewHolder;
import d.g.a.i0.f.viewmodel.ItemWrapperViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 商品适配器，Type 卡片类型
 */
public final class SuitGoodsAdapter extends RecyclerLoadMoreAdapter {
    static {
        // Creates and discards one empty Companion when the class loads; nothing reads it.
        new Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SuitGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // view type 4 is the goods card
        if (viewType != 4) {
            return super.onCreateViewHolder(viewGroup, viewType);
        }
        Context context = this.context;
        return new ViewModelViewHolder<>(new ItemWrapperViewModel(new GoodsCommonVH(context, viewGroup, GoodsCommonVH.FROM.SUIT)));
    }
}
