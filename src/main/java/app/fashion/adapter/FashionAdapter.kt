/*
 * Maps each integer view type of the fashion feed to a view holder and hands any other type to
 * RecyclerLoadMoreAdapter. Most types pair a newly created view model with a layout resource
 * inside a BaseBindingViewHolder. Type 120 instead wraps a GoodsCommonVH in an
 * ItemWrapperViewModel inside a ViewModelViewHolder. The fragment given to the constructor reaches
 * only the two video holders.
 */
package app.fashion.adapter

import com.teldanex.icy.R
import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import app.designer.fashion.holder.BalanceHotspotHolder
import app.designer.fashion.holder.BannerPagerViewHolder
import app.designer.fashion.holder.BannerViewHolder
import app.designer.fashion.holder.FashionGroupHotspotHolder
import app.designer.fashion.holder.HotspotViewHolder
import app.designer.fashion.holder.FashionPhotoHolder
import app.designer.fashion.holder.FashionVideoHolder
import app.designer.fashion.holder.FashionVideoViewHolder
import app.designer.fashion.holder.GoodsEntryHolder
import app.designer.fashion.holder.GroupHotspotHolder

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import com.teldanex.icy.ui.page.tab.fashion.FashionFragment
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionCommonTitleVM
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionRecommendGoodsVM
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionRecommendGoodsVM1
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionScrollItemVM
import com.teldanex.icy.ui.page.tab.goods.fragment.vh.GoodsCommonVH

import d.g.a.i0.f.viewholder.BaseBindingViewHolder
import d.g.a.i0.f.viewholder.ViewModelViewHolder
import androidx.databinding.ViewDataBinding
import d.g.a.i0.f.viewmodel.BaseViewModel
import d.g.a.i0.f.viewmodel.ItemWrapperViewModel

/**
 * fragment is exposed as a property and is passed on only to the holders for types 3 and 113.
 */
class FashionAdapter(context: Context ,val fragment:FashionFragment) : RecyclerLoadMoreAdapter(context) {
    /**
     * Every branch constructs a new view model, so no two view holders share one. Several types
     * share a layout resource while using different holders, or the same holder with different
     * arguments.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<*, *> {
        return when (viewType) {
            107 -> BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent, FashionRecommendGoodsVM(context), R.layout.fashion_recommend_goods_item)
            2 -> BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent, FashionRecommendGoodsVM1(context), R.layout.fashion_recommend_goods_item_1)
            1 -> BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent, FashionPhotoHolder(), R.layout.fashion_photo_item)
            // Types 3 and 113 cast context to Activity, so this adapter must be built with an
            // Activity context or these branches throw ClassCastException.
            3 -> BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent, FashionVideoHolder(context as Activity,fragment=fragment), R.layout.fashion_ratio_video_item)
            113 -> BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent, FashionVideoViewHolder(context as Activity,fragment=fragment), R.layout.fashion_video_item)
            101 -> BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent, FashionScrollItemVM(context), R.layout.fashion_scroll_banner_item)
            114 -> BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent, BannerPagerViewHolder(), R.layout.fashion_banner_paging_item)
            115 -> BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent, BannerViewHolder(), R.layout.fashion_banner_item)
            // Types 117, 118 and 119 each get a different hotspot holder with its own layout
            // resource.
            117 -> BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent, GroupHotspotHolder(), R.layout.fashion_group_hospot_item)
            119 -> BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent, BalanceHotspotHolder(), R.layout.fashion_balance_hospot_item)
            118 -> BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent, FashionGroupHotspotHolder(), R.layout.fashion_red_packet_hospot_item)
            // This type wraps GoodsCommonVH in an ItemWrapperViewModel inside a
            // ViewModelViewHolder.
            120 ->ViewModelViewHolder<ViewDataBinding, ItemWrapperViewModel>(ItemWrapperViewModel(GoodsCommonVH(context, parent, GoodsCommonVH.FROM.FASHION)))
            4 -> BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent, FashionCommonTitleVM(context), R.layout.fashion_common_title_item)
            // Types 102 and 109 share a holder class and a layout and differ only in the integer
            // passed to GoodsEntryHolder.
            102 ->BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent, GoodsEntryHolder(context,9), R.layout.fashion_new_goods_item)
            109 -> BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent, GoodsEntryHolder(context,10), R.layout.fashion_new_goods_item)
            // Types 111, 112 and 121 map to the same holder and layout. Any type not listed here
            // falls through to the superclass, which decides what to create.
            111, 112, 121 -> BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent, HotspotViewHolder(), R.layout.fashion_hospot_item)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
