/*
 * Rebuilds a container of coupon rows from an ItemList, with one PointItemHolder per entry. The
 * holders are kept in items so unbindItems can cancel their pending exchange requests.
 */
package app.vip.center.ui

import app.databinding.ContainerBinding2
import app.points.exchange.item.PointItemHolder
import d.g.a.i0.f.viewholder.BaseBindingViewHolder
import d.g.a.i0.f.viewmodel.BaseViewModel
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.vip.center.model.ItemList
import com.teldanex.icy.ui.page.vip.point.model.PointM

class PointListHolder : BaseViewModel<ContainerBinding2, ItemList<PointM>>() {

    private val items = mutableListOf<PointItemHolder>()

    fun unbindItems() {
        items.forEach { it.cancelExchange() }
    }

    override fun setData(model: ItemList<PointM>, position: Int) {
        // An empty list leaves the previous rows and items in place, and only notifyChange runs.
        if (!model.isEmpty()) {
            binding.container.run {
                removeAllViews()
                items.clear()
                model.forEachIndexed { index, item ->
                    val itemBinding = PointItemHolder()
                    val holder = BaseBindingViewHolder<app.databinding.PointCouponBinding, PointItemHolder>(
                        this@PointListHolder.context,
                        binding.container,
                        itemBinding,
                        R.layout.points_item
                    )
                    itemBinding.setData(item, index)
                    items.add(itemBinding)
                    addView(holder.itemView)
                }
            }
        }
        notifyChange()
    }
}
