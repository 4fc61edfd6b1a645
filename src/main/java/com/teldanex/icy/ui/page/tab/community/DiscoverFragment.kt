/*
 * Shows a staggered-grid discover feed with pull-to-refresh, tells a DiscoverScrollCallback about
 * scroll offset, header position and the active flag, and reports which items were seen. The lazy
 * ptrLayout attaches the scroll listener, the margin decoration, the exposure listener and the
 * header listener the first time getRecyclerLayout is called. A login StatusEvent from EventBus
 * sets needsRefresh, and the next onResume or setUserVisibleHint call uses it up. Exposure ranges
 * flushed on pause and refresh come back through onRangesReady, which turns them into params and
 * sends a stat request on an IO thread.
 */
package com.teldanex.icy.ui.page.tab.community

import android.graphics.Rect
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.ApiObserver
import app.community.feed.DiscoverPresenter
import app.databinding.RefreshListBinding3
import app.discover.scroll.ScrollExposureListener
import app.discover.scroll.TraceParamsHelper
import app.event.StatusEvent
import app.media.Analytics
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmFragment
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.tab.community.adapter.DiscoverAdapter
import com.teldanex.icy.ui.ptr.ICYPtrHeader
import ui.community.discover.view.CommunityRefreshView
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

class DiscoverFragment : RecyclerMvvmFragment<RefreshListBinding3, DiscoverPresenter, DiscoverAdapter>(),
    CommunityRefreshView, ScrollExposureListener.ExposureCallback {

    private val discoverViewModel by lazy {
        DiscoverPresenter()
    }

    /**
     * Each listener and the decoration are removed before being added, so they are never attached
     * twice; this block also creates preloader.
     */
    private val ptrLayout by lazy {
        binding.refreshLayout.apply {
            recyclerView.removeOnScrollListener(scrollListener)
            recyclerView.addOnScrollListener(scrollListener)
            recyclerView.removeItemDecoration(itemDecoration)
            recyclerView.addItemDecoration(itemDecoration)
            // preloader stays null until this block runs, so earlier flushRanges calls in onPause
            // or onRefresh do nothing.
            preloader = ScrollExposureListener(recyclerView.layoutManager!!, this@DiscoverFragment);
            recyclerView.addOnScrollListener(preloader!!)
            ptrHeader?.setUiPositionChangeListener(object : ICYPtrHeader.OnPositionChangeListener {
                override fun onPositionChanged(i: Int, v: Float) {
                    // This fires on every header position change, passing true while the position
                    // is under 10, for example 4 gives true and 12 gives false.
                    listener?.onHeaderVisibilityChanged(i < 10)
                }
            })
        }
    }

    private var preloader: ScrollExposureListener? = null

    /**
     * Evaluating this also turns off the item animator as a side effect; it yields null if the
     * layout manager is not staggered.
     */
    private val layoutManager by lazy {
        binding.refreshLayout.recyclerView?.apply {
            itemAnimator = null
        }
        binding.refreshLayout.recyclerView?.layoutManager as? StaggeredGridLayoutManager
    }

    /**
     * 自定义margin
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {

        private val leftMargin by lazy {
            (resources.getDimension(R.dimen.dp5)).toInt()
        }

        // Full-span items get no side inset. Even span indexes get dp5 on the left and odd ones
        // get dp5 on the right, so in two columns only the outer edges get a margin.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            if (layoutParams.isFullSpan) {
                outRect.left = 0
                outRect.right = 0
            } else {
                val spanIndex = layoutParams.spanIndex
                if (spanIndex % 2 == 0) {
                    outRect.right = 0
                    outRect.left = leftMargin
                } else {
                    outRect.right = leftMargin
                    outRect.left = 0
                }
            }
        }
    }

    private var listener: DiscoverScrollCallback? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // The running sum of dy is reset to 0 when it goes negative or when the list reports
        // offset 0, so it stays in step at the top.
        private var totalScroll = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            totalScroll += dy
            if (totalScroll < 0 || recyclerView.computeVerticalScrollOffset() == 0) {
                totalScroll = 0
            }

            // When scrolling up within 300 px of the top, spans are re-laid only when the total is
            // a multiple of 10; for example, 290 after dy -10 triggers it and 295 does not.
            if (dy < 0 && totalScroll < 300 && (totalScroll % 10) == 0) {
                invalidateSpansAndDecorations()
            }

            //在当前fragment之内才会有回调
            if (!isActive) return
            listener?.onScrollOffsetChanged(totalScroll)
        }
    }

    /**
     * Only setRefreshing changes this, and it gates onScrollOffsetChanged.
     */
    private var isActive = false

    /**
     * The work is posted so it runs after the current scroll callback, and any exception is
     * swallowed.
     */
    private fun invalidateSpansAndDecorations() {
        binding.refreshLayout.recyclerView.post {
            try {
                layoutManager?.invalidateSpanAssignments()
                binding.refreshLayout.recyclerView?.invalidateItemDecorations()
            } catch (ignore: Exception) {
            }
        }
    }

    interface DiscoverScrollCallback {
        fun onScrollOffsetChanged(dy: Int)
        fun onHeaderVisibilityChanged(visible: Boolean)
        fun onActiveChanged(active: Boolean)
    }

    companion object {
        fun newInstance() = DiscoverFragment()
    }

    fun setListener(listener: DiscoverScrollCallback) {
        this.listener = listener
    }

    fun isActiveNow(): Boolean {
        return isActive
    }

    override fun getLayoutId(): Int {
        return R.layout.refresh_list3
    }

    override fun getViewModel(): DiscoverPresenter {
        return discoverViewModel
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return ptrLayout
    }

    /**
     * The active flag copies the refresh flag, and the listener gets the same value.
     */
    override fun setRefreshing(refresh: Boolean) {
        isActive = refresh
        listener?.onActiveChanged(refresh)
    }

    override fun createAdapter(): DiscoverAdapter {
        return DiscoverAdapter(context!!)
    }

    // 刷新标志
    private var needsRefresh: Boolean = false

    /**
     * The flag is cleared even when viewModel is null, so one login leads to at most one refresh.
     */
    private fun refreshIfNeeded() {
        if (needsRefresh) {
            viewModel?.onRefresh()
            needsRefresh = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime; the handler only sets a flag, so events that
        // arrive while the view is gone are still kept.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: StatusEvent) {
        // Only LOGIN_SUCCESS matters here; all other events are ignored.
        if (event.eventId === EventID.LOGIN_SUCCESS) {
            needsRefresh = true
        }
    }

    override fun onPause() {
        // Sends the ranges seen so far before the fragment leaves the foreground.
        preloader?.flushRanges()
        super.onPause()
    }

    override fun onRefresh() {
        // Flushes before the base refresh so the ranges collected so far are reported.
        preloader?.flushRanges()
        super.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        refreshIfNeeded()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This runs on every hint change, whether the page is shown or hidden; the enter_find
        // event is sent only when it becomes visible.
        refreshIfNeeded()
        if (isVisibleToUser) {
            val event = Analytics.newEvent()
            event.setEventId("enter_find")
            event.send()
        }
    }

    override fun onRangesReady(ranges: LinkedList<Pair<Int, Int>>) {
        // Runs on the main handler so adapter.dataList is read on the main thread.
        TraceParamsHelper.mainHandler.post {
            val params = HashMap<String, Any?>()
            TraceParamsHelper.addCommunityArticleParams(adapter.dataList, ranges, params, "discover")
            // The list is emptied once it has been turned into params, so those ranges are not
            // reported again.
            ranges.clear()
            TraceParamsHelper.fetchCommunityStat(params, SuccessModel::class.java)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ApiObserver<SuccessModel>() {
                        override fun onError(e: Throwable) {}
                    })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
