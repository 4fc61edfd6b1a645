/*
 * Shows a titled grid of filter options, with an arrow that collapses the grid to a fixed height
 * when it has more than two rows. findView caches the grid, title, arrow and the grid's
 * ConstraintLayout params, so it must run before setData. setData binds the adapter and starts the
 * grid expanded when any value is already selected. The arrow's tag, "bind" or "unbind", holds the
 * current state that the next tap toggles.
 */
package app.goods.filter.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.goods.tab.listener.TabListener
import app.common.ui.recycler.DebouncedClickListener
import app.base.adapter.holder.BaseViewHolder
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.recyclerview.ICYRecyclerView
import com.teldanex.icy.ui.page.tab.goods.fragment.adapter.FilterItemAdapter
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsFilters

class GoodsFilterViewHolder(context: Context, parent: ViewGroup, val listener: TabListener) :
    BaseViewHolder<GoodsFilters>(context, parent, R.layout.item_goods_filter) {
    private var goodsFilters: GoodsFilters? = null

    private val adapter = FilterItemAdapter(context)
    /**
     * Adding 0.5 before truncating rounds the dimension to the nearest pixel, for example 259.6
     * becomes 260.
     */
    private val collapsedHeight: Int = (ICYApplication.baseContext.resources.getDimension(R.dimen.x260) + 0.5f).toInt()
    private var currentHeight = 0
    private val layoutManager = GridLayoutManager(mContext, 3)
    private var layoutParams: ConstraintLayout.LayoutParams? = null
    private var recyclerView: ICYRecyclerView? = null
    private var titleView: TextView? = null
    private var toggleIcon: ImageView? = null


    override fun findView(itemView: View) {
        recyclerView = itemView.findViewById<View>(R.id.filterGrid) as ICYRecyclerView?
        titleView = itemView.findViewById<View>(R.id.filterTitle) as TextView?
        toggleIcon = itemView.findViewById<View>(R.id.toggleIcon) as ImageView?
        layoutParams = recyclerView!!.layoutParams as ConstraintLayout.LayoutParams
    }


    override fun setData(data: GoodsFilters) {
        // Passing the same instance again only refreshes the items and keeps the current expanded
        // or collapsed state.
        if (goodsFilters === data) {
            adapter.notifyDataSetChanged()
            return
        }
        goodsFilters = data
        layoutManager.spanCount = data.column
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.setAdapter(adapter)
        adapter.bindFilters(data, listener)
        // The grid can fold only when it has more than two full rows; with 3 columns, 7 items fold
        // and 6 do not.
        val foldable = adapter.itemCount > data.column * 2
        titleView!!.text = data.title
        //value不为空，展开
        setExpanded(data.selectedValues.size > 0, foldable)

        //没数据不用控制高度
        toggleIcon!!.visibility = if (!foldable) View.GONE else View.VISIBLE
        //下拉箭头点击事件
        toggleIcon!!.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                // "unbind" means the grid is collapsed now, so a tap expands it, and "bind" makes
                // the tap collapse it.
                val expanded = "unbind" == toggleIcon!!.tag
                setExpanded(expanded, foldable)
            }
        })
    }

    private fun setExpanded(expanded: Boolean, scrollable: Boolean) {
        if (expanded) {
            toggleIcon!!.setTag("bind")
            toggleIcon!!.setImageResource(R.drawable.tab_goods_item_packup)
            currentHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            toggleIcon!!.setTag("unbind")
            toggleIcon!!.setImageResource(R.drawable.tab_goods_item_unfold)
            // A grid that cannot fold stays at wrap content even when collapsed, so nothing is cut
            // off.
            currentHeight = if (scrollable) collapsedHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        layoutParams?.height = currentHeight
        // The params are assigned back so that the view lays out again with the new height.
        recyclerView!!.layoutParams = layoutParams
    }


}
