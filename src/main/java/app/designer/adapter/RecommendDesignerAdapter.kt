/*
 * Adapter for recommended designer products, built on OverScrollLoadMoreAdapter. View type 0
 * builds DesignerProductsItemVH, which is bound with the DesignerProductGoods at its position, the
 * RECOMMEND_DESIGNER type and the current module. Other view types and holders go to the base
 * class.
 */
package app.designer.adapter

import android.content.Context
import android.view.ViewGroup

import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods
import com.teldanex.icy.ui.page.tab.designer.vh.DesignerProductsItemVH
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule

import app.base.adapter.holder.BaseViewHolder

class RecommendDesignerAdapter(context: Context?, private var module: FashionModule?) :
    OverScrollLoadMoreAdapter(context) {

    fun updateModule(module: FashionModule?) {
        // Only stores the module; rows already bound keep the old one until they are bound again.
        this.module = module
    }

    override fun getItemCount(): Int {
        // With three or more items the base count is used. With 0 to 2 items the count is exactly
        // dataList.size, so 2 items show 2 rows.
        return if (dataList.size > 2) super.getItemCount() else dataList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is DesignerProductsItemVH && position < itemCount) {
            val designerProductsItemVH = holder
            // Assumes every item reaching this branch is DesignerProductGoods; any other type
            // throws ClassCastException.
            val designerProductModel = dataList[position] as DesignerProductGoods
            designerProductsItemVH.bind(
                designerProductModel,
                DesignerProductsItemVH.TYPE.RECOMMEND_DESIGNER, module
            )
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return if (viewType == 0) {
            DesignerProductsItemVH(context, parent)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
