/*
 * Loads a user's page list for one tab, page by page, into a two-column staggered grid. attach
 * starts a refresh at once; onRefresh and onLoadMore both go through loadData, which allows one
 * request at a time, asks for 20 items per page and maps each result on the main thread into list
 * items. A refresh also hands the raw model to userPageView so it can show the page header.
 */
package app.community.userpage.list

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.ApiObserver
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.binding.adapters.autoDetach
import app.community.api.CommunityController
import com.app.core.base.recycler.model.ListItem
import app.user.page.contract.UserPageView
import app.user.page.items.UserPageItemBuilder
import app.user.page.view.UserPageTabView
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.community.userpage.model.UserPageModel
import io.reactivex.android.schedulers.AndroidSchedulers

class UserPageListPresenter(private val userPageView: UserPageView?,
                            private val tabType: Int, private val userId: Long)
    : BaseListPresenter<UserPageTabView>() {

    override fun onRefresh() {
        loadData(true)
    }

    override fun onLoadMore() {
        loadData(false)
    }

    fun loadData(refresh: Boolean) {
        // A second refresh or load-more while a request is pending is dropped, not queued.
        if (adapter.dataState.hasPendingRequest()) {
            return
        }

        // Refresh starts again from page 1. Load-more advances the page before requesting it.
        if (refresh) {
            adapter.dataState.currentPage()
        } else {
            adapter.dataState.nextPage()
        }
        adapter.dataState.markLoadStarted(adapter.dataState.page)
        val observable = CommunityController.getUserPage(adapter.dataState.page, 20, tabType,
                userId, UserPageModel::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .map({
                    if (refresh) {
                        userPageView?.showUserPage(it, tabType)
                    }
                    UserPageItemBuilder.INSTANCE.buildItems(refresh, it, tabType)
                })
        val observer = object : ApiObserver<List<ListItem>>() {
            override fun onNext(t: List<ListItem>) {
                dismissLoadingDialog()
                // The loading dialog is closed even when a late result is then discarded because
                // the view is gone.
                if (isViewDetached || view == null) {
                    return
                }
                if (refresh) {
                    adapter.clean()
                }
                adapter.addData(t)
                // The second argument is true when the page held fewer than 5 items, e.g. 3 items
                // give true and a full page of 20 gives false.
                finishLoading(refresh, t.size < 5)
                adapter?.notifyDataSetChanged()
                if (refresh) {
                    view?.setRefreshing(t.isNotEmpty())
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                dismissLoadingDialog()
                if (isViewDetached || view == null) {
                    return
                }
                // On failure the tab's user page is shown with null, whatever the request type,
                // and loading ends with false.
                userPageView?.showUserPage(null, tabType)
                finishLoading(refresh, false)
            }
        }
        observable.subscribeWith(observer)
        observer.autoDetach(this)
    }

    override fun attach(view: UserPageTabView?, savedInstanceState: Bundle?) {
        super.attach(view, savedInstanceState)
        // Attaching starts the first page load right away, then hides the loading view.
        onRefresh()
        hideLoading()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager = layoutManager

    // Own JVM name, so the getter does not clash with getLayoutManager()
    @get:JvmName("staggeredLayoutManager")
    val layoutManager: StaggeredGridLayoutManager by lazy {
        // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items to
        // fill gaps.
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
    }

    val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        // Read from the activity on the first offset pass, so the activity must be set by then.
        private val leftMargin by lazy {
            activity!!.resources.getDimension(R.dimen.exchange_order_item_right_shadow_margin).toInt()
        }

        // Full-span items get no side margin; in the left column (even span index) the left edge
        // gets the margin, and in the right column the right edge does, e.g. with a 12px margin
        // the two columns get 12px only on their outer sides.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            if (params.isFullSpan) {
                outRect.left = 0
                outRect.right = 0
            } else when {
                params.spanIndex % 2 == 0 -> {
                    outRect.right = 0
                    outRect.left = leftMargin
                }
                else -> {
                    outRect.right = leftMargin
                    outRect.left = 0
                }
            }
        }
    }

}
