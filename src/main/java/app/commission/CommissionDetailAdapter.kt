/*
 * Lists commission detail rows where row 0 is a summary-and-filter header, and keeps a pinned copy
 * of that header in headerContainer while the real row is off screen. The sticky-header decoration
 * calls getHeaderView, which lazily builds one CommissionItemBinder, inflates the filter layout
 * into the container, then shows or hides that copy and rebinds it from the first data item. Day
 * changes from the pinned copy come back through the binder, while the in-list header reports
 * straight to commissionView.
 */
package app.commission

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.commission.item.CommissionListViewModel
import app.commission.item.CommissionSummaryViewModel
import app.commission.view.CommissionDetailView
import app.commission.view.CommissionView
import app.databinding.PageBinding
import app.vip.list.StickyHeaderDecoration.StickyHeaderAdapter
import com.teldanex.icy.BR
import com.teldanex.icy.R
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import com.teldanex.icy.ui.page.talent.commission.model.CommissionDetailModel
import d.g.a.i0.f.viewholder.BaseBindingViewHolder

class CommissionDetailAdapter(context: Context, private val commissionView: CommissionDetailView, section: Int, private val headerContainer: FrameLayout) : RecyclerLoadMoreAdapter(context), StickyHeaderAdapter {

    companion object {
        private const val HEADER_VIEW_TYPE = 1
        private const val LIST_VIEW_TYPE = 0
    }

    /**
     * Owns the pinned header view and acts as its CommissionView. bind must run before any other
     * member, since the lateinit fields are set only there, and bindModel must run before
     * onDaysChanged.
     */
    private class CommissionItemBinder : CommissionView {
        lateinit var binding: PageBinding
        lateinit var viewHolder: BaseBindingViewHolder<PageBinding, CommissionSummaryViewModel>
        private var model: CommissionDetailModel? = null
        lateinit var context: Context
        lateinit var itemView: View
        fun bind(context: Context, container: FrameLayout) {
            this.context = context
            viewHolder = BaseBindingViewHolder(context, container, CommissionSummaryViewModel(this), R.layout.commission_detail_filter_item)
            binding = viewHolder.binding2
            binding.setVariable(BR.viewModel, viewHolder.viewModel)
            this.itemView = binding.root
            container.addView(itemView)
        }

        fun setItemVisible(visible: Boolean) {
            // INVISIBLE rather than GONE, so the container keeps its height while hidden.
            itemView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        override fun onDaysChanged(days: Int) {
            // Stores the chosen days in the bound model and rebinds, so the pinned header shows
            // the new choice.
            model?.currentDays = days
            viewHolder.viewModel.setData(model!!, 0)
            (context as? CommissionDetailView)?.onDaysChanged(days)
        }

        fun bindModel(model: CommissionDetailModel) {
            // Skips the rebind when nothing changed, since getHeaderView calls this on every draw
            // while the copy is shown.
            if (this.model == model && this.model?.currentDays == model.currentDays) {
                return
            }
            this.model = model
            viewHolder.viewModel.setData(model, 0)
        }
    }

    private var itemBinder: CommissionItemBinder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<*, *> {
        return when (viewType) {
            // View type 0 is a detail row and 1 is the header; any other type falls to the base
            // adapter.
            LIST_VIEW_TYPE -> BaseBindingViewHolder<app.databinding.PlaceholderBinding, CommissionListViewModel>(context, parent, CommissionListViewModel(), R.layout.commission_detail_item)

            HEADER_VIEW_TYPE -> BaseBindingViewHolder<PageBinding, CommissionSummaryViewModel>(context, parent,
                CommissionSummaryViewModel(commissionView), R.layout.commission_detail_filter_item)

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun isHeader(itemPosition: Int): Boolean {
        // Only position 0 is a header, and getHeaderPosition maps every position to it.
        return itemPosition == 0
    }

    override fun getHeaderPosition(itemPosition: Int): Int {
        return 0
    }

    override fun getHeaderView(recyclerView: RecyclerView?, headerPosition: Int): View? {
        // Throws if the list is missing or not linear. NO_POSITION (-1), returned when no row is
        // fully visible, is not 0, so the pinned copy shows.
        val findFirstCompletelyVisibleItemPosition = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()!!
        if (itemBinder == null) {
            itemBinder = CommissionItemBinder()
            itemBinder?.bind(context, headerContainer)
            // The first data item must be a CommissionDetailModel, or the cast throws.
            itemBinder?.bindModel(dataList[headerPosition] as CommissionDetailModel)
        }
        // When row 0 is fully visible the real header is on screen, so the pinned copy hides to
        // avoid showing it twice.
        if (findFirstCompletelyVisibleItemPosition == 0) {
            itemBinder?.setItemVisible(false)
            return null
        } else {
            itemBinder?.setItemVisible(true)
        }

        itemBinder?.bindModel(dataList[headerPosition] as CommissionDetailModel)
        // Always null: the decoration draws nothing itself, because the pinned header lives in
        // headerContainer.
        return null
    }

    fun onDaysChanged(days: Int) {
    }
}
