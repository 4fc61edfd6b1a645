/*
 * Loads a topic's items page by page into a two-column staggered grid. onRefresh and onLoadMore
 * both go through loadData, which refuses to start while a request is pending, moves the adapter's
 * page state, fetches 20 items for that page and builds list items on the main thread. A refresh
 * also pushes the topic header to topicView, clears seenIds and empties the adapter; a load-more
 * appends. attach starts the first refresh, and the decoration supplies per-column insets for the
 * layout manager.
 */
package app.topic.detail.list

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.app.core.base.recycler.model.ListItem
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.community.api.CommunityController
import app.topic.detail.contract.TopicDetailView
import app.topic.detail.items.TopicItemBuilder
import app.topic.detail.view.TopicDetailLoadView
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.community.topic.model.TopicDetailModel
import io.reactivex.android.schedulers.AndroidSchedulers

class TopicDetailListPresenter(
    private val topicView: TopicDetailView?,
    private val topicId: Long,
    var type: Int
) : BaseListPresenter<TopicDetailLoadView>() {
    /**
     * Passed to TopicItemBuilder on every page and cleared only on a refresh, so whatever it holds
     * carries across load-more pages until the next refresh.
     */
    private val seenIds = hashSetOf<Long>()
    private val emptySpace = ObservableField<String>("")
    override fun onRefresh() {
        loadData(true)
    }

    override fun onLoadMore() {
        loadData(false)
    }

    private fun loadData(refresh: Boolean) {
        // A refresh requested while any load is in flight is dropped, not queued.
        if (adapter.dataState.hasPendingRequest()) return
        // The page chosen here is read back from dataState and used for both markLoadStarted and
        // the request, so these calls must stay in this order.
        if (refresh) adapter.dataState.currentPage() else adapter.dataState.nextPage()
        adapter.dataState.markLoadStarted(adapter.dataState.page)
        // Results are moved to the main thread before map, so the header update and the item
        // building inside it run on the UI thread.
        CommunityController.getTopic(adapter.dataState.page, 20, topicId, type, TopicDetailModel::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The header is shown and seenIds is cleared before building, so the first page is
                // built from an empty set.
                if (refresh) {
                    topicView?.showTopicDetail(it)
                    seenIds.clear()
                }
                TopicItemBuilder.INSTANCE.buildItems(refresh, it, seenIds)
            }
            .subscribeWith(object : ApiObserver<List<ListItem>>() {
                override fun onNext(data: List<ListItem>) {
                    dismissLoadingDialog()
                    if (isViewDetached())
                        return
                    view?.run {
                        if (refresh) {
                            // The adapter is emptied only on refresh; load-more pages are added
                            // after the existing items.
                            adapter.clean()
                            view?.setLoading(data.isEmpty())
                        }

                        adapter.addData(data)
                        // The second argument is true when the page brought fewer than 5 items,
                        // even though 20 are requested: 3 items pass true, 20 pass false.
                        finishLoading(refresh, data.size < 5)
                        adapter?.notifyDataSetChanged()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissLoadingDialog()
                    if (isViewDetached())
                        return

                    view?.run {
                        // On error the second finishLoading argument is always false, whatever the
                        // page size.
                        setLoading(refresh)
                        finishLoading(refresh, false)
                    }

                }
            }).autoDetach(this)
    }

    override fun attach(mvvmView: TopicDetailLoadView, savedInstanceState: Bundle?) {
        super.attach(mvvmView, savedInstanceState)
        // The first load starts as soon as the base attach has run.
        onRefresh()
        hideLoading()
    }

    /**
     * Returns the lazy instance below, so every call gets the same layout manager.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager = layoutManager

    // Own JVM name, so the getter does not clash with getLayoutManager()
    @get:JvmName("staggeredLayoutManager")
    val layoutManager by lazy {
        val layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        // With GAP_HANDLING_NONE the manager does not move items afterwards to close gaps between
        // the columns.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        layoutManager
    }

    /**
     * Full-span items get no horizontal inset. Otherwise spanIndex 0 gets left = leftMargin and
     * right = 0, and spanIndex 1 gets left = 0 and right = leftMargin, so only the outer edges are
     * inset.
     */
    val decoration = object : RecyclerView.ItemDecoration() {
        val leftMargin by lazy {
            // Resolved on the first offset call, so activity must be non-null by then.
            activity!!.resources.getDimension(R.dimen.quote6).toInt()
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // Top and bottom offsets are never set in any branch.
            if (params.isFullSpan) {
                outRect.left = 0
                outRect.right = 0
            } else if (params.spanIndex % 2 == 0) {
                // (spanIndex % spanCount) 用于确定是在第几列，左边第一列是0
                outRect.right = 0
                outRect.left = leftMargin
            } else {
                outRect.right = leftMargin
                outRect.left = 0
            }
        }
    }
}
