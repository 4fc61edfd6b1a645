/*
 * Drives the icon search screen. It shows a hot-search list, led by a history entry when history
 * is stored, and it shows keyword results. Attach and pull-to-refresh load the hot list through
 * loadData. The mapped hot list is cached in searchResults so refreshResults can show it again
 * after a search. search stores the keyword that result rows read for highlighting. Search history
 * lives in AppStorage under LAST_SEARCH_ICON. The hot-list and keyword requests each keep their
 * own Disposable, and detach disposes both.
 */
package icon.search.presenter

import android.os.Bundle
import android.text.TextUtils
import app.util.JsonUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiObserver
import app.core.AppStorage
import app.talent.net.TalentApi
import com.teldanex.icy.ui.page.icon.search.model.IconHotSearchModel
import com.teldanex.icy.ui.page.icon.search.model.IconSearchHistoryModel
import com.teldanex.icy.ui.page.icon.search.model.IconSearchListModel
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.icy.core.ui.page.icon.search.view.SearchPage
import d.g.a.i0.i.s.e.mapper.SearchListMapper
import com.app.core.base.recycler.model.ListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

/**
 * 搜索 业务逻辑
 * */
class IconSearchPresenter : BaseListPresenter<SearchPage>() {
    /**
     * The hot-list request; each loadData call replaces it.
     */
    private var historyDisposable: Disposable? = null
    /**
     * The page passed to the most recent search with a non-empty keyword.
     */
    private var searchPage: Int = 0

    private var searchDisposable: Disposable? = null
    /**
     * The last mapped hot list, with history at index 0 when present. refreshResults shows it
     * again, and addHistoryToResults inserts into it.
     */
    private var searchResults: MutableList<ListItem> = ArrayList()
    /**
     * One history item shared by every hot list; addHistoryToResults inserts it at most once.
     */
    private var searchHistory: IconSearchHistoryModel = IconSearchHistoryModel()
    /**
     * The last non-empty keyword sent to search; result rows read it to highlight matches.
     */
    private var keyword: String = ""

    override fun onRefresh() { //下啦 刷新
        loadData(true)
    }

    /**
     * 加载 历史
     * */

    private fun loadData(refresh: Boolean) {
        // Only one page request runs at a time; a refresh or load-more made while one is pending
        // is dropped.
        if (adapter.dataState.hasPendingRequest()) return
        if (refresh) adapter.dataState.currentPage() else adapter.dataState.nextPage()
        showLoading(false)

        // Mark the current request pending.
        adapter.dataState.markLoadStarted(adapter.dataState.page)
        val observer = object : ApiObserver<List<ListItem>>() {
            override fun onNext(model: List<ListItem>) {
                dismissLoadingDialog()
                // A refresh replaces the list, while load-more appends to it.
                if (refresh) adapter.clean()
                adapter?.addData(model)
                adapter?.notifyDataSetChanged()
                finishLoading(refresh, true)
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                // finishLoading gets the same arguments here as on success, so the loading state
                // ends even when the request fails.
                finishLoading(refresh, true)
                super.onError(e)
            }
        }
        TalentApi.getSearch(IconHotSearchModel::class.java)
                .map(object : Function<IconHotSearchModel, List<ListItem >> {
                    override fun apply(t: IconHotSearchModel): List<ListItem> {
                        val results = SearchListMapper.INSTANCE.toHotGroups(t)
                        // Storage is checked on every load, so history cleared by clearLastSearch
                        // disappears on the next refresh.
                        if (hasLastSearchStored()) {
                            results.add(0, searchHistory)
                        }
                        // The mapped list is cached before delivery so refreshResults can show it
                        // without a new request.
                        searchResults = results
                        return searchResults
                    }

                })
                .subscribeWith(observer)
        historyDisposable = observer as Disposable
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(activity)

    override fun detach() {
        historyDisposable?.dispose()
        historyDisposable = null
        searchDisposable?.dispose()
        searchDisposable = null
        super.detach()
    }

    override fun onLoadMore() {
        loadData(false)
    }

    fun getSearchPage(): Int = searchPage

    override fun attach(view: SearchPage?, bundle: Bundle?) {
        super.attach(view, bundle)
        hideLoading()
        // The loading indicator is hidden, then the hot list is requested at once.
        onRefresh()
    }


    private fun showLoading(autoHide: Boolean) {
        getView()?.setLoading(autoHide)

    }

    /**
     * Shares the presenter's lock with search, so a cancel-and-refill cannot overlap a new search.
     */
    @Synchronized
    fun refreshResults() {
        // Cancels any keyword search still running so its late results cannot overwrite the
        // restored hot list.
        searchDisposable?.dispose()
        showLoading(false)
        getView()?.hideKeyboard()
        adapter?.clean()
        adapter?.addData(searchResults)
        adapter?.notifyDataSetChanged()
    }

    fun getLastSearchHistory(): List<String> {
        val raw = AppStorage.getInstance().getString(LAST_SEARCH_ICON, "")
        // Missing or empty storage gives an empty list. Otherwise the value is split on "|-|", so
        // "a|-|b" becomes ["a", "b"].
        return if (TextUtils.isEmpty(raw)) ArrayList() else raw.split("|-|").toMutableList()
    }

    private fun hasLastSearchStored(): Boolean = !TextUtils.isEmpty(AppStorage.getInstance().getString(LAST_SEARCH_ICON, ""))

    fun clearLastSearch() {
        AppStorage.getInstance().remove(LAST_SEARCH_ICON)
    }

    @Synchronized
    fun search(page: Int, keyword: String) {
        // An empty keyword only refreshes the view; no request is sent and the stored keyword is
        // unchanged.
        if (TextUtils.isEmpty(keyword)) {
            getView()?.refresh()
            return
        }

        searchPage = page
        searchDisposable?.dispose()
        // The keyword is saved and history is added to the hot list only for pages other than 1.
        if (page != 1) {
            getView()?.refresh()
            saveSearchKeyword(keyword)
            addHistoryToResults()
        }

        // Set before the request so the rows bound from its response highlight this keyword.
        this.keyword = keyword
        val observer = object : ApiObserver<List<ListItem>>() {
            override fun onNext(model: List<ListItem>) {
                dismissLoadingDialog()
                // An empty page other than 1 leaves the list unchanged and calls
                // showLoading(true). An empty page 1 clears the list.
                if (model.isEmpty() && page != 1) {
                    showLoading(true)
                } else {
                    showLoading(false)
                    adapter.clean()
                    adapter?.addData(model)
                    adapter?.notifyDataSetChanged()
                }
            }

            override fun onError(e: Throwable) {
                showLoading(false)
                dismissLoadingDialog()

                super.onError(e)
            }
        }
        // Each result page is mapped with its page number and delivered on the main thread.
        TalentApi.searchTalent(page, keyword, IconSearchListModel::class.java)
                .map(SearchResultMapper(page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        searchDisposable = observer as Disposable
    }

    fun saveSearchKeyword(keyword: String) {
        // Blank or whitespace-only keywords are ignored, but the keyword is stored as given,
        // without trimming.
        if (TextUtils.isEmpty(keyword.trim())) return

        val raw = AppStorage.getInstance().getString(LAST_SEARCH_ICON, "")
        val last = if (TextUtils.isEmpty(raw)) ArrayList<String>() else raw.split("|-|").toMutableList()
        // A repeated keyword moves to the front instead of appearing twice. For example, ["b",
        // "a"] with "a" becomes ["a", "b"].
        if (last.contains(keyword)) last.remove(keyword)
        last.add(0, keyword)

        // The list is written back through JsonUtils.join.
        AppStorage.getInstance().putString(LAST_SEARCH_ICON, JsonUtils.join(last))
    }

    fun getKeyword(): String = keyword

    fun goBack() {
        getView()?.onBackPressed()
    }

    fun addHistoryToResults() {
        if (!searchResults.contains(searchHistory)) searchResults.add(0, searchHistory)
        // needRefresh is set on every call, even when the item is already in the list.
        searchHistory.needRefresh = true
    }

    /**
     * Carries the page number of the search into the mapping of that page's response.
     */
    class SearchResultMapper(private val searchPage: Int) : Function<IconSearchListModel, List<ListItem >> {
        override fun apply(t: IconSearchListModel): List<ListItem> {
            return SearchListMapper.INSTANCE.toSearchItems(t, searchPage)
        }

    }

    companion object {
        /**
         * The single storage key used for reading, saving, checking and clearing search history.
         */
        private const val LAST_SEARCH_ICON = "LastSearchIcon"
    }
}
