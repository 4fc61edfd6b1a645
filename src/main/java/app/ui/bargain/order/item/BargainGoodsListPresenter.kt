/*
 * Loads pages of a bargain's goods into the list of a BargainGoodsFragment. attach starts a
 * refresh and then gives the list this presenter's adapter. loadList fetches a page of 20 on the
 * io scheduler, and the mapper turns it into list items. On a refresh the presenter keeps the list
 * model and registers itself as its countdown callback, so an ended countdown reloads the list.
 * Results reach the adapter and the host BargainListActivity on the main thread. detach clears the
 * countdowns tied to the kept model.
 */
package app.ui.bargain.order.item

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldanex.icy.ui.page.bargain.list.BargainGoodsFragment
import com.teldanex.icy.ui.page.bargain.list.BargainListActivity
import com.teldanex.icy.ui.page.bargain.list.model.BargainGoodsListModel
import app.ui.page.bargain.BargainController
import bargain.list.mapper.BargainListMapper
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import d.g.a.i0.f.view.LoadMoreView
import d.g.a.i0.f.viewmodel.BaseListPresenter
import com.app.core.base.recycler.model.ListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BargainGoodsListPresenter(private val bargainId: Long = 0) : BaseListPresenter<LoadMoreView>(), CountDownCallback {

    private var goodsListModel: BargainGoodsListModel? = null

    override fun attach(view: LoadMoreView, args: Bundle?) {
        super.attach(view, args)
        // The refresh runs before setupList; loadList returns early if the adapter or its
        // load-more helper is not there yet.
        onRefresh()
        setupList()
    }

    /**
     * Gives the fragment's list this presenter's adapter, layout manager and refresh listener.
     */
    private fun setupList() {
        // Returns without wiring anything if the view is not a BargainGoodsFragment.
        val layout = (view as? BargainGoodsFragment)?.recyclerLayout ?: return
        layout.setAdapter(adapter, layoutManager)
        layout.loadingListener = presenter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    /**
     * Any finished countdown triggers a full refresh of the list.
     */
    override fun onCountDownFinished(tag: Any?) {
        onRefresh()
    }

    override fun onRefresh() {
        loadList(true)
    }

    override fun onLoadMore() {
        loadList(false)
    }

    override fun detach() {
        // Clears countdowns tied to the last refreshed model; this is null if no refresh has
        // succeeded.
        BargainListMapper.INSTANCE.clearCountDown(goodsListModel)
        super.detach()
    }

    private fun loadList(refresh: Boolean) {
        (adapter ?: return).let {
            val loadMore = it.getLoadMore() ?: return
            // A refresh or load-more that arrives while a request is in flight is dropped, not
            // queued.
            if (loadMore.hasPendingRequest()) {
                return
            }
            if (refresh) {
                // A refresh stays on the current page while load-more advances; the request uses
                // loadMore.page as it is after this step.
                loadMore.currentPage()
            } else {
                loadMore.nextPage()
            }
            loadMore.markLoadStarted(loadMore.page)
            // Page size is fixed at 20.
            BargainController.getActivityGoodsList(bargainId, loadMore.page, 20, BargainGoodsListModel::class.java)
                    .subscribeOn(Schedulers.io())
                    .map { goodsList ->
                        val items = BargainListMapper.INSTANCE.buildGoodsItems(refresh, goodsList, goodsListModel)
                        // The mapper above still receives the previous goodsListModel, because it
                        // is replaced only after the items are built, on the io thread.
                        if (refresh) {
                            this@BargainGoodsListPresenter.goodsListModel = goodsList
                            this@BargainGoodsListPresenter.goodsListModel?.countDownCallback = this@BargainGoodsListPresenter
                        }
                        items
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ApiObserver<List<ListItem>>() {
                        override fun onNext(items: List<ListItem>) {
                            if (refresh) {
                                // Old rows are cleared before the new page is added. The activity
                                // then gets the new model so it can update the title and header
                                // image.
                                adapter.clean()
                                (activity as BargainListActivity).onRefreshComplete(goodsListModel)
                            }
                            adapter.addData(items)
                            // An empty page is passed on to finishLoading, along with whether this
                            // was a refresh.
                            finishLoading(refresh, items.isEmpty())
                            adapter?.notifyDataSetChanged()
                            dismissLoadingDialog()
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // On failure, finishLoading is called with false for the empty flag
                            // and the loading dialog is closed.
                            finishLoading(refresh, false)
                            dismissLoadingDialog()
                        }
                    }).autoDetach(this@BargainGoodsListPresenter)
        }
    }
}
