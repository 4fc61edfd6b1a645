/*
 * Loads the exchange-detail list for one `pointId` into a two-column grid, with pull-to-refresh
 * and load-more. `attach` and `onRefresh` request page 1 with size 200 through `refreshLoader`.
 * When that batch comes back without any item of type 1907301138, `refreshLoader` starts
 * `loadMoreLoader`, which appends pages of 20 and advances the page. Both loaders share
 * `loadMoreAdapter`'s data, its `dataState` paging and the `reachedEnd` flag. `detach` stops both
 * loaders.
 */
package com.teldanex.icy.ui.page.vip.point.viewmodel

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.vip.center.ui.GoodsLoadSubscriber
import app.vip.points.exchange.PointExchangeDetailPresenter
import app.vip.points.exchange.view.PointExchangeView
import com.app.core.base.recycler.model.ListItem

/**
 * 兑换详情列表页viewModel
 */
class PointsExchangeVM(private val pointId : String): BaseListPresenter<PointExchangeView>() {
    /**
     * Becomes true when a refresh batch holds no item of type 1907301138. `onRefresh` resets it to
     * false; while it is true, page-1 data is kept instead of cleared.
     */
    var reachedEnd = false
    /**
     * Stays null until `attach` creates it.
     */
    var navibarListener:DefaultNavibarViewListener ?= null
        private set

    /**
     * Built lazily because it needs `activity` and `loadMoreAdapter`, which are only used once
     * `layoutManager` is first read.
     */
    private val layoutManagerLazy = lazy {
        object : GridLayoutManager(activity, 2) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                // An `IndexOutOfBoundsException` during layout is printed and swallowed instead of
                // crashing the layout pass.
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }.apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // item types 25 and 1907301138 take one column, all others the full row
                    return if (loadMoreAdapter.getItemViewType(position) == 25 || loadMoreAdapter.getItemViewType(position) == 1907301138) 1 else 2
                }
            }
        }
    }


    val layoutManager: GridLayoutManager by layoutManagerLazy

    private val loadMoreLoader = object : GoodsLoadSubscriber() {
        override fun onNext(baseModels: List<ListItem>) {
            if (!baseModels.isEmpty()) {
                loadMoreAdapter.addData(baseModels)
                // The start index is the size after the append minus the batch size; for example,
                // 12 items after adding 4 gives start 8, count 4.
                loadMoreAdapter.notifyItemRangeInserted(loadMoreAdapter.dataList.size - baseModels.size, baseModels.size)
            }
            // The arguments are whether loading is still on page 1 and whether the batch was
            // empty.
            finishLoading(loadMoreAdapter.dataState.page == 1, baseModels.isEmpty())
            // The page advances even for an empty batch.
            loadMoreAdapter.dataState.nextPage()
            loadMoreAdapter.state = RecyclerLoadMoreAdapter.STATE.HIDDEN
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // The page is not advanced, so the next load-more asks for the same page again.
            finishLoading(loadMoreAdapter.dataState.page == 1, false)
        }
    }


    private val refreshLoader: PointExchangeDetailPresenter = object : PointExchangeDetailPresenter(){
        override fun onNext(baseModels: List<ListItem>) {
            if (!baseModels.isEmpty()) {
                // Old rows are cleared only for page 1, and only while `reachedEnd` is still
                // false.
                if (loadMoreAdapter.dataState.page == 1) {
                    //首页并且商品没有到最后一个没有到on_exchange item刷新上页的数据
                    if(!reachedEnd) {
                        loadMoreAdapter.clean()
                    }
                }
                loadMoreAdapter.addData(baseModels)
                // the end is reached when no item of type 1907301138 came back
                reachedEnd = baseModels.firstOrNull{item -> item.itemType == 1907301138 } == null
                loadMoreAdapter.notifyItemRangeInserted(loadMoreAdapter.dataList.size - baseModels.size, baseModels.size)
            }
            finishLoading(loadMoreAdapter.dataState.page == 1, false)
            loadMoreAdapter.state = RecyclerLoadMoreAdapter.STATE.HIDDEN
            // This chains directly into loading more goods, with no scroll by the user.
            if (reachedEnd) {
                // Uses the same page size of 20 as `onLoadMore`.
                loadMoreLoader.loadPage(loadMoreAdapter, 20)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            finishLoading(loadMoreAdapter.dataState.page == 1, false)
        }
    }

    /**
     * Cancels both requests before the base detach, so no callback touches the adapter afterwards.
     */
    override fun detach() {
        loadMoreLoader.dispose()
        refreshLoader.cancelRequest()
        super.detach()
    }

    override fun onRefresh() {
        val loadMore = loadMoreAdapter.dataState
        // If a request is already running, only the refresh spinner is stopped.
        if (loadMore.hasPendingRequest()) {
            refreshLayout.setRefreshComplete()
            return
        }
        // Resets the flag so that the coming page-1 batch clears the old rows.
        reachedEnd = false
        loadMore.currentPage()
        loadMore.markLoadStarted(loadMore.page)
        loadMoreAdapter.state = RecyclerLoadMoreAdapter.STATE.NORMAL
        // Always requests page 1 with size 200.
        refreshLoader.requestExchangeDetails(pointId, 1, 200)
    }

    override fun onLoadMore() {
        val loadMore = loadMoreAdapter.dataState
        // Skips the call while a request is pending, so pages are never requested twice at once.
        if (loadMore.hasPendingRequest()) {
            return
        }
        loadMore.markLoadStarted(loadMore.page)
        loadMoreAdapter.state = RecyclerLoadMoreAdapter.STATE.LOADING
        loadMoreLoader.loadPage(loadMoreAdapter!!, 20)
    }

    override fun attach(view : PointExchangeView?, bundle: Bundle?) {
        super.attach(view, bundle)
        navibarListener = DefaultNavibarViewListener(activity)
        // Shows the loading dialog before the first request.
        getView()?.showLoadingDialog(false)
        refreshLoader.requestExchangeDetails(pointId, 1, 200)
    }
}
