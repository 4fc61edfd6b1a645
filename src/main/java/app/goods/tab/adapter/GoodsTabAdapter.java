/*
 * Creates view holders for the goods tab list from item type codes, several of which (1, 2, 3, 8)
 * TabListBuilder assigns. Banner lists (1), category titles (3) and dividers (8) use data-binding
 * holders, each with its own view model and layout, wrapped in an ItemViewHolder. Code 2 gives
 * designer hotspots, 4 goods cards, 5 the empty state, 6 the filter and 7 the filter group. Goods
 * cards share the adapter's video player and use the listener as their autoplay callback.
 */
package app.goods.tab.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.vh.GoodsCommonVH;
import com.teldanex.icy.ui.page.tab.goods.fragment.viewmodel.ScrollCategoryListVM;
import com.teldanex.icy.ui.page.tab.goods.fragment.viewmodel.ScrollCategoryTitleVM;
import com.teldanex.icy.video.StandardICYVideoPlayer;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.ItemViewHolder;
import d.g.a.i0.f.viewmodel.DividerViewModel;
import app.home.viewholder.DesignerHotspotViewHolder;
import app.goods.tab.listener.TabListener;
import app.goods.filter.viewholder.EmptyGoodsVH;
import app.goods.filter.viewholder.FilterVH;
import app.goods.filter.viewholder.FilterGroupViewHolder;
import video.autoplay.callback.AutoPlayCallback;
import app.base.adapter.holder.BaseViewHolder;

/**
 * 商品模块Adapter
 */
public class GoodsTabAdapter extends ICYRecyclerLoadMoreAdapter {

    /**
     * Passed to the filter group and, cast, to goods cards.
     */
    public TabListener listener;
    public StandardICYVideoPlayer videoPlayer;

    public GoodsTabAdapter(Context context, TabListener listener, StandardICYVideoPlayer videoPlayer) {
        super(context);
        this.listener = listener;
        this.videoPlayer = videoPlayer;
    }

    /**
     * The id is the row position, so any item shown at a given index gets the same id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1:
                BaseBindingViewHolder<ViewDataBinding, ScrollCategoryListVM> dataBindingViewHolder = new BaseBindingViewHolder<>(context, viewGroup, new ScrollCategoryListVM(context), R.layout.tab_shop_scroll_categoty_item);
                return new ItemViewHolder<>(dataBindingViewHolder, true);
            case 4:
                // The listener is cast to AutoPlayCallback here, so whenever type 4 rows appear it
                // must also implement that interface or a ClassCastException is thrown.
                return new GoodsCommonVH(context, viewGroup, GoodsCommonVH.FROM.SHOP, videoPlayer, (AutoPlayCallback) listener);
            case 3:
                BaseBindingViewHolder<ViewDataBinding, ScrollCategoryTitleVM> dataBindingViewHolder1 = new BaseBindingViewHolder<>(context, viewGroup, new ScrollCategoryTitleVM(context), R.layout.tab_shop_category_title);
                return new ItemViewHolder<>(dataBindingViewHolder1, true);
            case 8:
                BaseBindingViewHolder<ViewDataBinding, DividerViewModel> itemViewHolder = new BaseBindingViewHolder<>(context, viewGroup, new DividerViewModel(), R.layout.recycler_margin_sides_vh);
                return new ItemViewHolder<>(itemViewHolder, true);
            case 2:
                return new DesignerHotspotViewHolder(context, viewGroup, false);
            case 5:
                return new EmptyGoodsVH(context, viewGroup);
            case 6:
                return new FilterVH(context, viewGroup);
            case 7:
                return new FilterGroupViewHolder(context, viewGroup, listener);
        }
        // Any type without a case above is handled by the parent.
        return super.onCreateViewHolder(viewGroup, viewType);
    }
}
