/*
 * Shows the user's bargain order list in a pull-to-refresh recycler whose adapter and view model
 * come from the generic base fragment. A scroll listener keeps a running vertical offset, which
 * scrollToTop reads to decide whether to jump back to the first row. The first access to
 * recyclerLayout attaches that listener and sets the placeholder and container gravity from the
 * "is_from_mine_page" argument that newInstance writes. The fragment listens on the default
 * EventBus from onActivityCreated until onDestroy and refreshes when a chop-success event arrives.
 */
package com.teldanex.icy.ui.page.bargain.list

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerFragmentBinding
import app.event.HintTextEvent
import bargain.list.contract.BargainOrderView
import app.ui.bargain.order.item.BargainOrderListFragment
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmFragment
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.bargain.list.adapter.BargainOrderAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  Description : 我的砍价列表
 */
class MyBargainFragment :
    RecyclerMvvmFragment<RecyclerFragmentBinding, BargainOrderListFragment, BargainOrderAdapter>(), BargainOrderView {

    /**
     * Running sum of vertical scroll deltas, clamped at 0; a value above 0 means the list is
     * scrolled away from the top.
     */
    var scrollOffset = 0

    override fun getLayoutId(): Int {
        return R.layout.bargain_my_fragment
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout? {
        return recyclerLayout
    }

    override fun onEmptyStateChanged(show: Boolean) {
        binding.container.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * activity!! throws if the fragment is not attached when the base class asks for an adapter.
     */
    override fun createAdapter(): BargainOrderAdapter? {
        return BargainOrderAdapter(activity!!)
    }

    /**
     * The JvmName keeps this property's getter from clashing with the getRecyclerLayout()
     * override, which returns it.
     */
    @get:JvmName("getLazyRecyclerLayout")
    val recyclerLayout: RecyclerPtrFrameLayout by lazy {
        // Removing before adding means the listener is registered once even if this setup runs
        // again.
        binding.refreshLayout.recyclerView.removeOnScrollListener(scrollListener)
        binding.refreshLayout.recyclerView.addOnScrollListener(scrollListener)
        // A missing bundle or key gives null, which is treated like false: placeholder shown and
        // content centered horizontally only.
        val isFromMinePage = arguments?.getBoolean("is_from_mine_page")
        binding.placeholder.visibility = if (isFromMinePage == true) View.GONE else View.VISIBLE
        binding.container.gravity = if (isFromMinePage == true) Gravity.CENTER else Gravity.CENTER_HORIZONTAL
        binding.refreshLayout
    }

    /**
     * Does nothing when already at the top; after jumping it resets the offset so a repeat call is
     * a no-op until the user scrolls again.
     */
    fun scrollToTop() {
        // 回到顶部，如果列表没有处于顶部的话
        if (scrollOffset > 0) {
            binding?.refreshLayout?.recyclerView?.layoutManager?.scrollToPosition(0)
            scrollOffset = 0
        }
    }

    fun refresh() {
        viewModel?.onRefresh()
    }

    /**
     * Null when there is no adapter or no loadMore helper; otherwise passes on that helper's
     * hasPendingRequest() result.
     */
    fun getHeaderFlag(): Boolean? {
        val loadMoreAdapter = adapter?.loadMore
        return loadMoreAdapter?.hasPendingRequest()
    }

    override fun getViewModel(): BargainOrderListFragment? {
        return BargainOrderListFragment()
    }

    /**
     * 获取到滚动
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollOffset += dy
            // Example: deltas 120 then -150 give -30, which is reset to 0; a zero offset reported
            // by the RecyclerView also forces 0.
            if(scrollOffset < 0 || recyclerView.computeVerticalScrollOffset() == 0){
                scrollOffset = 0
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HintTextEvent) {
        // Only BARGAIN_CHOP_SUCCESS triggers a refresh; every other event id is ignored.
        when (event.eventId) {
            EventID.BARGAIN_CHOP_SUCCESS -> onRefresh()
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onActivityCreated, so events are delivered until the
        // fragment is destroyed, not just until its view is.
        EventBus.getDefault().unregister(this)
    }


    companion object {
        fun newInstance(isFromMinePage: Boolean): MyBargainFragment {
            val bundle = Bundle()
            // Same key that recyclerLayout reads.
            bundle.putBoolean("is_from_mine_page", isFromMinePage)
            val fragment = MyBargainFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
