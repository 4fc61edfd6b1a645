/*
 * Shows the shopping tab as a paged grid of goods with header items on top, plus a filter drawer
 * hosted by the activity and an inline video player. Loading happens in two stages. Stage 1
 * fetches the category list, builds the header items and stores the CategoryListModel for the
 * drawer. Stage 2 then fetches goods pages with the chosen filters and sort type, and appends them
 * without duplicates. The shared loadStage field picks both the endpoint in requestPage and the
 * branch dispatchLoad takes when a response arrives. Filter confirm, reset and tab changes all
 * restart stage 2 at page 1.
 */
package com.teldanex.icy.ui.page.tab.goods

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.BaseRecyclerViewFragment
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.navibar.SearchNavibarView
import com.teldanex.icy.ui.page.tab.goods.fragment.adapter.FilterAdapter
import com.teldanex.icy.ui.page.tab.goods.fragment.model.CategoryListModel
import com.teldanex.icy.ui.page.tab.goods.fragment.model.FilterVHModel
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsListModel
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel
import com.teldanex.icy.ui.page.tab.goods.fragment.search.SearchGoodsActivity
import com.teldanex.icy.video.StandardICYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

import io.reactivex.Observable as RxObservable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

import app.util.NetworkMonitor
import app.video.VideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import app.common.ui.recycler.DebouncedClickListener
import app.core.base.model.BaseModel
import com.app.core.base.recycler.model.ListItem
import app.event.IntCounterEvent
import app.event.TitledTextEvent
import app.api.ApiObserver
import app.api.GoodsApi
import video.autoplay.callback.AutoPlayCallback
import video.autoplay.AutoPlayScrollListener
import app.goods.tab.adapter.GoodsTabAdapter
import app.goods.filter.viewholder.FilterGroupViewHolder
import app.goods.filter.viewholder.GridSpacingDecoration
import app.goods.tab.listener.TabListBuilder
import app.goods.tab.listener.TabListener
import app.goods.search.listener.OnFirstClickListener
import app.media.Analytics
import app.media.Disposables
import app.media.Logger2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.HashSet

/**
 * 首页-购物tab
 */
class GoodsFragment : BaseRecyclerViewFragment<GoodsTabAdapter>(), TabListener, AutoPlayCallback {

    /**
     * Holds the number of non-goods header items at the top of the list, not the grid's column
     * count; updateTitleVisibility compares the first visible position against it.
     */
    var spanCount = ObservableInt(2)
    /**
     * Stage 1 requests the category list and stage 2 requests goods pages; dispatchLoad reads this
     * value when a response arrives, not when the request was made.
     */
    var loadStage = 1
    /**
     * The goods rows currently in the adapter, kept so the first goods page can remove exactly
     * these rows before adding fresh ones.
     */
    private val goodsList = arrayListOf<ListItem>()
    /**
     * Goods ids already added since the last first page, so a goods item repeated across pages is
     * skipped.
     */
    private val goodsIds = HashSet<String>(48)

    private var categoryModel: CategoryListModel? = null
    private val filterAdapter by lazy {
        FilterAdapter(context)
    }

    private var userVisible: Boolean = false
    private var gridLayoutManager = GridLayoutManager(context, 2)
    private var disposable: Disposable? = null
    private var preloader: AutoPlayScrollListener? = null
    private var videoPlayer: StandardICYVideoPlayer? = null
    private var drawerLayout: DrawerLayout? = null
    private var categoryRecyclerView: RecyclerView? = null
    /**
     * Both filter models are re-inserted into the list on every first goods page; softFilterModel
     * is also bound to the floating title filter in setupTitleView.
     */
    private val headerFilterModel = FilterVHModel(6)
    private val softFilterModel = FilterVHModel(7)

    private var searchNavibarView: SearchNavibarView? = null

    private var drawerListener: DrawerLayout.DrawerListener? = null

    /**
     * When true, the first goods page after a filter change may scroll the list so the header
     * items sit just above the viewport; it is cleared after that check runs.
     */
    private var refreshPending = true

    /**
     * Jumps to the top twice, once instantly through the layout manager and once by smooth scroll,
     * because the cast only applies to LinearLayoutManager subclasses.
     */
    fun scrollToTopRefresh() {
        recyclerView.stopScroll()
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }

        recyclerView.smoothScrollToPosition(0)
        // After 100 ms this ends any running pull refresh, resets paging state and starts a new
        // auto refresh; the title filter is hidden because the list is at the top again.
        recyclerView.postDelayed({
            ptrFrameLayout.refreshComplete()
            dataState.reset()
            ptrFrameLayout.autoRefresh()

            titleContainer.visibility = View.INVISIBLE
        }, 100)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        userVisible = isVisibleToUser

        // The drawer belongs to the activity, so it is locked closed while this tab is hidden;
        // otherwise a swipe on another tab could open the goods filter.
        if (isVisibleToUser) {
            videoPlayer?.resume()
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            videoPlayer?.pause()
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

    }

    override fun getPageName(): String {
        return "首页-购物tab"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Mute is set here and again inside the configuration block, and a play error resets it as
        // well.
        VideoManager.instance().isNeedMute = true

        videoPlayer = StandardICYVideoPlayer(context)

        with(videoPlayer!!) {
            this.setClearUiInSmallScreen(true, true)
            this.setShowPlayButton(false, false)
            this.setEnableShowReplayLayout(false)
            this.setBottomContainerBackgroundColor(0x00000000)
            setShowBottomProgressBarInPlaying(false)

            smallCloseView.visibility = View.GONE

            // The background color is applied only while setEnableSetBackGroundColor is true, and
            // the setting is then switched back off.
            this.setEnableSetBackGroundColor(true)
            this.setVideoBackgroundColor(ContextCompat.getColor(ICYApplication.baseContext, R.color.black_100))
            this.setEnableSetBackGroundColor(false)

            this.setShowProgressBarInPlaying(false)

            VideoManager.instance().isNeedMute = true

            // Both the prepare and the auto-complete callbacks hand control to pausePlayback,
            // which asks the preloader to play whichever video is visible.
            this.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onStartPrepared(url: String, vararg objects: Any) {
                    super.onStartPrepared(url, *objects)
                    pausePlayback()
                }

                override fun onAutoComplete(url: String, vararg objects: Any) {
                    super.onAutoComplete(url, *objects)
                    pausePlayback()
                }

                override fun onPlayError(url: String, vararg objects: Any) {
                    VideoManager.instance().isNeedMute = true
                    super.onPlayError(url, *objects)
                }
            })
        }

        // The drawer and its category list come from the activity layout, not from this fragment's
        // view, so they outlive the fragment's view.
        drawerLayout = activity?.findViewById(R.id.drawer) as DrawerLayout?
        drawerLayout!!.setDrawerLockMode(if (userVisible) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerLayout!!.setScrimColor(ContextCompat.getColor(context!!, R.color.bg_drawer_mask))
        categoryRecyclerView = drawerLayout!!.findViewById<View>(R.id.categoryRecyclerView) as RecyclerView

        categoryRecyclerView!!.layoutManager = LinearLayoutManager(context)
        categoryRecyclerView!!.adapter = filterAdapter
        OverScrollDecoratorHelper.setUpOverScroll(categoryRecyclerView, 0)

        filterAdapter.setFilterListener(this)

        val resetView = drawerLayout!!.findViewById<TextView>(R.id.reset)
        val confirmView = drawerLayout!!.findViewById<TextView>(R.id.confirm)

        resetView.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                onResetClick()
            }
        })

        confirmView.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                // The filters are committed before the drawer closes, so the revert in
                // onDrawerClosed runs after the commit.
                commitFilters()
                closeFilterDrawer()
            }
        })

        drawerListener = object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            // Any drawer close, by swipe, back press or confirm, calls revert on the category
            // model.
            override fun onDrawerClosed(drawerView: View) {
                categoryModel?.revert()
            }

            override fun onDrawerOpened(drawerView: View) {

            }

        }
        drawerLayout!!.addDrawerListener(drawerListener!!)

        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * The preloader captures the current gridLayoutManager and adapter.dataList references, so it
     * relies on setupRecyclerView having already replaced the layout manager.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        preloader = AutoPlayScrollListener(context, gridLayoutManager, adapter.dataList, videoPlayer, adapter, "SHOP")

        recyclerView.addOnScrollListener(preloader!!)

        NetworkMonitor.register(preloader)

        // Change animations are turned off so notifyItemChanged, for example from refreshItemAt,
        // rebinds the row in place without a crossfade.
        val itemAnimator = recyclerView.getItemAnimator()
        if (itemAnimator is SimpleItemAnimator) {
            (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        }

    }

    /**
     * Returns true only when the end drawer was open and is now being closed, so the host can skip
     * its own back handling.
     */
    fun onBackPressed(): Boolean {
        drawerLayout?.let {
            if (it.isDrawerOpen(GravityCompat.END)) {
                closeFilterDrawer()
                return true
            }
        }

        return false
    }

    override fun onLoadingChanged(isFirstLoad: Boolean) {

    }

    /**
     * Restarts the goods stage at page 1 with the current filters. The category list is not
     * fetched again.
     */
    override fun onPagePositionChanged(position: Int, positionOffset: Int, positionOffsetPixels: Boolean) {
        refreshPending = true
        loadStage = 2
        dataState.page = 1

        showLoadingDialog()
        requestPage(dataState.page)

        filterAdapter.notifyDataSetChanged()
    }

    /**
     * Opens the end-side filter drawer and refreshes its list.
     */
    override fun onLoadComplete() {
        drawerLayout?.openDrawer(GravityCompat.END)

        filterAdapter.notifyDataSetChanged()
    }

    fun closeFilterDrawer() {
        drawerLayout?.closeDrawer(GravityCompat.END)
    }

    /**
     * The listener is removed because the drawer outlives this view; leaving it would keep calling
     * revert on this fragment's model.
     */
    override fun onDestroyView() {
        drawerListener?.let { drawerLayout?.removeDrawerListener(it) }
        drawerListener = null
        super.onDestroyView()
    }

    /**
     * Pull-down reloads from stage 1, so the categories are fetched again and the goods request
     * follows from dispatchLoad.
     */
    override fun setPullDownRefresh() {
        this.loadStage = 1
        requestPage(loadStage)

    }

    override fun setPullUpRefresh() {
        this.loadStage = 2
        // dataState.page is only advanced when the response arrives in dispatchLoad, not here.
        requestPage(dataState.page + 1)

    }

    override fun setupRecyclerView() {
        // Layout exceptions of this one type are logged and swallowed, so a list that is out of
        // step with the adapter skips that layout pass instead of crashing.
        gridLayoutManager = object : GridLayoutManager(context, 2) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                    Logger2.logError(pageName + " throw a IndexOutOfBoundsException in RecyclerView", e)
                }

            }
        }

        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter

        recyclerView.addItemDecoration(GridSpacingDecoration(activity!!, spanCount))

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateTitleVisibility()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                updateTitleVisibility()
            }
        })

        // The title visibility depends on the header count, so it is recomputed whenever that
        // count changes, not only on scroll.
        this.spanCount.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateTitleVisibility()
            }
        })

        setupSpanSizeLookup()
    }


    /**
     * The floating filter appears once the last header item reaches the top. For example, with
     * spanCount 4 the title shows when the first visible position is 3 or more, and hides at 0 to
     * 2.
     */
    private fun updateTitleVisibility() {
        val firstVisibleIndex = gridLayoutManager.findFirstVisibleItemPosition()

        // findFirstVisibleItemPosition returns a negative value when no item is laid out, and the
        // visibility is left unchanged in that case.
        if (firstVisibleIndex < 0) {
            return
        }

        val gtSpandCount = firstVisibleIndex >= spanCount.get() - 1

        titleContainer?.visibility = if (gtSpandCount) View.VISIBLE else View.INVISIBLE
    }

    private fun setupSpanSizeLookup() {
        val layoutManager = recyclerView.layoutManager as GridLayoutManager?
        layoutManager!!.let {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // 类型为4的条目只占一格，其余条目占满整行
                override fun getSpanSize(i: Int): Int {
                    // Here it.spanCount is the grid's column count, so full-width rows fill the
                    // whole row. A position at or beyond itemCount gets 1.
                    return if (i <= this@GoodsFragment.recyclerView.adapter!!.itemCount - 1 && recyclerView.adapter!!.getItemViewType(i) != 4) {
                        it.spanCount
                    } else {
                        1
                    }
                }
            }
        }
    }

    private fun createGoodsObserver(): ApiObserver<List<ListItem>> {
        return object : ApiObserver<List<ListItem>>() {
            /**
             * The list goes to the branch chosen by loadStage at delivery time, so a stage change
             * before the response arrives changes how it is handled.
             */
            override fun onNext(model: List<ListItem>) {
                dispatchLoad(loadStage, model.toMutableList())
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loadComplete(LOAD_FAIL_TYPE)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val event = Analytics.newEvent()
        event.setEventId("enter_SHOP")
        event.send()

        // Reloads from stage 1 when paging is inactive or no filters exist yet, which includes the
        // case where the categories never loaded.
        if (!dataState.isActive || (categoryModel?.getFilters()?.isEmpty() ?: true)) {
            loadStage = 1
            requestPage(loadStage)
        }

        // A nonzero server state shows the back view; the VIP_SERVER_NOTICE event can also show it
        // later.
        if (ICYApplication.ServerState != 0) {
            searchNavibarView?.showBackView()
        } else {
            searchNavibarView?.hideBackView()
        }
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.pause()
    }

    private fun dispatchLoad(currentPage: Int, model: MutableList<ListItem>?) {
        when (currentPage) {
            // Category response: the adapter is emptied and the header items are added. Their
            // count becomes spanCount, or 2 when the list is null.
            1 -> {
                adapter.clean()


                model?.let {
                    this@GoodsFragment.spanCount.set(it.size)
                    adapter.addData(it)
                } ?: this@GoodsFragment.spanCount.set(2)

                dismissLoadingDialog()

                this.loadStage = 2

                // The stage-1 branch never calls loadComplete, so the goods request is forced past
                // the pending-request check in requestPage.
                requestPage(1, true)

                dataState.page = 1

                adapter.notifyDataSetChanged()
            }

            2 -> {
                // The page is advanced before the null check. The first goods response therefore
                // moves page from 1 to 2, and page == 2 below means the first goods page.
                dataState.page++
                if (model == null) return

                var isEnd = false

                // On the first goods page the old goods and the header filter are removed and
                // re-added after the header items. spanCount then becomes the count of every row
                // that is not goods. With 2 category rows it becomes 4.
                if (dataState.page == 2) {
                    adapter.dataList.remove(headerFilterModel)
                    adapter.dataList.removeAll(goodsList)

                    goodsList.clear()
                    goodsIds.clear()

                    adapter.addData(headerFilterModel)

                    if (!adapter.dataList.isEmpty()) {
                        categoryModel?.let {
                            it.setSelectedCount(softFilterModel.getSelectedCount())
                            adapter.dataList.remove(softFilterModel)
                            adapter.addData(softFilterModel)
                        }
                    }

                    spanCount.set(adapter.dataList.size)

                    // An empty first page gets a single placeholder item of type 5 and is marked
                    // as the end, so the non-goods branch below adds it.
                    if (model.isEmpty()) {
                        model.add(BaseModel().apply { itemType = 5 })
                        isEnd = true
                    }
                }

                if (model.isNotEmpty()) {
                    model.forEach {
                        // A goods id that was already seen is skipped. Other item types are only
                        // added when isEnd is set, which here means the empty-page placeholder.
                        if (it is GoodsModel && !goodsIds.contains(it.goodsId)) {
                            goodsIds.add(it.goodsId)
                            goodsList.add(it)
                            adapter.addData(it)
                        } else if (isEnd) {
                            goodsList.add(it)
                            adapter.addData(it)
                        }
                    }

                    dataState.isLastPage = isEnd
                } else {
                    dataState.isLastPage = true
                }

                val firstVisibleItemPos = gridLayoutManager.findFirstVisibleItemPosition()
                // Fewer than 3 goods in total, counting every page loaded so far, also stops
                // paging.
                if (goodsList.size < 3) {
                    dataState.isLastPage = true
                }

                adapter.notifyDataSetChanged()

                // This runs after layout. On the first page of a filter change with no earlier
                // page, and when the list was scrolled below the headers, it scrolls to position
                // spanCount - 1 at offset -1, so the last header item is just at the top edge.
                recyclerView.post {
                    if (refreshPending && dataState.page == 2 && !dataState.hasPrev && firstVisibleItemPos >= this.spanCount.get()) {
                        gridLayoutManager.scrollToPositionWithOffset(this.spanCount.get() - 1, -1)
                    }

                    if (goodsList.size < 3) {
                        titleContainer.visibility = View.INVISIBLE
                    }

                    refreshPending = false
                }

                loadComplete(LOAD_SUCCESS_TYPE)

                dismissLoadingDialog()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The EventBus registration follows onStart and onStop, so events posted while the
        // fragment is stopped are not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: IntCounterEvent) {
        // The back view is shown only when the event's first value is nonzero. A zero value leaves
        // the current state unchanged.
        if (event.getEventId() == EventID.VIP_SERVER_NOTICE) {
            if (searchNavibarView != null && event.getFirst() != 0) {
                searchNavibarView!!.showBackView()
            }
        }
    }

    override fun onDestroy() {
        // Only the subscription stored last by loadData is disposed.
        // GSYVideoPlayer.releaseAllVideos is a static call that stops every player.
        Disposables.disposeQuietly(disposable)

        NetworkMonitor.unregister(preloader)

        GSYVideoPlayer.releaseAllVideos()
        super.onDestroy()
    }


    override fun createAdapter(): GoodsTabAdapter {
        // Stable ids let the adapter keep item identity across the full notifyDataSetChanged calls
        // used throughout this fragment.
        return GoodsTabAdapter(activity, this, videoPlayer).apply {
            setHasStableIds(true)
        }
    }

    private fun requestPage(currentPage: Int, isForce: Boolean = false) {
        // A request made while another one is pending is dropped unless it is forced.
        // markLoadStarted then records the requested page.
        if (dataState.hasPendingRequest() && !isForce) return

        dataState.markLoadStarted(currentPage)

        when (this.loadStage) {

            1 -> {
                val catg = GoodsApi.getGoodsCategoryList(CategoryListModel::class.java)
                loadData(catg)
            }

            2 -> {
                // The API page index is currentPage - 1, so requestPage(1) asks for index 0 with a
                // page size of 20. When no category model exists, the selected params are null.
                val request = GoodsApi.getGoodsList(currentPage - 1, 20, categoryModel?.getSelectedParams(), softFilterModel.getSoftType(), GoodsListModel::class.java)
                loadData(request)
            }
        }
    }

    /**
     * Returns false when no preloader exists, otherwise whatever its Wi-Fi check reports.
     */
    override fun isPlaybackAllowed(): Boolean {
        return preloader?.isWifiNetwork() ?: false
    }

    override fun resumePlayback() {
        if (this.adapter == null) return

        // Releases the player, and when its last position is still inside dataList, clears that
        // goods video's current-playing flag and redraws the row.
        this.videoPlayer!!.setTag("")
        this.videoPlayer!!.release()

        if (isPositionValid(this.videoPlayer!!.getPlayPosition())) {
            val playingItem = adapter.dataList[this.videoPlayer!!.getPlayPosition()]

            if (playingItem is GoodsModel) {
                if (playingItem.video != null) {
                    playingItem.video.isCurrentPlaying = false
                    refreshItemAt(this.videoPlayer!!.getPlayPosition())
                }
            }
        }
    }

    override fun pausePlayback() {
        // Returns without doing anything once the fragment is detached, because the preloader
        // would act on views that are gone.
        if (context == null) {
            return
        }
        preloader?.playVisibleVideo()
    }

    private fun isPositionValid(pos: Int): Boolean {
        return if (pos < 0 || pos >= adapter.dataList.size) {
            false
        } else true
    }

    private fun refreshItemAt(playPosition: Int) {
        if (adapter == null) return
        // Position 0 is excluded along with out-of-range positions, so the first row is never
        // refreshed here.
        if (playPosition > 0 && playPosition < adapter.itemCount) {
            adapter.notifyItemChanged(playPosition)
        }
    }

    /**
     * 收藏
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TitledTextEvent) {
        // Each goods row whose id matches the event title gets a collected flag of 1 when the text
        // is "1" and 0 otherwise. Every match posts its own full refresh to the main looper.
        if (event.getEventId() == EventID.GOODS_COLLECT) {
            adapter?.let {
                for (i in 0 until it.dataList.size) {
                    val item = it.dataList[i]
                    if (item is GoodsModel && item.goodsId == event.title) {
                        item.isCollected = if ("1" == event.getText()) 1 else 0
                        // The adapter is notified on the main looper.
                        Handler(Looper.getMainLooper()).post { adapter.notifyDataSetChanged() }
                    }
                }
            }
        }
    }

    /**
     * Each response is turned into list items by TabListBuilder. The first CategoryListModel that
     * arrives while the fragment is attached becomes the drawer's model, and later ones are
     * ignored because categoryModel is no longer null.
     */
    private fun <T : BaseModel> loadData(observable: RxObservable<T>) {
        val mapped = observable.map(object : Function<BaseModel, List<ListItem>> {
            override fun apply(model: BaseModel): List<ListItem>? {
                val list = TabListBuilder.instance.buildItemList(model)
                if (context != null && categoryModel == null && model is CategoryListModel) {
                    setCategoryModel(model)
                }

                return list
            }
        })

        val observer = createGoodsObserver()
        mapped.subscribe(observer)

        // Each call overwrites this reference, so onDestroy can only dispose the most recent
        // subscription.
        disposable = observer as Disposable
    }

    /**
     * Commits the drawer selection and restarts goods paging at page 1. Setting refreshPending
     * allows the header scroll once the first page arrives.
     */
    fun commitFilters() {
        loadStage = 2
        dataState.page = 1

        categoryModel?.commit()
        showLoadingDialog()
        requestPage(dataState.page)

        filterAdapter.notifyDataSetChanged()
        refreshPending = true
    }

    /**
     * Resets the selection and reloads goods at once, and the drawer stays open, unlike confirm.
     */
    fun onResetClick() {
        categoryModel?.reset()
        filterAdapter.notifyDataSetChanged()

        loadStage = 2
        dataState.page = 1
        requestPage(dataState.page)
        refreshPending = true
    }

    /**
     * The filter list shows whatever model.reset() returns, so a new model starts from its reset
     * state. The guard in loadData means this runs only once.
     */
    fun setCategoryModel(model: CategoryListModel) {
        this.categoryModel = model

        filterAdapter.setFilterListener(this)
        this.filterAdapter.addData(model.reset())
        this.filterAdapter.notifyDataSetChanged()
    }

    /**
     * Adds the search bar above the list. Tapping it opens SearchGoodsActivity, and a service tap
     * is also recorded for analytics.
     */
    override fun setupBottomView(titleLay: RelativeLayout) {
        super.setupBottomView(titleLay)

        searchNavibarView = SearchNavibarView(context)
        searchNavibarView!!.lineView.visibility = View.GONE
        searchNavibarView!!.setGoSearchActivity(object : OnFirstClickListener {
            override fun onClick(v: View?) {
                SearchGoodsActivity.start(activity!!)
            }
        })

        searchNavibarView!!.setNavibarViewListener(object : DefaultNavibarViewListener(activity) {
            override fun onServiceClick() {
                super.onServiceClick()
                Analytics.INSTANCE.trackServiceClick("SHOP页")
            }
        })

        titleLay.addView(searchNavibarView)
    }

    /**
     * The floating filter shares softFilterModel with the in-list filter row, so both show the
     * same sort state. It starts hidden until updateTitleVisibility shows it.
     */
    override fun setupTitleView(titleLay: FrameLayout) {
        super.setupTitleView(titleLay)

        val filterGroup = FilterGroupViewHolder(
                context!!,
                rootView as ViewGroup, this)

        filterGroup.setData(this.softFilterModel)

        titleLay.setPadding(0, resources.getDimension(R.dimen.base_margin_45).toInt(), 0, 0)
        titleLay.addView(filterGroup.itemView)

        titleContainer.visibility = View.INVISIBLE
    }


    companion object {

        /**
         * Creates a new fragment with no arguments.
         */
        fun newInstance(): GoodsFragment {
            return GoodsFragment()
        }
    }
}
