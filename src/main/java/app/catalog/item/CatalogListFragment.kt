/*
 * Shows the sub-catalog entries of the selected catalog in a two-column grid, paging through
 * CatalogApi twenty at a time, and when catalog 0 loads it also fetches the catalog tab list for
 * the view. State for each catalog lives in two SparseArrays keyed by catalogId: a LoadState for
 * paging and a cache of flattened ListItems. Because of this cache, onCatalogSelected can redraw a
 * tab without fetching it again. loadCatalog fetches on the io scheduler and flattens with
 * CatalogFlattener. On the main thread it always fills the cache, but it changes the adapter only
 * if the response's id still equals the catalogId field. updateLoadState and updateLoadMoreState
 * then settle the refresh layout's footer.
 */
package app.catalog.item

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.recycler.LoadState
import com.app.core.base.recycler.model.ListItem
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.catalog.api.CatalogApi
import d.g.a.i0.i.e.catalogitems.CatalogFlattener
import app.catalog.view.CatalogView
import app.navibar.NavibarListener
import com.teldanex.icy.ui.page.catalog.models.CatalogItemModel
import com.teldanex.icy.ui.page.catalog.models.CatalogListModel
import com.teldanex.icy.ui.page.catalog.models.CatalogModel
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.tab.goods.fragment.search.SearchGoodsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *
 * 分类目录列表
 * */
class CatalogListFragment : BaseListPresenter<CatalogView>() {

    /**
     * Runs the delayed footer check posted by updateLoadMoreState on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 分类目录
     * */
    private var catalogModels: List<CatalogModel> = ArrayList()

    /**
     *
     * <catalogId,loadStatus>
     * */
    private var loadingStates = SparseArray<LoadState>()

    /**
     *
     * <catalogId,items>
     * */
    private val itemsByCatalog = SparseArray<MutableList<ListItem>>()

    /**
     * Catalog currently on screen; responses for any other id are cached but not drawn. It starts
     * at 0, the only id for which loadCatalog also requests the catalog tabs.
     */
    private var catalogId = 0

    /**
     * Each row has two spans. Items whose itemType is 3, which CatalogFlattener sets on category
     * entries, take span 1, so they sit two per row. Every other item, and any item while there is
     * no adapter, takes the full width of 2.
     */
    private val gridLayoutManager by lazy {
        GridLayoutManager(activity, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val adapter = loadMoreAdapter
                    return if (adapter == null) {
                        2
                    } else if (adapter.dataList?.getOrNull(position)?.itemType == 3) {
                        1
                    } else {
                        2
                    }
                }
            }
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return gridLayoutManager
    }


    fun createNavibarListener(): NavibarListener {
        return object : DefaultNavibarViewListener(activity) {
            override fun onSearchClick() {
                super.onSearchClick()
                SearchGoodsActivity.start(activity!!)
            }
        }
    }

    /**
     * On attach, the current catalog is refreshed, which is 0 the first time.
     */
    override fun attach(view: CatalogView, intent: Bundle?) {
        super.attach(view, intent)

        hideLoading()

        onRefresh()
    }

    override fun onLoadMore() {
        loadCatalog(false, catalogId)
    }

    override fun onRefresh() {
        loadCatalog(true, catalogId)
    }

    /**
     *
     * 加载分类下的内容
     * */
    fun loadCatalog(refresh: Boolean, catalogId: Int) {
        // Creates the state and cache entries on first use, so the non-null lookups below hold.
        if (loadingStates[catalogId] == null) {
            loadingStates.put(catalogId, LoadState())
        }
        if (itemsByCatalog[catalogId] == null) {
            itemsByCatalog.put(catalogId, arrayListOf())
        }
        val loadState = loadingStates[catalogId]!!
        // A call made while this catalog's LoadState reports a pending request is dropped, whether
        // it is a refresh or a load-more call.
        if (loadState.hasPendingRequest()) {
            return
        }
        // A refresh resets paging and a load-more call advances it. The resulting page is then
        // marked as started and sent with a page size of 20.
        if (refresh) {
            loadingStates[catalogId].reset()
        } else {
            loadingStates[catalogId].nextPage()
        }
        loadState.markLoadStarted(loadingStates[catalogId].page)
        CatalogApi.getSubCatalogs(CatalogItemModel::class.java, catalogId, loadState.page, 20)
                .subscribeOn(Schedulers.io())
                .map {
                    CatalogFlattener.buildItems(refresh, it)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiObserver<List<ListItem>>() {
                    override fun onNext(model: List<ListItem>) {
                        dismissLoadingDialog()
                        updateLoadState(refresh, model.isEmpty(), catalogId)

                        // The cache is cleared on refresh. The adapter is cleared only if the
                        // refreshed catalog is still the one on screen.
                        if (refresh) {
                            itemsByCatalog[catalogId]?.clear()
                            if (this@CatalogListFragment.catalogId == catalogId) {
                                loadMoreAdapter?.clean()
                            }
                        }

                        if (this@CatalogListFragment.catalogId == catalogId) {
                            updateLoadMoreState(catalogId, refresh)
                        }

                        // The cache always receives the page, even for a catalog the user has
                        // left, so going back to it shows the data without a new request.
                        itemsByCatalog[catalogId]?.addAll(model)
                        if (this@CatalogListFragment.catalogId != catalogId) {
                            return
                        }
                        loadMoreAdapter?.addData(model)
                        loadMoreAdapter?.notifyDataSetChanged()

                        if (refresh) {
                            gridLayoutManager.scrollToPositionWithOffset(0, 0)
                        }
                    }

                    // On failure, a refresh empties the visible list, and the load is reported as
                    // complete so the footer stops offering more.
                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        if (refresh) {
                            loadMoreAdapter?.clean()
                            loadMoreAdapter?.notifyDataSetChanged()
                        }
                        updateLoadState(refresh, true, catalogId)
                        super.onError(e)
                    }
                }).autoDetach(this).also {
                    // This return leaves loadCatalog itself, because also takes an inline lambda;
                    // only catalog 0 goes on to fetch the catalog tabs.
                    if (catalogId != 0) {
                        return
                    }
                    CatalogApi.getEntraCatalogs(CatalogListModel::class.java)
                            .subscribeOn(Schedulers.io())
                            .map {
                                CatalogFlattener.copyList(it)
                            }.observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : ApiObserver<MutableList<CatalogModel>>() {
                                override fun onNext(model: MutableList<CatalogModel>) {
                                    dismissLoadingDialog()
                                    // Passes the stored noMoreData value, because this response
                                    // holds catalogs rather than items to count.
                                    updateLoadState(refresh, loadingStates[catalogId].noMoreData, catalogId)

                                    catalogModels = model
                                    view?.showCatalogs(catalogModels)
                                }

                                override fun onError(e: Throwable) {
                                    dismissLoadingDialog()
                                    updateLoadState(refresh, true, catalogId)
                                    super.onError(e)
                                }
                            }).autoDetach(this)
                }
    }

    /**
     * Returns with no change when the catalog has no state, the view is detached, or the catalog
     * is not on screen. In those cases a response for another tab neither completes the refresh
     * layout nor records noMoreData.
     */
    fun updateLoadState(refresh: Boolean, loadComplete: Boolean, catalogId: Int) {
        if (loadingStates[catalogId] == null) {
            return
        }
        if (isViewDetached() || this.catalogId != catalogId) {
            return
        }
        if (refresh) {
            refreshLayout?.setRefreshComplete()
            loadingStates[catalogId]?.hasNext = false
        } else {
            loadingStates[catalogId]?.hasPrev = false
        }

        refreshLayout?.setLoadMoreComplete(loadComplete)

        loadingStates[catalogId]?.noMoreData = loadComplete
    }

    /**
     * 分类列表选中
     * */
    fun onCatalogSelected(viewModel: CatalogTabViewModel, position: Int) {
        // A tab without a catalog model maps to id 0.
        catalogId = viewModel.catalog?.catalogId ?: 0

        var requireRefresh = itemsByCatalog[catalogId] == null ||
                itemsByCatalog[catalogId].isEmpty()


        // When the tab at position 0 is chosen and catalog 0 already has items, the same list and
        // LoadState instances are stored under the new id. Later loads under either id then change
        // both, and requireRefresh turns false because that shared list is not empty.
        val fromEntra2Current = position == 0 &&
                itemsByCatalog[0] != null &&
                itemsByCatalog[0].isNotEmpty()

        if (requireRefresh && fromEntra2Current) {
            itemsByCatalog.put(catalogId, itemsByCatalog[0])
            loadingStates.put(catalogId, loadingStates[0])
            requireRefresh = itemsByCatalog[catalogId] == null ||
                    itemsByCatalog[catalogId].isEmpty()
        }

        // With no cached items, the footer is reset and a refresh starts. Otherwise the adapter is
        // refilled from the cache and the footer takes the stored noMoreData.
        if (requireRefresh) {
            refreshLayout?.setLoadMoreComplete(false)

            onRefresh()
        } else {
            loadMoreAdapter?.clean()
            loadMoreAdapter?.addData(itemsByCatalog[catalogId])
            loadMoreAdapter?.notifyDataSetChanged()
            refreshLayout?.setLoadMoreComplete(loadingStates[catalogId].noMoreData)

            gridLayoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    /**
     * 重新评估loadMore Footer状态
     * */
    fun updateLoadMoreState(catalogId: Int, refresh: Boolean) {
        // Only a refresh of a catalog that has state is checked again; a load-more page keeps the
        // footer state set by updateLoadState.
        val needReEval = loadingStates[catalogId] != null && refresh

        if (!needReEval) {
            return
        }
        // Waits 100 ms so the grid can lay out the new rows before the last visible position is
        // read. Nothing happens if the presenter is disposed or no position is visible (-1).
        mainHandler.postDelayed({
            if (isDisposed()) {
                return@postDelayed
            }
            val lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
            if (lastVisibleItemPosition < 0) {
                return@postDelayed
            }
            // When the whole list is visible, no more data is assumed. For example, 6 items with
            // last visible position 6 give 6 <= 6, so noMoreData is true; with position 5 it is
            // false.
            loadingStates[catalogId].noMoreData = loadMoreAdapter.dataList.size <= lastVisibleItemPosition
            refreshLayout?.setLoadMoreComplete(loadingStates[catalogId].noMoreData)
            // Redraws the position just past the data list, at an index equal to its size.
            loadMoreAdapter?.notifyItemChanged(
                    loadMoreAdapter?.dataList?.size ?: 0
            )
        }, 100L)
    }

}
