/*
 * Shows one tab of a topic's detail list in a pull-to-refresh staggered grid and tracks how far it
 * has scrolled. newInstance puts the tab and topic id in the arguments bundle and sets the view
 * callback on the instance. createAdapter copies the arguments into fields, and getViewModel
 * passes those fields to the presenter. Until createAdapter has run, the presenter gets the
 * defaults 1 and 1L. A scroll listener, attached when the layout is first requested, keeps a
 * running offset for scrollToTop and reports each scroll to the hosting activity.
 */
package com.teldanex.icy.ui.page.community.topic.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.ConstraintRecyclerBinding
import app.topic.detail.contract.TopicDetailView
import app.topic.detail.adapter.TopicDetailAdapter
import app.topic.detail.list.TopicDetailListPresenter
import app.topic.detail.view.TopicDetailLoadView
import com.teldanex.icy.R
import com.teldanex.icy.ui.base.RecyclerMvvmFragment
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.community.topic.TopicDetailActivity

class TopicDetailFragment :
    RecyclerMvvmFragment<ConstraintRecyclerBinding, TopicDetailListPresenter, TopicDetailAdapter>(),
    TopicDetailLoadView {

    companion object Factory {
        fun newInstance(view: TopicDetailView, topicId: Long, tab: Int): TopicDetailFragment {
            val fragment = TopicDetailFragment()
            fragment.let {
                val bundle = Bundle()
                it.topicView = view
                bundle.putInt("tab", tab)
                bundle.putLong("topicId", topicId)
                it.arguments = bundle
            }
            return fragment
        }
    }

    var topicView: TopicDetailView? = null
    /**
     * Running sum of vertical dy, never below zero: scrolling down 120 and then up 50 leaves 70.
     */
    private var scrollOffset: Int = 0
    private var tab = 1
    private var topicId = 1L

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return recyclerLayout
    }

    fun scrollToTop() {
        // Does nothing at the top; otherwise it jumps without animation and clears the offset by
        // hand.
        if (scrollOffset > 0) {
            binding?.recyclerLayout?.recyclerView?.layoutManager?.scrollToPosition(0)
            scrollOffset = 0
        }
    }

    override fun onRefresh() {
        // Moves to the first item before the base class starts the refresh.
        binding?.recyclerLayout?.recyclerView?.scrollToPosition(0)
        super.onRefresh()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Is null when the layout manager is not a StaggeredGridLayoutManager, and span
        // invalidation is then skipped.
        private val layoutManager by lazy {
            (binding.recyclerLayout.recyclerView?.layoutManager as? StaggeredGridLayoutManager)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (activity as? TopicDetailActivity)?.run {
                // Passes true only for downward movement; upward or zero dy passes false.
                setStickyScrollStopped(dy > 0)
            }
            super.onScrolled(recyclerView, dx, dy)
            scrollOffset += dy
            // Resets when the sum goes negative or the view reports it is at the very top, so
            // summed dy cannot stay positive at the top.
            if (scrollOffset < 0 || recyclerView.computeVerticalScrollOffset() == 0) {
                scrollOffset = 0
            }
            // Near the top while scrolling up: recompute the staggered spans to avoid gaps
            if (dy < 0 && scrollOffset < 300) {
                // Once this runs, item animations stay off, because nothing shown restores the
                // animator.
                recyclerView.itemAnimator = null
                layoutManager?.invalidateSpanAssignments()
                recyclerView.invalidateItemDecorations()
            }

            (activity as? TopicDetailActivity)?.logTab(dy)

        }
    }

    // Attaches the scroll listener exactly once when the layout is first requested
    // Own JVM name, so the getter does not clash with getRecyclerLayout()
    @get:JvmName("lazyRecyclerLayout")
    private val recyclerLayout: RecyclerPtrFrameLayout by lazy {
        // Removing before adding keeps the listener registered only once.
        binding.recyclerLayout.recyclerView.removeOnScrollListener(scrollListener)
        binding.recyclerLayout.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getViewModel(): TopicDetailListPresenter {
        return TopicDetailListPresenter(topicView,topicId,tab)
    }

    override fun createAdapter(): TopicDetailAdapter {
        tab = arguments?.getInt("tab", 1) ?: 1
        // If arguments exist but lack topicId, getLong returns 0; the 1L fallback applies only
        // when arguments are null.
        topicId = arguments?.getLong("topicId", 0) ?:  1L
        // Throws if the fragment is not attached to an activity.
        return TopicDetailAdapter(activity!!, tab)
    }

    override fun getLayoutId() = R.layout.topic_detail_fragment

    override fun setLoading(isLoading: Boolean) {
        // Hides the whole root view while loading and shows it again afterwards.
        binding.root.visibility = if (isLoading) View.GONE else View.VISIBLE
    }


}
