/*
 * Adapts a list of products into a RecyclerView with load-more support. It creates banner cells
 * for view type 5 and half-width product cells for view type 6, and it supplies pinned group
 * headers to SectionHeaderDecoration. The constructor's pageType and arrival pick a FROM value
 * that each product cell is built with. For headers, getHeaderView takes a pooled title holder
 * from obtainViewHolder, fills it with the ProductModel at that position and returns its root. The
 * holder is stored as the root's tag, which is how onDrawHeader later reaches the
 * ProductTitleHolder to draw with.
 */
package com.teldanex.icy.ui.page.tab.goods.adapter

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.recycler.helper.SectionHeaderDecoration
import app.binding.adapters.BindingAdapters
import d.g.a.i0.f.viewholder.BaseBindingViewHolder
import d.g.a.i0.f.viewholder.ViewModelViewHolder
import d.g.a.i0.f.viewmodel.BaseViewModel
import d.g.a.i0.f.viewmodel.ItemWrapperViewModel
import app.products.banner.ProductBannerHolder
import app.products.banner.ProductTitleHolder
import app.util.ScreenUtils
import com.teldanex.icy.R
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import com.teldanex.icy.ui.page.products.model.ProductModel
import com.teldanex.icy.ui.page.tab.goods.fragment.vh.GoodsCommonVH

/**
 * 商品列表适配器
 */
class GoodsAdapter2(context: Context, val parentView: ViewGroup, pageType: Int, arrival: Boolean) : RecyclerLoadMoreAdapter(context), SectionHeaderDecoration.HeaderCallback, SectionHeaderDecoration.HeaderDrawListener {

    /**
     * Source passed to every GoodsCommonVH created in onCreateViewHolder; only init assigns it.
     */
    private var from = GoodsCommonVH.FROM.NONE

    /**
     * Header模型列表，复用处理
     */
    private val headerList : MutableList<BaseBindingViewHolder<*, *>> by lazy {
        // The pool starts with three identical title holders, all inflated against parentView on
        // first access; obtainViewHolder adds more when every pooled root is in use.
        mutableListOf(
                BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parentView,ProductTitleHolder(),R.layout.product_in_group_title),
                BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parentView,ProductTitleHolder(),R.layout.product_in_group_title),
                BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parentView,ProductTitleHolder(),R.layout.product_in_group_title))

    }
    init {
        // pageType 9 splits on arrival (false gives NEW, true gives ARRIVAL), pageType 10 gives
        // HOT whatever arrival is, and any other value, e.g. 3, gives NONE.
        from = when {
            pageType == 9 && !arrival -> GoodsCommonVH.FROM.NEW
            pageType == 9 && arrival -> GoodsCommonVH.FROM.ARRIVAL
            pageType == 10 -> GoodsCommonVH.FROM.HOT
            else -> GoodsCommonVH.FROM.NONE
        }
    }

    override fun getHeaderView(position: Int, groupInfo: SectionHeaderDecoration.HeaderCallback): View? {
        // Out-of-range positions and entries that are not a ProductModel return null, so no header
        // view is supplied for them.
        if (position < dataList.size && position >= 0 && dataList[position] is ProductModel){
            //处理header复用
            val viewHolder = obtainViewHolder()
            // Binding a reused holder overwrites whatever it showed for an earlier position.
            viewHolder.getViewModel().setData(dataList[position] as ProductModel, position)
            return viewHolder.binding2.root
        }else{
            return null
        }
    }

    /**
     * 主动复用header动态布局模块
     */
    private fun obtainViewHolder(): BaseBindingViewHolder<*, *> {
        // A holder is taken if its root has no window token, or has one but is not attached; only
        // roots that both hold a token and are attached are skipped.
        for (item in headerList){
            if (item.binding2.root.windowToken != null ){
                //没有close或destroy的 说明正在使用，跳过
                if (ViewCompat.isAttachedToWindow(item.binding2.root)){
                    continue
                }
            }
            // Moving the chosen holder to the end makes the next search try the others first; the
            // method returns right away, so the loop never continues over the modified list.
            headerList.remove(item)
            headerList.add(item)
            // onDrawHeader reads this tag back to reach the holder's view model.
            item.binding2.root.tag = item
            return item
        }
        // Reached only when every pooled root is in use; the new holder joins the pool for later
        // reuse.
        val newViewHolder = BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parentView,ProductTitleHolder(),R.layout.product_in_group_title)
        headerList.add(newViewHolder)
        newViewHolder.binding2.root.tag = newViewHolder
        return newViewHolder
    }


    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an item's id changes when items before it are inserted or
        // removed.
        return position.toLong()
    }

    /**
     * getOrNull gives null past either end, and null is not a ProductModel, so invalid positions
     * answer false.
     */
    override fun isFirstViewInGroup(position: Int): Boolean = dataList.getOrNull(position).let { it is ProductModel && it.isFirstViewInGroup(position) }

    override fun isLastViewInGroup(position: Int): Boolean  = dataList.getOrNull(position).let { it is ProductModel && it.isLastViewInGroup(position) }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<*, *> {
        return when (viewType) {
            5 -> BaseBindingViewHolder<ViewDataBinding, BaseViewModel<*, *>>(context, parent,ProductBannerHolder(), R.layout.product_in_group_banner)
            6 -> {
                val vh = ViewModelViewHolder<ViewDataBinding, ItemWrapperViewModel>(ItemWrapperViewModel(GoodsCommonVH(context, parent, from)))
                // Each product cell gets half of the screen width minus the margin_20 dimension:
                // with a 1080 px screen and a 40 px dimension that is (1080 - 40) / 2 = 520 px.
                BindingAdapters.setLayoutWidth(vh.itemView,((ScreenUtils.getScreenWidth()- context.resources.getDimension(R.dimen.margin_20)) / 2).toInt())
                return vh
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onDrawHeader(position: Int, groupPosition: Int, view: View, parent: RecyclerView, canvas: Canvas, header: View, left: Int, top: Int, right: Int, bottom: Int) {
        // The cast requires a header produced by getHeaderView, whose tag holds its holder; if the
        // view model is not a ProductTitleHolder, nothing is drawn.
        val vm = (header.tag as BaseBindingViewHolder<*, *>).getViewModel() as? ProductTitleHolder
        vm?.onDrawHeader(position, groupPosition, view, parent, canvas, header, left, top, right, bottom)
    }
}
