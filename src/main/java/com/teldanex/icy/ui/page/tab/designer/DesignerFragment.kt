/*
 * Shows the designer tab as a two-column list that fills in two phases: header pages from getHome,
 * ten per request, until one comes back empty, then recommended goods from getGuessGoodsList,
 * twenty per request, until an empty page sets noMoreData. Pull-down refresh resets dataState and
 * topLoaded and starts over, while pull-up calls loadData again. The loading flag, cleared only in
 * loadComplete, keeps requests from overlapping. EventBus events, received between onStart and
 * onStop, patch items already in the adapter for balance, collection and notification changes.
 * ScrollExposureListener reports visible ranges, which become goods-show tracking requests whose
 * errors are ignored.
 */
package com.teldanex.icy.ui.page.tab.designer

import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.GridLayoutManager
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.MainActivity
import com.teldanex.icy.R
import com.teldanex.icy.base.BaseRecyclerViewFragment
import com.teldanex.icy.base.model.ImageModel
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.navibar.NavibarView
import com.teldanex.icy.ui.page.tab.designer.model.DesignerRecommendGoodsModel
import com.teldanex.icy.ui.page.tab.designer.model.DesignerTopModel
import com.teldanex.icy.ui.page.tab.fashion.model.FashionBalanceHotspotModel
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel
import com.teldanex.icy.ui.page.tab.goods.fragment.search.SearchGoodsActivity
import app.core.EventLogger
import app.api.ApiObserver
import app.api.ShopApi
import app.event.ActionBundleEvent
import app.event.RatioTextEvent
import app.event.StatusEvent
import app.event.TitledTextEvent
import app.discover.scroll.ScrollExposureListener
import app.discover.scroll.TraceParamsHelper
import app.designer.adapter.DesignerMultiTypeAdapter
import app.designer.model.DesignerListFlattener
import app.goods.filter.viewholder.GridSpacingDecoration
import app.media.Analytics
import app.media.Disposables
import com.app.core.video.BackPressHandler
import app.common.ui.recycler.DebouncedClickListener
import com.app.core.base.recycler.model.ListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

/**
 * 设计师(STYLE)
 */
class DesignerFragment : BaseRecyclerViewFragment<DesignerMultiTypeAdapter>(), ScrollExposureListener.ExposureCallback {

    companion object {
        fun newInstance(): DesignerFragment {
            return DesignerFragment()
        }
    }

    private var navibarView: NavibarView? = null
    /**
     * Held so onDestroy can dispose an in-flight header request; listDisposable does the same for
     * recommendations.
     */
    private var topDisposable: Disposable? = null
    private var listDisposable: Disposable? = null
    /**
     * Taken from the latest header response and handed to the dialog manager after each header
     * page arrives.
     */
    private var popupBanner: ImageModel? = null
    /**
     * False while header pages are still being fetched; set true once a header page comes back
     * empty, after which loadData fetches recommendations instead.
     */
    private var topLoaded = false
    /**
     * Set at the start of loadData and cleared in loadComplete, so a pull or scroll trigger that
     * arrives during a request is ignored.
     */
    private var loading = false
    private var scrollListener: ScrollExposureListener? = null
    /**
     * Shared with GridSpacingDecoration. It stays at Int.MAX_VALUE until the first recommendation
     * page, when it is set to the adapter size at that moment; for example, 14 header items gives
     * 14.
     */
    private var loadStartIndex = ObservableInt(Int.MAX_VALUE)
    /**
     * Passed to convert for every recommendation page and cleared on page 1, so it holds the ids
     * gathered since the first recommendation page.
     */
    private var goodsIds = HashSet<Long>(48)

    /**
     * Handed to the adapter and read back in onBackPressed through its tag; it is created lazily
     * because context!! would throw before the fragment is attached.
     */
    private val fullVideoContainer: FrameLayout by lazy { FrameLayout(context!!) }

    /**
     * 设置下拉刷新
     */
    override fun setPullDownRefresh() {
        EventLogger.log("", "", "reload", "designerTab", null)
        dataState.reset()
        // Clearing topLoaded sends the next loadData back to the header's first page instead of
        // continuing recommendations.
        topLoaded = false
        loadData()
    }

    /**
     * 设置上拉加载更多
     */
    override fun setPullUpRefresh() {
        // Continues whichever phase is current, header or recommendations, at dataState's current
        // page.
        loadData()
    }

    /**
     * 设置RecyclerView数据
     */
    override fun setupRecyclerView() {
        // 创建一个双列的GridLayoutManager并且添加到RecyclerView里面
        val layoutManager = GridLayoutManager(context!!, 2)
        recyclerView.layoutManager = layoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // View type 25 takes one of the two columns, so two such items share a row; every
            // other type, and every position while the adapter is null, spans the full width.
            override fun getSpanSize(position: Int): Int {
                adapter?.let {
                    return if (it.getItemViewType(position) == 25) {
                        1
                    } else {
                        2
                    }
                }
                return 2
            }
        }

        recyclerView.adapter = adapter
        adapter!!.getLoadMoreState().setEnabled(true)
        // Exposure ranges come back through onRangesReady on this fragment.
        scrollListener = ScrollExposureListener(recyclerView.layoutManager!!, this@DesignerFragment)
        recyclerView.addOnScrollListener(scrollListener!!)
        recyclerView.addItemDecoration(
                GridSpacingDecoration(activity!!,
                        loadStartIndex))
    }

    /**
     * 加载数据
     */
    fun loadData() {
        if (loading) {
            //加载中时不重复加载
            return
        }

        // Before a fresh start from the header's first page, pending exposure ranges are flushed
        // while the old list is still in the adapter.
        if (dataState.page == 1 && !topLoaded) {
            scrollListener?.flushRanges()
        }

        loading = true
        dataState.markLoadStarted(dataState.page)
        if (!topLoaded) {
            loadTopData()
        } else {
            loadRecommendGoods()
        }
    }

    /**
     * 加载推荐的商品数据
     */
    private fun loadRecommendGoods() {
        // Requests twenty goods per page. The map step runs before onNext, so on page 1 it records
        // where recommendations begin and resets goodsIds before convert uses them.
        val observable =
                ShopApi.INSTANCE.getGuessGoodsList(dataState.page, 20, DesignerRecommendGoodsModel::class.java)
                        .map(object : Function<DesignerRecommendGoodsModel, List<ListItem>> {
                            override fun apply(designerRecommendGoodsModel: DesignerRecommendGoodsModel): List<ListItem> {
                                if (dataState.page == 1) {
                                    loadStartIndex.set(adapter!!.getDataList().size)
                                    goodsIds.clear()
                                }
                                return designerRecommendGoodsModel.convert(dataState.page, goodsIds)
                            }
                        })
        val observer = object : ApiObserver<List<ListItem>>() {
            override fun onNext(t: List<ListItem>) {
                // An empty page ends paging through noMoreData; the page still advances and the
                // load completes as a success.
                if (t.isNotEmpty()) {
                    if (dataState.page == 1) {
                        //增加标题
                        adapter!!.let {
                            // The title item, of view type 12, is added once, directly before the
                            // first page of goods.
                            val model = FashionModule()
                            model.itemType = 12
                            model.setTitle(ICYApplication.baseContext.getString(R.string.you_may_be_like))
                            it.addData(model)
                            it.notifyItemInserted(it.getDataList().size - 1)
                        }
                    }
                    adapter!!.addData(t)
                    // Goods were appended at the end, so the inserted range starts at size minus
                    // count: 34 items after adding 20 gives start 14 and count 20.
                    adapter!!.notifyItemRangeInserted(adapter!!.getDataList().size - t.size, t.size)
                } else {
                    dataState.noMoreData = true
                }
                dataState.nextPage()
                loadComplete(LOAD_SUCCESS_TYPE)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loadComplete(LOAD_FAIL_TYPE)
            }
        }
        observable.subscribeWith(observer)
        // The observer itself is the disposable kept for onDestroy.
        listDisposable = observer
    }

    /**
     * 加载头部数据
     */
    private fun loadTopData() {
        // Header pages hold ten items each; the map step also records lottery and popup state
        // before the items are flattened.
        val observable = ShopApi.INSTANCE.getHome(dataState.page, 10, DesignerTopModel::class.java)
                .map(object : Function<DesignerTopModel, List<ListItem>> {
                    override fun apply(designerTopModel: DesignerTopModel): List<ListItem> {
                        val isFirstPage = dataState.page == 1
                        // The lottery flag is copied to the activity only on the first page and
                        // only for users whose isAnonymousUser is not 1.
                        if (context is MainActivity && isFirstPage
                                && ICYApplication.getUser().isAnonymousUser != 1) {
                            (context as MainActivity).pendingRedPacket = designerTopModel.hasLottery
                        }
                        popupBanner = designerTopModel.popupBanner
                        return DesignerListFlattener.flatten(designerTopModel, isFirstPage)
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
        val observer = object : ApiObserver<List<ListItem>>() {
            override fun onNext(icyRecyclerVHModels: List<ListItem>) {
                // Page 1 replaces whatever the adapter held, which is what makes pull-down refresh
                // a full reload.
                if (dataState.page == 1) {
                    adapter!!.clean()
                }
                // The page advances before the empty check; the empty branch then resets it for
                // the recommendation phase.
                dataState.nextPage()

                if (icyRecyclerVHModels.isNotEmpty()) {
                    adapter!!.addData(icyRecyclerVHModels)
                    adapter!!.notifyDataSetChanged()
                    loadComplete(LOAD_SUCCESS_TYPE)
                } else {
                    // No loadComplete here: loading stays true until the chained recommendation
                    // request finishes, so no other load can start in between.
                    topLoaded = true
                    dataState.resetPage()
                    loadRecommendGoods()
                }

                if (context is MainActivity) {
                    // The lottery dialog is queued once, because the flag is reset to 0 right away
                    // and only a first-page response sets it again.
                    if ((context as MainActivity).pendingRedPacket == 1) {
                        (context as MainActivity).pendingRedPacket = 0
                        (context as MainActivity).dialogManager.showClaimLottery()
                    }
                    (context as MainActivity).dialogManager.showPopupBanner(popupBanner)
                    (context as MainActivity).dialogManager.showNextAfterDelay(1200)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loadComplete(LOAD_FAIL_TYPE)
            }
        }
        observable.subscribeWith(observer)
        topDisposable = observer
    }

    /**
     * 处理返回键拦截,关闭全屏播放
     */
    fun onBackPressed(): Boolean {
        // Returns false unless the container's tag is a BackPressHandler, in which case that
        // handler's answer is returned.
        return ((fullVideoContainer.getTag()) as? BackPressHandler)?.onBackPressed() ?: false
    }

    override fun onDestroy() {
        // Disposing both covers a load that is still running in either phase.
        Disposables.disposeQuietly(topDisposable)
        Disposables.disposeQuietly(listDisposable)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ActionBundleEvent) {
        // Removes only the first item of view type 16. The break is needed because the loop range
        // was fixed at the start, while a removal shifts every later index.
        if (event.eventId == EventID.NOTIFICATION_REFRESH) {
            for (i in 0 until adapter!!.getDataList().size) {
                val item = adapter!!.getDataList()[i]
                if (item.itemType == 16) {
                    adapter!!.getDataList().removeAt(i)
                    adapter!!.notifyItemRemoved(i)
                    break
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Flushes exposure ranges when the tab leaves the screen.
        scrollListener?.flushRanges()
    }

    override fun onResume() {
        super.onResume()
        Analytics.newEvent().apply {
            setEventId("enter_STYLE")
            send()
        }
        // A false isActive, as set by a LOGIN_SUCCESS event, triggers a full reload when the tab
        // returns.
        if (!dataState.isActive) {
            setPullDownRefresh()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so events posted while the fragment is stopped are not
        // delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun scrollToTopRefresh() {
        // Clears loading so that the refresh triggered below is not dropped by loadData's guard,
        // even if a request is still running.
        loading = false
        recyclerView?.stopScroll()
        (recyclerView?.layoutManager as? GridLayoutManager)?.
                scrollToPositionWithOffset(0, 0)
        recyclerView.smoothScrollToPosition(0)
        // autoRefresh is posted 100 ms later, after the scroll back to the top has begun.
        recyclerView?.postDelayed(object : Runnable {
            override fun run() {
                ptrFrameLayout?.autoRefresh()
            }
        }, 100)
    }

    override fun createAdapter(): DesignerMultiTypeAdapter {
        return DesignerMultiTypeAdapter(context, fullVideoContainer)
    }

    override fun setupTitleView(titleLay: RelativeLayout) {
        navibarView = NavibarView(getContext())
        val lvSearch = navibarView!!.findViewById<View>(R.id.btn_search_center)
        navibarView!!.setNavibarViewListener(object : DefaultNavibarViewListener(activity) {
            override fun onServiceClick() {
                super.onServiceClick()
                Analytics.INSTANCE.trackServiceClick("STYLE页")
            }
        })
        lvSearch.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                SearchGoodsActivity.start(activity!!)
            }
        })
        navibarView!!.setStyle(2)
        val icyTitleLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        titleLay.addView(navibarView, icyTitleLayoutParams)
    }


    override fun loadComplete(errorNo: Int) {
        super.loadComplete(errorNo)
        // Clearing loading here is what lets the next loadData run, after a success and after a
        // failure alike.
        loading = false
    }

    override fun onRangesReady(stashList: LinkedList<Pair<Int, Int>>) {
        // The work is posted to the main handler because it reads the adapter's list. stashList is
        // cleared once its ranges are turned into parameters, so the same ranges are not sent
        // again.
        TraceParamsHelper.mainHandler.post(object : Runnable {
            override fun run() {
                val map = HashMap<String, Any?>()
                TraceParamsHelper.addGoodsParams(adapter!!.getDataList(), stashList, map)
                stashList.clear()
                // Tracking failures are swallowed by SilentErrorSubscriber.
                TraceParamsHelper
                        .fetchGoodsShow(map, SuccessModel::class.java)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SilentErrorSubscriber())
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: StatusEvent) {
        if (event.eventId == EventID.LOGIN_SUCCESS) {
            // Marks the data as stale; the reload happens in onResume rather than right away.
            dataState.isActive = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RatioTextEvent) {
        if (event.eventId == EventID.ACCOUNT_BALANCE_CHANGED) {
            //余额更新需要更新余额信息
            adapter?.let {
                val list = it.getDataList()
                if (list != null) {
                    list.forEachIndexed { index, listItem ->
                        (listItem as? FashionBalanceHotspotModel)?.let {
                            it.list.forEach {
                                // Every hotspot entry receives the new balance from event.ratio,
                                // and its row is refreshed.
                                it.textRect?.accountBalanceAmount = event.ratio
                                adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * The list is scanned on the main thread, and the adapter is notified through the main
     * looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TitledTextEvent) {
        if (event.eventId == EventID.GOODS_COLLECT) {
            //更新RecyclerView中的商品收藏状态
            adapter!!.let {
                val list = it.getDataList()
                // Goods are matched by comparing getGoodsId with event.title; an event.text of "1"
                // marks the item collected, and any other value clears it.
                list?.forEachIndexed { _, listItem ->
                    (listItem as? GoodsModel).let { goodsModel ->
                        if (goodsModel?.getGoodsId() == event.title) {
                            goodsModel?.setIsCollected(if ("1" == event.text) 1 else 0)
                            Handler(Looper.getMainLooper()).post(object : Runnable {
                                override fun run() {
                                    adapter!!.notifyDataSetChanged()
                                }
                            })
                        }
                    }
                }
            }

        }
    }

    override fun getPageName(): String {
        return "首页-设计师tab"
    }
}
