/*
 * Load-more list adapter for an article's related goods with two row kinds of its own. Goods cards
 * are tagged FROM.RELATED. A title header is inflated from related_goods_title_item and driven by
 * a TitleViewHolder.
 */
package com.teldanex.icy.ui.page.community.suit.related.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.vh.GoodsCommonVH;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.ViewModelViewHolder;
import d.g.a.i0.f.viewmodel.ItemWrapperViewModel;
import app.article.goods.title.TitleViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 商品适配器，Type 卡片类型
 */
public final class RelatedGoodsAdapter extends RecyclerLoadMoreAdapter {
    static {
        new Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public RelatedGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseBindingViewHolder<?, ?> baseBindingViewHolder;
        // view type 4 is the goods card, 5 the title header
        if (viewType == 4) {
            Context context = this.context;
            baseBindingViewHolder = new ViewModelViewHolder<>(new ItemWrapperViewModel(new GoodsCommonVH(context, viewGroup, GoodsCommonVH.FROM.RELATED)));
        } else if (viewType != 5) {
            return super.onCreateViewHolder(viewGroup, viewType);
        } else {
            // Unlike the card branch, the header goes straight into a BaseBindingViewHolder with
            // no view-model wrapper.
            return new BaseBindingViewHolder<>(this.context, viewGroup, new TitleViewHolder(), R.layout.related_goods_title_item);
        }
        return baseBindingViewHolder;
    }
}
