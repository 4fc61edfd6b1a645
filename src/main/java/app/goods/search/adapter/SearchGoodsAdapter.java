/*
 * Builds the view holders for the search result list from the item type codes that
 * SearchItemBuilder assigns: 23 for goods cards, 24 for the no-results tip, 25 for the filter
 * group and 26 for the total-count header. Any other code goes to the load-more parent.
 */
package app.goods.search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.vh.GoodsCommonVH;

import app.goods.tab.listener.TabListener;
import app.goods.search.vh.EmptySearchVH;
import app.goods.search.vh.CollectedGoodsVH;
import app.goods.filter.viewholder.FilterGroupViewHolder;
import app.base.adapter.holder.BaseViewHolder;

/**
 * 搜索商品列表适配器
 */
public final class SearchGoodsAdapter extends ICYRecyclerLoadMoreAdapter {

    public final TabListener listener;

    public SearchGoodsAdapter(Context content, TabListener listener) {
        super(content);
        this.listener = listener;
    }

    @Override
    public BaseViewHolder<?> onCreateViewHolder(final ViewGroup parent, int viewType) {
        BaseViewHolder<?> viewHolder;
        switch (viewType) {
            case 23:
                // Search goods cards are created with the SEARCH source and no video player or
                // autoplay callback, unlike the goods tab cards.
                viewHolder = new GoodsCommonVH(this.context, parent, GoodsCommonVH.FROM.SEARCH, null, null);
                break;
            case 24:
                viewHolder = new EmptySearchVH(this.context, parent);
                break;
            case 25:
                // The filter group is given this adapter's listener, so its callbacks reach
                // whoever built the adapter.
                viewHolder = new FilterGroupViewHolder(this.context, parent, listener);
                break;
            case 26:
                viewHolder = new CollectedGoodsVH(this.context, parent);
                break;
            default:
                viewHolder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return viewHolder;
    }
}
