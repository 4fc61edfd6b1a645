/*
 * Shows the cart as a paged grid with pull-to-refresh and load-more, and hands the actual loading
 * to CartVM. onActivityCreated configures the pull header and the RecyclerView and registers for
 * EventBus events, and onDestroyView unregisters them. The LoadMoreView callbacks (setLoading,
 * setLoadMoreComplete, setRefreshComplete) set the footer state and close the header.
 * Cart-refresh, login, VIP-notice and collect events update the list on the main thread. Exposure
 * ranges from ScrollExposureListener are flushed on refresh and pause and reported in
 * onRangesReady, while showSkus previews an order before it opens order confirmation.
 */
package com.teldanex.icy.ui.page.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import app.cart.adapter.CartAdapter
import app.databinding.CartBinding
import app.discover.scroll.ScrollExposureListener
import app.discover.scroll.TraceParamsHelper
import app.event.IntCounterEvent
import app.event.LoginStateEvent
import app.event.ShareBundleEvent
import app.event.TitledTextEvent
import app.goods.filter.viewholder.GridSpacingDecoration
import app.common.ui.recycler.LoadState
import app.loadmore.listener.LoadMoreView
import app.loadmore.listener.RefreshListener
import app.common.ui.recycler.helper.EndlessScrollListener
import app.goods.sku.view.GoodsSkuView
import app.order.confirm.api.OrderApi
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.MvvmFragment
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import com.teldanex.icy.ui.page.cart.vm.CartVM
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.order.confirm.ConfirmOrderActivity
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import kotlinx.android.synthetic.main.cart.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap
import java.util.LinkedList

/**
 * @Description: 购物车Fragment
 */
class CartFragment : MvvmFragment<CartBinding, CartVM>(),
        GoodsSkuView, LoadMoreView, RefreshListener, ScrollExposureListener.ExposureCallback {
    /**
     * Created lazily by getAdapter, so the span lookup, the scroll listeners and the event
     * handlers all work on one instance.
     */
    private var adapter: CartAdapter? = null
    /**
     * Set by setLoadMoreComplete and cleared by setRefreshComplete; while it is true, the endless
     * scroll listener requests no further pages.
     */
    private var noMore = false
    /**
     * Built in initRecycler; onRefresh and onPause flush its ranges, which come back through
     * onRangesReady.
     */
    private var exposureTracker: ScrollExposureListener? = null
    /**
     * Rewritten on every scroll, and its first entry is what getItemCount returns.
     */
    private var firstVisiblePositions = IntArray(2)
    companion object {
        fun newInstance(): CartFragment = CartFragment()
    }
    /**
     * Its pending-request flag decides whether a pull starts a refresh or closes the header at
     * once.
     */
    private val mDataState by lazy { LoadState() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRecyclerLayout()
        initRecycler()
        setRequestBadLayout(R.id.navibar_view)
        // Paired with the unregister in onDestroyView, so the event handlers only run while the
        // view exists.
        EventBus.getDefault().register(this)
    }

    private fun initRecyclerLayout() {
        viewModel?.mRecyclerView = binding.recyclerView
        binding.recyclerView.itemAnimator = null
        // The drag resistance is 3, a release past 0.3 of the header height refreshes because
        // isPullToRefresh is false, and the header stays shown while the refresh runs.
        ptr_frame_layout.resistance = 3.0f
        ptr_frame_layout.setRatioOfHeaderHeightToRefresh(0.3f)
        ptr_frame_layout.setDurationToClose(200)
        ptr_frame_layout.setDurationToCloseHeader(1000)
        ptr_frame_layout.disableWhenHorizontalMove(true)
        ptr_frame_layout.isPullToRefresh = false
        ptr_frame_layout.isKeepHeaderWhenRefresh = true
        ptr_frame_layout.setPtrHandler(object : PtrHandler {
            override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
            }

            // If a request is already pending, the header closes right away and no second refresh
            // starts.
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                if (!mDataState.hasPendingRequest()) {
                    onRefresh()
                } else {
                    ptr_frame_layout.refreshComplete()
                }
            }
        })
    }

    private fun initRecycler() {
        val gridLayoutManager = viewModel?.layoutManager
        // An item whose view type is 25 gets span size 1, and every other item gets span size 2.
        gridLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = getAdapter().getItemViewType(position)
                if (viewType == 25) {
                    return 1
                }
                return 2
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = getAdapter()
        // The non-null assertion requires the view model to supply a layout manager, which the
        // tracker reads visible ranges from.
        exposureTracker = ScrollExposureListener(gridLayoutManager!!, this)
        recyclerView.addOnScrollListener(exposureTracker!!)

        recyclerView.addOnScrollListener(object : EndlessScrollListener() {
            override fun loadMore() {
                // A page is never requested during a refresh or after the last page was reported.
                if (viewModel?.isRefreshing == true || noMore) {
                    return
                }
                // The footer switches to loading before the request goes out.
                getAdapter().state = RecyclerLoadMoreAdapter.STATE.LOADING
                onLoadMore()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // If the layout manager is not a StaggeredGridLayoutManager, the safe cast gives
                // null and a fresh zeroed array is stored.
                firstVisiblePositions = (recyclerView.layoutManager as? StaggeredGridLayoutManager)
                        ?.findFirstVisibleItemPositions(null) ?: IntArray(2)
            }
        })
        // The non-null assertion requires the fragment to be attached to an activity when this
        // runs.
        recyclerView.addItemDecoration(GridSpacingDecoration(activity!!, viewModel.guessPosition))
    }


    /**
     * This is 0 before any scroll, or whenever the cast in onScrolled failed.
     */
    override fun getItemCount(): Int = firstVisiblePositions[0]

    /**
     * Falls back to 0 when there is no view model or layout manager.
     */
    override fun getSelectedIndex(): Int = viewModel?.layoutManager?.findFirstVisibleItemPosition() ?: 0

    override fun setLoading(refreshing: Boolean) {
        // The header always closes, but the loading dialog is dismissed only when the flag is
        // false.
        mDataState.hasNext = refreshing
        ptr_frame_layout.refreshComplete()
        if (!refreshing) {
            dismissLoadingDialog()
        }
    }

    /**
     * The footer is NORMAL while pages remain; once none remain it is NO_MORE if the list has data
     * and HIDDEN if it is empty.
     */
    override fun setLoadMoreComplete(noMore: Boolean) {
        dismissLoadingDialog()
        this.noMore = noMore
        var state = RecyclerLoadMoreAdapter.STATE.NORMAL
        if (noMore) {
            state = if (viewModel.hasData) RecyclerLoadMoreAdapter.STATE.NO_MORE else RecyclerLoadMoreAdapter.STATE.HIDDEN
        }
        getAdapter().state = state
    }

    /**
     * Clearing noMore lets load-more run again after a refresh, so the footer is always reset to
     * NORMAL.
     */
    override fun setRefreshComplete() {
        dismissLoadingDialog()
        noMore = false
        val state = if (noMore) RecyclerLoadMoreAdapter.STATE.NO_MORE else RecyclerLoadMoreAdapter.STATE.NORMAL
        getAdapter().state = state
        ptr_frame_layout.refreshComplete()
    }

    override fun showEmpty() {
        binding.emptyLayout.visibility = View.VISIBLE
    }

    override fun onRefresh() {
        // The flush runs first, so ranges gathered on the current list reach onRangesReady before
        // the view model reloads.
        exposureTracker?.flushRanges()
        viewModel?.onRefresh()
    }

    override fun onLoadMore() {
        viewModel?.onLoadMore()
    }

    /**
     * Each call constructs a new CartVM from the current context.
     */
    override fun getViewModel() = CartVM(context)
    override fun getLayoutId() = R.layout.icy_cart_fragment
    override fun getPresenter(): RefreshListener = this
    override fun getAdapter(): CartAdapter {
        if (adapter == null) {
            adapter = CartAdapter(context, viewModel)
        }
        return adapter as CartAdapter
    }

    override fun getRefreshLayout(): LoadMoreView = this

    /**
     * Only RESULT_OK with request code 50, the code showSkus passes, scrolls to the top and
     * reloads; every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK ->
                when (requestCode) {
                    50 -> {
                        recyclerView.scrollToPosition(0)
                        onRefresh()
                    }
                    else -> {
                    }
                }
            else -> {
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShareBundleEvent) {
        if (event.eventId == EventID.CART_REFRESH) {
            recyclerView.scrollToPosition(0) // 上滑滚到 顶部最开始
            onRefresh()
        }
    }

    /**
     * Confirm order opens only after the preview call succeeds, and the loading dialog is
     * dismissed on success and on error alike.
     */
    override fun showSkus(skuList: ArrayList<GoodsSKUModel>) {
        showLoadingDialog()
        val observer = object : ApiObserver<SuccessModel>() {
            override fun onNext(t: SuccessModel) {
                dismissLoadingDialog()
                super.onNext(t)
                // Request code 50 brings the result back to onActivityResult, which refreshes the
                // cart.
                ConfirmOrderActivity.startConfirmOrderFromFragment(this@CartFragment, skuList, "", 3, 50)
            }

            override fun onError(e: Throwable) {
                // 释放加载动画
                dismissLoadingDialog()
                super.onError(e)
            }
        }
        // The request runs on the io scheduler and is observed on the main thread so the observer
        // can touch views; autoDetach ties its lifetime to the view model.
        OrderApi.previewOrder("", null, 0, skuList, 0.0, 0L, false, SuccessModel::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        observer.autoDetach(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // The notice is re-evaluated on every resume, and this is the only place it is hidden
        // again.
        binding.serverNotice.visibility = if (ICYApplication.ServerState != 0) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginStateEvent) {
        if (event.eventId == EventID.LOGIN_SUCCESS) {
            recyclerView.scrollToPosition(0)
            onRefresh()
        }
    }

    override fun showLogin() {
        LoginActivity.start(context, true, false)
    }

    /**
     * 监听 vip服务断开
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: IntCounterEvent) {
        if (event.eventId == EventID.VIP_SERVER_NOTICE) {
            // This handler only ever shows the notice; it is hidden at the next onResume if
            // ServerState is then 0.
            if (event.first != 0) {
                binding.serverNotice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This runs on the main thread, and adapter refreshes are posted to the main looper. Goods
     * match by goodsId against the event title, and text "1" means collected while anything else
     * means not collected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TitledTextEvent) {
        if (event.eventId == EventID.GOODS_COLLECT) {
            // Every matching item posts its own notifyDataSetChanged, so two matches cause two
            // full rebinds.
            getAdapter().dataList?.apply {
                forEachIndexed { _, listItem ->
                    if ((listItem as? GoodsModel)?.goodsId == event.title) {
                        (listItem as? GoodsModel)?.isCollected = if ("1" == event.text) 1 else 0
                        Handler(Looper.getMainLooper()).post(Runnable { getAdapter().notifyDataSetChanged() })
                    }
                }
            }
        }
    }

    override fun getPageName() = "购物车"

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Pausing reports whatever exposures were gathered while the page was visible.
        exposureTracker?.flushRanges()
    }

    /**
     * Posted to the main handler, it builds the report parameters from the adapter's current data
     * and the stashed ranges. It clears the stash so those ranges are not sent twice, then sends
     * the report on the io scheduler. Errors are ignored, so a failed report has no effect on the
     * screen.
     */
    override fun onRangesReady(stashList: LinkedList<Pair<Int, Int>>) {
        TraceParamsHelper.mainHandler.post {
            val addTo = HashMap<String, Any?>()
            TraceParamsHelper.addGoodsParams(getAdapter().dataList, stashList, addTo)
            stashList.clear()
            TraceParamsHelper.fetchGoodsShow(addTo, SuccessModel::class.java)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ApiObserver<SuccessModel>() {
                        override fun onError(e: Throwable) {}
                    })
        }
    }
}
