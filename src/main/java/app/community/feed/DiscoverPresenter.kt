/*
 * Loads the discover feed page by page into a two-column staggered grid. Refresh and load-more
 * both go through loadData, which skips the call while a request is pending, moves the page,
 * fetches 20 items for it and turns the response into list items on the main thread. The observer
 * then clears the adapter on refresh, appends the items and ends loading. The set of seen ids and
 * the refresh timestamp carry over from one page to the next until the next refresh.
 */
package app.community.feed

import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.community.api.CommunityController
import com.app.core.base.recycler.model.ListItem
import com.teldanex.icy.ui.page.tab.community.model.DiscoverModel
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.community.discover.model.DiscoverListBuilder
import ui.community.discover.view.CommunityRefreshView

class DiscoverPresenter() : BaseListPresenter<CommunityRefreshView>() {
    /**
     * Set on each refreshed response from whether bannerList is non-empty, then passed to
     * setRefreshing.
     */
    var hasBanner = false

    /**
     * Cleared on refresh, and the same set is passed to the builder for every later page, so it
     * holds ids from earlier pages.
     */
    private var seenIds = HashSet<Long>()

    // Timestamp in seconds, fixed on refresh and sent with every following page
    private var lastRefreshTime: Long = 0L

    val layoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            // 0 is GAP_HANDLING_NONE, so the manager does not move items to close gaps between
            // columns.
            gapStrategy = 0
        }
    }

    fun loadData(refresh: Boolean) {
        // Stops a refresh and a load-more from both changing the page while one request is still
        // running.
        if (getAdapter().getDataState().hasPendingRequest()) {
            return
        }

        if (refresh) {
            getAdapter().getDataState().currentPage()
            // Whole seconds, for example 1700000000123 ms becomes 1700000000.
            this.lastRefreshTime = System.currentTimeMillis() / 1000
        } else {
            getAdapter().getDataState().nextPage()
        }
        // Marked before the request so the pending check above sees it until the request finishes.
        getAdapter().getDataState().markLoadStarted(getAdapter().getDataState().page)
        CommunityController.getDiscovery(this.lastRefreshTime,
                getAdapter().getDataState().page, 20, DiscoverModel::class.java)
                .observeOn(AndroidSchedulers.mainThread()).map {
                    // This runs after observeOn, so hasBanner and seenIds change on the main
                    // thread.
                    if (refresh) {
                        hasBanner = it.bannerList.isNotEmpty()
                        seenIds.clear()
                    }
                    DiscoverListBuilder.instance.buildDiscoverItems(refresh, it, seenIds)
                }.subscribeWith(object : ApiObserver<List<ListItem>>() {
                    override fun onNext(data: List<ListItem>) {
                        dismissLoadingDialog()
                        if (!isViewDetached() && this@DiscoverPresenter.getView() != null) {
                            if (refresh) {
                                // Old items stay on screen until the new first page has arrived.
                                this@DiscoverPresenter.getAdapter().clean()
                                this@DiscoverPresenter.getView()?.setRefreshing(hasBanner)
                            }
                            this@DiscoverPresenter.getAdapter().addData(data)
                            finishLoading(refresh, data.isEmpty())
                            this@DiscoverPresenter.getAdapter()?.notifyDataSetChanged()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissLoadingDialog()
                        if (!isViewDetached() && this@DiscoverPresenter.getView() != null) {
                            // On error the empty flag is always false, unlike onNext, which passes
                            // whether the page was empty.
                            finishLoading(refresh, false)
                        }
                    }

                }).autoDetach(this)
    }

    override fun onRefresh() {
        this.loadData(true)
    }

    override fun onLoadMore() {
        this.loadData(false)
    }

    override fun attach(mvvmView: CommunityRefreshView, bundle: Bundle?) {
        super.attach(mvvmView, bundle)
        // The first refresh is started before initList runs.
        this.onRefresh()
        this.initList()
    }
}
