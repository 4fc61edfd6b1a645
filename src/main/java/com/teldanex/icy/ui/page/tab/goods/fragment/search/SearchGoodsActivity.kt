/*
 * Runs the goods search screen, switching between a history view (hot words plus past searches)
 * and a results view (a two-column grid with a sticky filter bar and an end-side filter drawer).
 * Typed text, history chips, hot words or intent extras all go through performSearch, which splits
 * the text into the keywords list, saves history and calls loadPage. loadPage gets one page at a
 * time through the Pager and a single Disposable, then fills SearchGoodsAdapter and picks which
 * layout to show. The filter drawer and the sort tabs feed filter parameters and sortType back
 * into autoRefresh, which always restarts from page 1. History is kept in AppStorage under
 * "LastSearch" as one space-separated string.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.search

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.ObservableInt
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppStorage
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.R
import app.common.ui.recycler.DebouncedClickListener
import com.teldanex.icy.common.Pager
import app.common.ui.recycler.helper.EndlessScrollListener
import com.teldanex.icy.event.EventID
import app.event.TitledTextEvent
import app.api.ApiObserver
import app.api.GoodsApi
import app.binding.adapters.BindingAdapters
import com.teldanex.icy.ui.page.tab.goods.fragment.adapter.FilterAdapter
import app.goods.tab.listener.TabListener
import com.teldanex.icy.ui.page.tab.goods.fragment.model.CategoryFilterModel
import com.teldanex.icy.ui.page.tab.goods.fragment.model.FilterVHModel
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel
import app.goods.search.adapter.SearchGoodsAdapter
import com.teldanex.icy.ui.page.tab.goods.fragment.search.model.HotSearchEntity
import app.goods.search.model.SearchHotWord
import com.teldanex.icy.ui.page.tab.goods.fragment.search.model.SearchGoodsResponseEntity
import app.goods.search.model.SearchItemBuilder
import app.goods.filter.viewholder.FilterGroupViewHolder
import app.goods.filter.viewholder.GridSpacingDecoration
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout
import app.media.Analytics
import app.media.DeepLinkRouter
import app.media.Logger2
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.widget.FlowLayout
import com.teldanex.icy.widget.ShapeTextView
import com.jude.swipbackhelper.SwipeBackHelper
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

open class SearchGoodsActivity : BaseActivity(), TabListener {
    private var rootLayout: ViewGroup? = null
    private var backButton: ImageView? = null
    private var clearHistoryButton: ImageView? = null
    private var searchIcon: ImageView? = null
    private var searchInput: EditText? = null
    private var cancelButton: TextView? = null
    private var goodsRecyclerView: RecyclerView? = null
    private var refreshLayout: ICYPtrFrameLayout? = null
    private var historyLayout: LinearLayout? = null
    private var historyHeader: LinearLayout? = null
    private var filterBar: LinearLayout? = null
    private var resultLayout: LinearLayout? = null
    private var emptyTextView: TextView? = null
    private var hotSearchFlow: FlowLayout? = null
    private var historyFlow: FlowLayout? = null
    private var closeHistoryButton: ImageView? = null
    private var loadingView: View? = null
    private var sortButton: ShapeTextView? = null
    private var drawerLayout: DrawerLayout? = null
    private var filterRecyclerView: RecyclerView? = null
    /**
     * Created on first use in initViews; lists the groups of the current filterModel and reports
     * changes back through the TabListener callbacks.
     */
    private val filterAdapter by lazy { FilterAdapter(this) }
    /**
     * Set from the first-page response of each new keyword; null until then, so filter calls
     * before the first result do nothing.
     */
    private var filterModel: CategoryFilterModel? = null
    /**
     * Shared with the filter bar's view holder and with SearchItemBuilder, so the selected sort
     * tab and the selected filter count appear in both places.
     */
    private val filterVHModel = FilterVHModel(0)
    /**
     * Filled by SearchItemBuilder and also read by GridSpacingDecoration; here the item at index
     * totalCount - 1 is where the sticky filter bar appears and where first-page results scroll
     * to.
     */
    private val totalCount = ObservableInt(0)
    private var sortType = 0
    private var goodsAdapter: SearchGoodsAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var disposable: Disposable? = null
    /**
     * Tracks page state (pending request, refreshing, loadingMore, noMoreData) so that only one
     * load runs at a time.
     */
    private var pager: Pager<SearchGoodsResponseEntity>? = Pager()
    /**
     * Current search terms; empty means no search has been run, and the focus, cancel and layout
     * handlers then keep the history view.
     */
    private var keywords: MutableList<String> = ArrayList()
    /**
     * Passed to the search request and to SearchItemBuilder; every path that starts a first-page
     * load sets it to 0.
     */
    private var listMode: Int = 0
    /**
     * Number of the last page that loaded; loadMore asks for pageNumber + 1.
     */
    private var pageNumber = 1
    /**
     * True only when the last response had no filters selected and listMode was 1; while true the
     * sticky filter bar stays hidden.
     */
    private var isLoadingMore: Boolean = false
    /**
     * Joined keyword string of an earlier load; loadPage compares it with the new first page to
     * decide whether filter parameters are dropped.
     */
    private var lastKeyword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_goods)
        // Views and listeners must exist before the list, refresh layout and history are set up,
        // and handleIntentKeywords comes last because it may start a search that needs the adapter
        // and pager.
        initViews()
        setupRecyclerView()
        setupPtrFrameLayout()
        loadHotSearch()
        showSearchHistory()
        handleIntentKeywords()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Disposing stops callbacks of a request still in flight from touching the views after the
        // activity is gone.
        dismissLoadingDialog()
        disposable?.dispose()
        super.onDestroy()
    }

    private fun initViews() {
        rootLayout = findViewById(R.id.rootLayout)
        historyLayout = findViewById(R.id.historyLayout)
        historyHeader = findViewById(R.id.historyHeader)
        backButton = findViewById(R.id.backButton)
        searchIcon = findViewById(R.id.searchIcon)
        searchInput = findViewById(R.id.searchInput)
        cancelButton = findViewById(R.id.cancelButton)
        clearHistoryButton = findViewById(R.id.clearHistoryButton)
        closeHistoryButton = findViewById(R.id.closeHistoryButton)
        resultLayout = findViewById(R.id.resultLayout)
        emptyTextView = resultLayout?.findViewById(R.id.emptyTextView)
        goodsRecyclerView = findViewById(R.id.goodsRecyclerView)
        filterBar = findViewById(R.id.filterBar)
        refreshLayout = findViewById(R.id.refreshLayout)
        hotSearchFlow = findViewById(R.id.hotSearchFlow)
        historyFlow = findViewById(R.id.historyFlow)
        loadingView = findViewById(R.id.loadingView)
        sortButton = findViewById(R.id.sortButton)

        // One listener instance serves the five header buttons and tells them apart by view id.
        ButtonClickListener().also {
            cancelButton!!.setOnClickListener(it)
            backButton!!.setOnClickListener(it)
            clearHistoryButton!!.setOnClickListener(it)
            closeHistoryButton!!.setOnClickListener(it)
            sortButton!!.setOnClickListener(it)
        }

        filterVHModel.selectedPosition.set(0)
        // The filter bar row is built here by hand from FilterGroupViewHolder and stays invisible
        // until updateFilterBarVisibility shows it.
        FilterGroupViewHolder(this, filterBar!!, this).let {
            it.findView(it.itemView)
            it.setData(filterVHModel)
            filterBar!!.addView(it.itemView)
            filterBar!!.visibility = View.INVISIBLE
        }

        drawerLayout = findViewById(R.id.drawerLayout)
        // The drawer stays locked closed until a response brings a non-empty filter list (see
        // applyFilterModel).
        drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerLayout!!.setScrimColor(ContextCompat.getColor(this, R.color.icy_color_mask))
        filterRecyclerView = drawerLayout!!.findViewById(R.id.recyclerView)
        filterRecyclerView!!.layoutManager = LinearLayoutManager(this)
        filterRecyclerView!!.adapter = filterAdapter
        OverScrollDecoratorHelper.setUpOverScroll(filterRecyclerView, 0)
        filterAdapter.setFilterListener(this)

        val buttonClickListener = object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                resetFilters()
            }
        }

        drawerLayout!!.findViewById<TextView>(R.id.resetText).setOnClickListener(buttonClickListener)

        drawerLayout!!.findViewById<TextView>(R.id.filterText).setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                applyFilters()
                onClose()
            }
        })

        drawerLayout!!.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                // While the drawer is open, swipe-back gesture interception is turned off so
                // drawer swipes are not taken as a back gesture.
                SwipeBackHelper.getCurrentPage(this@SearchGoodsActivity).setDisallowInterceptTouchEvent(true)
            }

            override fun onDrawerClosed(drawerView: View) {
                SwipeBackHelper.getCurrentPage(this@SearchGoodsActivity).setDisallowInterceptTouchEvent(false)
                // revert runs on every close, including the close that follows applyFilters, which
                // has already called commit.
                filterModel?.revert()
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })

        // Only the IME search action is consumed; other editor actions return false and keep their
        // default handling.
        searchInput!!.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchFromInput()
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })

        // Nothing happens before the first search; afterwards, gaining focus switches to history
        // mode 1, and losing focus puts the joined keywords back into the input and switches to
        // results mode 2.
        searchInput!!.setOnFocusChangeListener { _, hasFocus ->
            val isKeywordsEmpty = keywords.isEmpty()
            if (!isKeywordsEmpty) {
                if (!hasFocus) {
                    applyKeywordsToInput()
                }
                switchModeFromActivity(if (!hasFocus) 2 else 1)
            }
        }

        searchInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // An empty input reloads the hot words and history and fades the clear button out
                // over 200 ms.
                if (TextUtils.isEmpty(searchInput!!.text)) {
                    loadHotSearch()
                    showSearchHistory()
                    animateViewFromActivity(clearHistoryButton, false, 200)
                } else {
                    if (clearHistoryButton!!.alpha == 0f) {
                        //只有清空按钮消失才显示它
                        animateViewFromActivity(clearHistoryButton, true, 350)
                    }
                }
            }
        })

        goodsRecyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Both scroll callbacks recompute the filter bar, because it depends on the first
                // visible position.
                updateFilterBarVisibility()
                // Any scroll drops focus from the input, which through the focus listener switches
                // back to the results layout.
                if (searchInput!!.hasFocus()) {
                    searchInput!!.clearFocus()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateFilterBarVisibility()
            }
        })

        //进入时搜索图标左边距动画
        if (intent.getBooleanExtra("animatorButton", false)) {
            searchIcon?.post {
                // The left margin runs from 280 to 10 units of icy_1px over 300 ms; post delays
                // the start until the icon has been laid out.
                val animatorButton = ValueAnimator.ofInt(280, 10)
                animatorButton.duration = 300
                val distance = resources.getDimension(R.dimen.icy_1px)
                animatorButton.addUpdateListener { animation ->
                    BindingAdapters.setLeftMargin(searchIcon, (distance * animation.animatedValue as Int).toInt())
                }
                animatorButton.start()
            }
        }

    }

    override fun finish() {
        super.finish()
        // Pairs with the push_right_in enter animation set in start.
        overridePendingTransition(0, R.anim.push_right_out)
    }

    private fun handleIntentKeywords() {
        val data = intent.getStringArrayListExtra("keywords")
        val type = intent.getIntExtra("sortType", 0)
        // A non-empty keyword list from the intent starts a search right away; otherwise the input
        // gets focus and the soft keyboard after 300 ms.
        if (data != null && !data.isEmpty()) {
            //如果有关键字则直接使用关键字进行搜索并
            var keyword: String? = null
            for (k in data) {
                // Each keyword is followed by a space, so ["red", "shoe"] becomes "red shoe ";
                // performSearch trims the trailing space.
                keyword = (keyword ?: "") + k + " "
            }
            searchInput!!.setText(keyword)
            searchInput!!.setSelection(if (keyword != null) keyword.length else 0)
            sortType = type
            // The sort type from the intent is mapped to the filter bar's selected tab so the tab
            // and the request agree.
            filterVHModel.selectedPosition.set(FilterGroupViewHolder.Companion().toFilterType(type))
            showResultState()
            switchModeFromActivity(2)
            searchFromInput()
        } else {
            searchInput?.postDelayed({
                searchInput!!.requestFocus()
                UIUtils.showSoftKeyboard(this@SearchGoodsActivity, searchInput)
            }, 300)
        }
    }

    private fun searchFromInput() {
        var keyword = searchInput!!.text.toString()
        if (TextUtils.isEmpty(keyword)) {
            // An empty input falls back to the hint, which showHotSearch sets from the hot-search
            // placeholder.
            keyword = if (searchInput!!.hint == null) "" else searchInput!!.hint.toString()
            searchInput!!.setText(keyword)
            searchInput!!.setSelection(keyword.length)
        }
        performSearch(keyword)
    }

    private fun loadHotSearch() {
        // Hot words come only from what AppStorage already holds; nothing is fetched here.
        if (AppStorage.hotSearchEntity != null) {
            showHotSearch(AppStorage.hotSearchEntity)
        }
    }

    private fun showSearchHistory() {
        historyFlow!!.removeAllViews()
        val keywords = loadSearchHistory()
        val n = keywords?.size ?: 0
        if (n > 0) {
            historyLayout!!.visibility = View.VISIBLE
            historyHeader!!.visibility = View.VISIBLE
            if (historyLayout?.visibility != View.VISIBLE) {
                updateLayoutByState(1)
            }
            // History is stored oldest first, so the loop walks backwards from the newest entry
            // and stops after 15; with 20 entries it shows indices 19 down to 5.
            val index = if (n - 15 > 0) n - 15 else 0
            for (i in n - 1 downTo index) {
                if (!TextUtils.isEmpty(keywords!![i]))
                    historyFlow!!.addView(createHotTextView(keywords[i], createHistoryClickListener(keywords[i])), ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, resources.getDimension(R.dimen.icy_30px).toInt()))
            }
        } else {
            historyHeader!!.visibility = View.GONE
        }
        loadingView!!.visibility = View.GONE
    }

    private fun loadSearchHistory(): List<String>? {
        val keywords = AppStorage.getInstance().getString("LastSearch")
        if (!TextUtils.isEmpty(keywords)) {
            // Entries are separated by spaces, and each entry's own words are joined with "-" by
            // performSearch; "-red-shoe -hat" gives ["-red-shoe", "-hat"], which the loop below
            // turns into "red shoe" and "hat".
            val keywordsArray = keywords.trim().split(" ").dropLastWhile { it.isEmpty() }
            val history = keywordsArray.toMutableList()
            for (index in history.indices) {
                if (!TextUtils.isEmpty(history[index])) {
                    history[index] = history[index].replace("-", " ").replace("null", "").trim().toString()
                }
            }
            //去除重复数据
            return history.distinct()
        }
        return null
    }

    private fun joinKeywords(keywords: List<String>?): String {
        val sb = StringBuilder()
        if (keywords != null && !keywords.isEmpty()) {
            // The joined text comes from the activity's keywords field; the argument is only
            // checked for null or empty.
            val size = this@SearchGoodsActivity.keywords.size
            for (i in 0..size - 1) {
                val k = this@SearchGoodsActivity.keywords[i]
                // Empty entries are skipped, and a space follows every entry except the last
                // index, so ["red", "shoe"] gives "red shoe".
                if (k != "") {
                    sb.append(k)
                    if (i < this@SearchGoodsActivity.keywords.size - 1) {
                        sb.append(" ")
                    }
                }
            }
            return sb.toString()
        }
        return ""
    }

    private fun createHotTextView(text: String?, listener: View.OnClickListener): TextView {
        val distance = resources.getDimension(R.dimen.icy_1px)
        val tv = ShapeTextView(this)
        tv.isClickable = true
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        tv.setTextColor(ContextCompat.getColor(this, R.color.icy_gary_8d8d8d))
        tv.setSolidColor(ContextCompat.getColor(this, R.color.icy_gary_f2f2f2))
        // Padding is scaled from the icy_1px dimension: 16 units left and right, 5 units top and
        // bottom.
        tv.setPadding((16 * distance).toInt(), (5 * distance).toInt(), (16 * distance).toInt(), (5 * distance).toInt())
        tv.text = if (TextUtils.isEmpty(text)) "" else text
        tv.gravity = Gravity.CENTER
        tv.maxLines = 1
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.setOnClickListener(listener)
        return tv
    }

    private fun showHotSearch(entity: HotSearchEntity) {
        hotSearchFlow!!.removeAllViews()
        searchInput!!.hint = entity.placeHolder
        if (entity.list != null && entity.list!!.size > 0) {
            historyLayout!!.visibility = View.VISIBLE
            val list = entity.list!!
            // At most 10 hot words are shown; with 14 in the list only the first 10 are added.
            val size = if (list.size < 10) list.size else 10
            for (i in 0..size - 1) {
                val tv = createHotTextView(list.get(i).keyword, createHotSearchClickListener(list.get(i)))
                val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, resources.getDimension(R.dimen.icy_30px).toInt())
                hotSearchFlow!!.addView(tv, layoutParams)
            }
        }
    }

    private fun createHistoryClickListener(text: String?): DebouncedClickListener {
        return object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                searchInput!!.setText(text)
                searchInput!!.setSelection(if (text != null) text.length else 0)
                // The chip text fills the input and is searched; the loading dialog is then closed
                // by onLoadFinished.
                performSearch(text)
                showLoadingDialog()
            }
        }
    }

    private fun createHotSearchClickListener(hotSearch: SearchHotWord): DebouncedClickListener {
        return object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                // A hot word with a link opens that link through DeepLinkRouter and runs no
                // search.
                if (!TextUtils.isEmpty(hotSearch.link)) {
                    DeepLinkRouter.openUri(hotSearch.link, this@SearchGoodsActivity)
                } else {
                    val keyword = (v as TextView).text.toString()
                    searchInput!!.setText(keyword)
                    performSearch(keyword)
                    showLoadingDialog()
                }
            }
        }
    }

    private fun setupRecyclerView() {
        layoutManager = object : GridLayoutManager(this, 2) {
            // An IndexOutOfBoundsException during layout is logged with the page name and not
            // rethrown.
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                    Logger2.logError("$pageName throw a IndexOutOfBoundsException in RecyclerView", e)
                }
            }
        }
        goodsRecyclerView!!.layoutManager = layoutManager
        goodsRecyclerView!!.addItemDecoration(GridSpacingDecoration(this, totalCount))
        goodsAdapter = SearchGoodsAdapter(this, this)
        goodsRecyclerView!!.adapter = goodsAdapter
        val gridLayoutManager    = goodsRecyclerView!!.layoutManager as GridLayoutManager
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions past the adapter's item count get a single span.
                if (position >= goodsRecyclerView!!.adapter!!.itemCount) {
                    return 1
                }
                // Items of view type 23 take one of the two spans, so two fit in a row; every
                // other type spans the full width.
                return if (goodsRecyclerView!!.adapter!!.getItemViewType(position) == 23) 1 else 2
            }
        }

        goodsRecyclerView!!.addOnScrollListener(object : EndlessScrollListener() {
            override fun loadMore() {
                // The pull-to-refresh header is closed first, so it is not left open while paging.
                refreshComplete()
                if (pager!!.noMoreData) return
                if (pager!!.hasPendingRequest()) return
                // The footer is set to load state 1 before the next page is requested;
                // onLoadFinished later sets it to 0 or 2.
                goodsAdapter!!.updateLoadState(1)
                loadPage(keywords, sortType, pageNumber + 1, listMode)
            }
        })
    }


    private fun loadPage(k: List<String>, type: Int, pn: Int, mode: Int) {
        // With no keywords there is nothing to search, so first-page loads from sort or filter
        // changes before any search do nothing.
        if (k.isEmpty()) return
        //页面主动发起请求之前，先判定请求Pager状态。
        if (pager?.hasPendingRequest() == true) return
        pager?.markLoadStarted(pn)
        // Any earlier request is disposed, so its late response fails the isDisposed check in
        // onNext and is dropped.
        disposable?.dispose()
        val keywordString = joinKeywords(k)
        //新关键字的第一页不带筛选参数
        val isNewKeyword = pn == 1 && keywordString != lastKeyword
        // An empty filter string is sent on page 1 of a new keyword; every other load sends the
        // committed filter parameters.
        val filter: String? = if (isNewKeyword) "" else filterModel?.selectedParams
        // Asks for 20 items per page; results are delivered on the main thread, where all view
        // changes below happen.
        disposable = GoodsApi.searchGoods(k, filter, type, pn, 20, mode, SearchGoodsResponseEntity::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiObserver<SearchGoodsResponseEntity>() {
                    override fun onNext(response: SearchGoodsResponseEntity) {
                        super.onNext(response)
                        // Returns when the disposable is null or disposed, which happens once a
                        // newer loadPage call or onDestroy has replaced or disposed it.
                        if (disposable?.isDisposed != false) return
                        pageNumber = pn
                        // On loads that are not a new keyword, lastKeyword keeps the joined
                        // keywords. That value is what the next first-page comparison uses.
                        if (!isNewKeyword) lastKeyword = keywordString
                        if (isNewKeyword) {
                            // On a new keyword the response also carries the filter groups and
                            // becomes the new filter model.
                            applyFilterModel(response)
                            lastKeyword = keywordString
                        }
                        val isFilterEmpty = (filterModel?.selectedCount?.get() ?: 0) == 0
                        isLoadingMore = isFilterEmpty && listMode == 1
                        // Page 1 replaces the list and clears noMoreData, so a new search or
                        // refresh can page again.
                        if (pageNumber == 1) {
                            goodsAdapter?.clean()
                            pager?.noMoreData = false
                        }
                        if (response.list.isNotEmpty()) {
                            val goodses = SearchItemBuilder.instance.buildSearchItems(pageNumber == 1, response, filterVHModel, listMode, totalCount)
                            goodsAdapter?.addData(goodses)
                            goodsAdapter?.notifyDataSetChanged()
                            showResultState()
                        } else {
                            // An empty first page shows the no-result layout; an empty later page
                            // only marks the end of the data.
                            if (pageNumber == 1) {
                                showNoResult(isFilterEmpty)
                            } else {
                                pager?.noMoreData = true
                            }
                        }
                        onLoadFinished()
                        // Adapter position of the first attached child, or 0 when the list has no
                        // children.
                        val topPosition = if (layoutManager?.getChildAt(0) == null) 0 else layoutManager?.getPosition(layoutManager?.getChildAt(0)!!) ?: 0
                        var isTop = true
                        // isTop stays true when the list is scrolled past item totalCount - 1;
                        // otherwise it is true only if that item is laid out with its top above
                        // the list (a view that is not laid out counts as Int.MAX_VALUE, so
                        // false).
                        if (topPosition <= totalCount.get() - 1) {
                            if ((layoutManager?.findViewByPosition(totalCount.get() - 1)?.top ?: Int.MAX_VALUE) < 0) {
                                isTop = true
                            } else {
                                isTop = false
                            }
                        }
                        // With totalCount 3 and the first child at position 5, isTop is true and
                        // page 1 scrolls so item 2 sits at the top; with item 2 laid out at top 40
                        // px, no scroll happens.
                        if (pageNumber == 1 && response.list.isNotEmpty() && isTop) {
                            layoutManager?.scrollToPositionWithOffset(totalCount.get() - 1, 0)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        // Errors of a request that was already replaced are ignored.
                        if (disposable?.isDisposed == false) {
                            showEmptyState()
                            onLoadFinished()
                        }
                    }
                })
            }

    private fun applyKeywordsToInput(): Boolean {
        if (!keywords.isEmpty()) {
            // Returns true when keywords existed and the results layout was restored, false when
            // there was nothing to show.
            searchInput!!.setText(joinKeywords(keywords))
            searchInput!!.setSelection(searchInput!!.text.length)
            historyLayout!!.setVisibility(View.GONE)
            historyHeader!!.setVisibility(View.GONE)
            refreshLayout!!.setVisibility(View.VISIBLE)
            return true
        }
        return false
    }

    open fun resetFilters() {
        filterModel?.reset()
        filterAdapter.notifyDataSetChanged()
        // Passing false skips the loading dialog when filters are reset.
        autoRefresh(false)
    }

    open fun applyFilters() {
        // commit comes before the reload so that loadPage reads the new selectedParams.
        filterModel?.commit()
        autoRefresh()
    }

    private fun applyFilterModel(filterModel: CategoryFilterModel) {
        this.filterModel = filterModel
        // The model's selectedCount is replaced with the filter bar's ObservableInt, so the count
        // shown in the bar follows the drawer.
        this.filterModel?.selectedCount = this.filterVHModel.selectedCount
        drawerLayout?.setDrawerLockMode(if (filterModel.filters.isEmpty()) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
        filterAdapter.clean()
        // reset returns the rows given to the filter list, so the list starts from the model's
        // reset state.
        filterAdapter.addData(filterModel.reset())
        filterAdapter.notifyDataSetChanged()
    }

    open fun onClose() {
        drawerLayout?.closeDrawer(GravityCompat.END)
    }

    override fun onLoadComplete() {
        // Opens the filter drawer from the end edge and redraws its list.
        drawerLayout?.openDrawer(GravityCompat.END)
        filterAdapter.notifyDataSetChanged()
    }

    override fun getPageName(): String {
        return "搜索页"
    }

    override fun onPagePositionChanged(position: Int, filterId: Int, autoScroll: Boolean) {
        // Both flags are cleared so that onLoadFinished starts from a clean state for the reload.
        pager?.refreshing = false
        pager?.loadingMore = false
        // The tab's filterId is mapped to the sort type used by loadPage.
        sortType = FilterGroupViewHolder.Companion().toSortType(filterId)
        autoRefresh()
    }

    override fun onLoadingChanged(isLoading: Boolean) {}

    inner class ButtonClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.clearHistoryButton -> {
                    // If results exist, the layout goes back to history mode before the input is
                    // cleared.
                    if (goodsAdapter!!.dataList.size > 0)
                        updateLayoutByState(1)
                    loadHotSearch()
                    showSearchHistory()
                    clearSearchInput()
                }
                R.id.backButton -> onBackPressed()
                // After a search, cancel only drops focus, which through the focus listener
                // returns to the results; before any search it leaves the page.
                R.id.cancelButton -> if (!keywords.isEmpty()) {
                    searchInput!!.clearFocus()
                } else {
                    onBackPressed()
                }
                R.id.closeHistoryButton -> {
                    historyHeader!!.visibility = View.GONE
                    // Wipes the stored history and then rebuilds the now empty chip list, which
                    // also hides the history header.
                    clearSearchHistory()
                    showSearchHistory()
                }
                R.id.sortButton -> {
                    listMode = 0
                    // Reloads page 1 with the current sort type and filters, without resetting the
                    // pager.
                    loadPage(keywords, sortType, 1, listMode)
                }
            }
        }
    }

    private fun autoRefresh(refresh: Boolean = true) {
        // The pager is reset before loading so that a pending or ended state does not block the
        // first-page request.
        pager!!.reset()
        listMode = 0
        loadPage(keywords, sortType, 1, listMode)
        if (refresh) {
            showLoadingDialog()
        }
    }

    private fun setupPtrFrameLayout() {
        refreshLayout!!.resistance = 3f
        // Refresh is triggered once the pull reaches 0.3 of the header height; with
        // pull-to-refresh off, it fires when the pull is released.
        refreshLayout!!.setRatioOfHeaderHeightToRefresh(0.3f)
        refreshLayout!!.setDurationToClose(0)
        refreshLayout!!.setDurationToCloseHeader(1000)
        refreshLayout!!.disableWhenHorizontalMove(true)
        refreshLayout!!.setPullToRefresh(false)
        refreshLayout!!.setKeepHeaderWhenRefresh(true)
        refreshLayout!!.setPtrHandler(object : PtrHandler {
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // The pull header shows its own progress, so the loading dialog is skipped.
                autoRefresh(false)
            }
        })
    }

    private fun updateFilterBarVisibility() {
        if (layoutManager == null) return
        val firstPosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
        if (firstPosition < 0) return
        // With totalCount 3, the bar shows once the first visible position is 2 or more and
        // isLoadingMore is false.
        filterBar?.visibility = if (firstPosition >= totalCount.get() - 1 && !isLoadingMore) View.VISIBLE else View.INVISIBLE
    }

    private fun updateLayoutByState(state: Int) {
        // State 1 is the history view; any other state only changes the layout once there are
        // keywords.
        if (state == 1) {
            refreshLayout?.visibility = View.GONE
            resultLayout?.visibility = View.GONE
            filterBar?.visibility = View.INVISIBLE
            historyLayout?.visibility = View.VISIBLE
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            //显示历史搜索内容
            showSearchHistory()
        } else if (!keywords.isEmpty()) {
            refreshLayout?.visibility = View.VISIBLE
            historyLayout?.visibility = View.GONE
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            // The choice is posted so it reads the adapter and pager after pending updates: the
            // empty layout shows only when the list is empty and no request is pending.
            resultLayout?.post {
                resultLayout?.visibility = if (goodsAdapter!!.dataList!!.isEmpty()) {
                    if (pager!!.hasPendingRequest()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    View.GONE
                }
            }
            updateFilterBarVisibility()
        }
    }

    private fun showResultState() {
        refreshLayout?.visibility = View.VISIBLE
        resultLayout?.visibility = View.GONE
        historyLayout?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        // The drawer is unlocked for results even before a filter model exists.
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        updateFilterBarVisibility()
    }

    private fun showNoResult(isShowEmpty: Boolean) {
        refreshLayout?.visibility = View.GONE
        // With no filters selected the empty text is the search-empty string and the bar is
        // removed; with filters selected the bar stays visible.
        filterBar?.visibility = if (isShowEmpty) View.GONE else View.VISIBLE
        emptyTextView?.text = getString(if (isShowEmpty) R.string.icy_search_empty else R.string.icy_empty)
        resultLayout?.visibility = View.VISIBLE
        historyLayout?.visibility = View.GONE
        loadingView?.visibility = View.GONE
    }

    private fun showEmptyState() {
        refreshLayout?.visibility = View.GONE
        filterBar?.visibility = View.INVISIBLE
        resultLayout?.visibility = View.GONE
        historyLayout?.visibility = View.GONE
        // Hides every content area and shows only loadingView.
        loadingView?.visibility = View.VISIBLE
    }

    private fun performSearch(keywordString: String?) {
        // The text is split on single spaces and empty pieces are skipped, so "red  shoe" gives
        // keywords [red, shoe] and the history string "-red-shoe".
        val ks = keywordString!!.trim().split(" ").dropLastWhile { it.isEmpty() }
        val sb = StringBuilder()
        keywords.clear()
        for (k in ks) {
            if (k != "") {
                keywords.add(k)
                sb.append("-").append(k)
            }
        }
        // History is saved and a load is started only when at least one keyword remains; focus and
        // the keyboard are dropped either way.
        if (keywords.size > 0) {
            listMode = 0
            loadPage(keywords, sortType, 1, listMode)
            saveSearchHistory(sb.toString())
        }
        searchInput!!.clearFocus()
        UIUtils.hideSoftKeyboard(this, searchInput)
    }

    /**
     * 保存历史记录
     */
    private fun saveSearchHistory(keywords: String) {
        // Any earlier copy of the string is removed and the new one is appended at the end, where
        // showSearchHistory lists it first.
        var history = AppStorage.getInstance().getString("LastSearch")
        if (history.contains(keywords)) {
            history = history.replace(keywords, "")
        }
        val currentHistory = history.trim()
        if (!TextUtils.isEmpty(currentHistory) || !TextUtils.isEmpty(keywords)) {
            //把新搜索的词放到热搜记录的第一个
            history = "$currentHistory $keywords"
            AppStorage.getInstance().putString("LastSearch", history)
        }

    }

    private fun clearSearchHistory() {
        AppStorage.getInstance().putString("LastSearch", null)
        historyFlow!!.removeAllViews()
    }

    /**
     * 如果搜索内容或者输入框获取焦点会切换状态
     *
     * @param state 0 默认 1为搜索历史 2为搜索结果
     */
    private fun switchModeFromActivity(state: Int) {
        // The layout changes at once; the button animations are posted to rootLayout so they start
        // after layout.
        updateLayoutByState(state)
        val isEmpty: Boolean = TextUtils.isEmpty(searchInput?.text)
        if (state == 2) {
            UIUtils.hideSoftKeyboard(this, searchInput)
        }
        rootLayout?.post {
            // Entering history mode moves the clear button's right margin from 20 to 66 units to
            // make room for the cancel button; other states move it back to 20.
            animateMargin(clearHistoryButton, if (state == 1) 20 else 66, if (state == 1) 66 else 20)
            animateViewFromActivity(cancelButton, state == 1, if (state == 1) 350 else 200)
            animateViewFromActivity(clearHistoryButton, !isEmpty, if (!isEmpty) 350 else 200)
            animateViewFromActivity(backButton, state != 1, if (state != 1) 350 else 200)
            animateViewFromActivity(searchIcon, state == 1, if (state != 1) 200 else 350)
        }
    }

    /**
     * 动画间距
     *
     * @param target 动画View
     * @param from   动画开始间距
     * @param to     动画结束间距
     */
    private fun animateMargin(target: View?, from: Int, to: Int) {
        val distance = resources.getDimension(R.dimen.icy_1px)
        val count = target?.layoutParams
        // A right margin already at the target value in pixels (to × icy_1px) means no new
        // animation is needed.
        if (count != null && count is ViewGroup.MarginLayoutParams && count.rightMargin == (to * distance).toInt()) {
            //如果上一次动画跟这一次动画结束点相同直接返回
            return
        }
        // The running animator is kept in the view's tag so the next call can cancel it before
        // starting another one on the same view.
        var animator: ValueAnimator? = target?.tag as? ValueAnimator
        if (animator != null) {
            animator.cancel()
        }
        animator = ValueAnimator.ofInt(from, to)
        target?.tag = animator
        animator.duration = 300
        animator.addUpdateListener { animation ->
            BindingAdapters.setRightMargin(target, (distance * animation.animatedValue as Int).toInt())
        }
        animator.start()
    }

    /**
     * 渐显或渐隐View
     *
     * @param willShowEmpty 为true时显示
     * @param duration 动画时长
     */
    private fun animateViewFromActivity(target: View?, willShowEmpty: Boolean, duration: Long) {
        target?.animate()?.cancel()
        // A faded-out view is disabled as well, so it takes no clicks while hidden.
        target?.isEnabled = willShowEmpty
        // The duration is scaled by the alpha distance still to cover. Showing from alpha 0 with
        // 350 gives 350 ms, and from alpha 0.5 it gives 175 ms.
        target?.animate()?.setDuration((duration * (if (willShowEmpty) 1 - target.alpha else target.alpha)).toLong())?.setInterpolator(AccelerateDecelerateInterpolator())?.alpha(if (willShowEmpty) 1f else 0f)?.start()
    }

    private fun clearSearchInput() {
        searchInput!!.setText("")
        searchInput!!.requestFocus()
        UIUtils.showSoftKeyboard(this, searchInput)
    }

    private fun onLoadFinished() {
        dismissLoadingDialog()
        refreshComplete()
        // Only one flag is cleared per finished load, refreshing before loadingMore.
        if (pager!!.refreshing) {
            pager!!.refreshing = false
        } else if (pager!!.loadingMore) {
            pager!!.loadingMore = false
        }
        // The footer gets state 2 once noMoreData is set, otherwise 0.
        if (pager!!.noMoreData) {
            goodsAdapter?.updateLoadState(2)
        } else {
            goodsAdapter?.updateLoadState(0)
        }
    }

    private fun refreshComplete() {
        refreshLayout?.refreshComplete()
    }

    companion object {
    @JvmStatic
    fun start(context: Context, keywords: ArrayList<String>? = null, type: Int = 0, animatorButton: Boolean = false) {
        val intent = Intent(context, SearchGoodsActivity::class.java)
        // A null list is stored as an empty one, so handleIntentKeywords takes the
        // focus-and-keyboard branch.
        intent.putStringArrayListExtra("keywords", if (keywords == null) ArrayList<String>() else keywords)
        intent.putExtra("sortType", type)
        intent.putExtra("animatorButton", animatorButton)
        context.startActivity(intent)
        if (context is Activity) {
            // The enter animation can only be set when the context is an Activity.
            context.overridePendingTransition(R.anim.push_right_in, 0)
        }
    }
    }

    /**
     * The handler runs on the main thread, where the adapter list is changed. Model fields change
     * there, and notifyItemChanged is posted to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TitledTextEvent) {
        // The event's title is compared with goodsId and its text "1" means collected; every
        // matching GoodsModel in the list is updated.
        if (event.eventId === EventID.GOODS_COLLECT) {
            if (goodsAdapter == null) return
            val n = goodsAdapter!!.dataList.size
            for (i in 0..n - 1) {
                val data = goodsAdapter!!.dataList[i]
                if (data is GoodsModel) {
                    if (data.goodsId == event.title) {
                        data.setIsCollected(if ("1" == event.text) 1 else 0)
                        refreshLayout?.post { goodsAdapter?.notifyItemChanged(i) }
                    }
                }
            }
        }
    }

    override fun onPause() {
        // Dropping focus runs the focus listener, which returns to the results layout when
        // keywords exist.
        searchInput!!.clearFocus()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val analyticsEvent = Analytics.newEvent()
        // Sends the "enter_goods_search" event on each resume, not only on first entry.
        analyticsEvent.setEventId("enter_goods_search")
        analyticsEvent.send()
    }

    override fun onBackPressed() {
        // Back closes an open filter drawer first and leaves the page only when the drawer is
        // closed.
        if (drawerLayout?.isDrawerOpen(GravityCompat.END) == true) {
            onClose()
        } else {
            super.onBackPressed()
        }

    }

}
