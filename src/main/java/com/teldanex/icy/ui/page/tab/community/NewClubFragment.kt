/*
 * Shows a pull-to-refresh club list and reports its scroll offset and header position to a
 * NewClubScrollCallback. On the first getRecyclerLayout call, the lazy ptrLayout attaches the
 * scroll listener and a header listener. The header listener also passes the header position to
 * emptyView as its height. Unlike the discover feed, there is no active gate: every scroll event
 * forwards the clamped total.
 */
package com.teldanex.icy.ui.page.tab.community

import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.BindingAdapters
import app.community.feed.NewClubPresenter
import app.databinding.RecyclerPtrBinding
import com.teldanex.icy.R
import com.teldanex.icy.ui.base.RecyclerMvvmFragment
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.tab.community.adapter.NewClubAdapter
import com.teldanex.icy.ui.ptr.ICYPtrHeader
import ui.community.discover.view.CommunityView

class NewClubFragment : RecyclerMvvmFragment<RecyclerPtrBinding, NewClubPresenter, NewClubAdapter>(), CommunityView {

    private val ptrLayout by lazy {
        // Removing before adding keeps the scroll listener from being attached twice.
        binding.refreshLayout.apply {
            recyclerView.removeOnScrollListener(scrollListener)
            recyclerView.addOnScrollListener(scrollListener)
            ptrHeader?.setUiPositionChangeListener(object : ICYPtrHeader.OnPositionChangeListener {
                override fun onPositionChanged(i: Int, v: Float) {
                    // The listener gets true while the header position is under 10, and the same
                    // value is then given as the empty view's height.
                    listener?.onNewClubHeaderVisibilityChanged(i < 10)
                    BindingAdapters.setLayoutHeight(binding.emptyView, i)
                }
            })
        }
    }

    private var listener: NewClubScrollCallback? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // The running dy total is reset to 0 when it goes negative or when the list offset reads
        // 0.
        private var totalScroll = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding.recyclerView.scrollBy(dx, dy)
            totalScroll += dy
            if (totalScroll < 0 || recyclerView.computeVerticalScrollOffset() == 0) {
                totalScroll = 0
            }

            // This is called on every onScrolled, even when the total stays the same.
            listener?.onOffsetChanged(totalScroll)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.recycler_ptr
    }

    override fun getViewModel(): NewClubPresenter {
        return NewClubPresenter()
    }

    override fun getRecyclerLayout(): com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout {
        return ptrLayout
    }

    override fun createAdapter(): NewClubAdapter {
        return NewClubAdapter(context!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host, which receives the clamped offset and the header check.
     */
    interface NewClubScrollCallback {
        fun onOffsetChanged(dy: Int)
        fun onNewClubHeaderVisibilityChanged(visible: Boolean)
    }

    fun setListener(listener: NewClubScrollCallback) {
        this.listener = listener
    }

    companion object {
        fun newInstance() = NewClubFragment()
    }

}
