/*
 * Shows a refreshable list of bargain goods for the activity id passed in its arguments, handing
 * that id to both the presenter and the adapter. A scroll listener, attached when the recycler
 * layout is first requested, keeps a running vertical scroll distance that scrollToTop uses to
 * decide whether to jump back. The fragment stays subscribed to EventBus from onCreate to
 * onDestroy and reloads the list when a bargain chop succeeds.
 */
package com.teldanex.icy.ui.page.bargain.list

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RefreshListBinding
import app.event.HintTextEvent
import bargain.list.adapter.BargainListAdapter
import app.ui.bargain.order.item.BargainGoodsListPresenter
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmFragment
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BargainGoodsFragment : RecyclerMvvmFragment<RefreshListBinding, BargainGoodsListPresenter, BargainListAdapter>() {
    /**
     * Without arguments or the "activityId" key, the id falls back to 0.
     */
    override fun getViewModel() = BargainGoodsListPresenter(arguments?.getLong("activityId", 0L) ?: 0L)
    override fun createAdapter(): BargainListAdapter {
        return BargainListAdapter(activity!!, arguments?.getLong("activityId", 0L) ?: 0L)
    }

    override fun getLayoutId(): Int {
        return R.layout.bargain_goods_fragment
    }

    companion object Factory {
        /**
         * Stores the id under "activityId", the key that getViewModel and createAdapter read back.
         */
        fun newInstance(activityId: Long): BargainGoodsFragment {
            val res = BargainGoodsFragment()
            res.arguments = Bundle().apply { putLong("activityId", activityId) }
            return res
        }
    }

    fun scrollToTop() {
        // Only scrolls when the listener has recorded a downward offset.
        if (scrollDistance > 0) {
            binding?.refreshLayout?.recyclerView?.run {
                layoutManager?.scrollToPosition(0)
            }
            scrollDistance = 0
        }
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout = recyclerLayout
    fun refresh() {
        viewModel?.onRefresh()
    }

    var scrollDistance = 0
    // Accumulates the vertical scroll distance, reset once the list is back at the top
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollDistance += dy
            // Scrolling down 300 then up 350 gives -50, which resets to 0; reaching offset 0 also
            // resets it.
            if (scrollDistance < 0 || recyclerView.computeVerticalScrollOffset() == 0) {
                scrollDistance = 0
            }
        }
    }
    /**
     * Renames the JVM getter so it does not clash with the getRecyclerLayout override.
     */
    @get:JvmName("getLazyRecyclerLayout")
    val recyclerLayout: RecyclerPtrFrameLayout by lazy {
        // Removing first keeps the listener from being registered twice.
        binding.refreshLayout.recyclerView.removeOnScrollListener(scrollListener)
        binding.refreshLayout.recyclerView.addOnScrollListener(scrollListener)
        binding.refreshLayout
    }

    val hasMore: Boolean?
        get() = adapter?.loadMore?.hasPendingRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HintTextEvent) {
        when (event.eventId) {
            // Other event ids are ignored.
            EventID.BARGAIN_CHOP_SUCCESS -> {
                onRefresh()
            }
            else -> {
            }
        }
    }
}
