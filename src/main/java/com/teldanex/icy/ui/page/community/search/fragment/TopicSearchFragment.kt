/*
 * Shows topic search results in a pull-to-refresh recycler list and hides the soft keyboard when
 * the user drags it. The overrides give the base class its view model, refresh layout, adapter and
 * layout id. One lazily built TopicCreatePresenter is the view model and is also passed to the
 * adapter, so both share it. newInstance stores the select-topic flag in the arguments, and
 * createAdapter reads it back.
 */
package com.teldanex.icy.ui.page.community.search.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldanex.icy.R
import app.databinding.ListPageBinding3
import d.g.a.i0.f.view.LoadMoreView
import topic.search.adapter.TopicSearchAdapter
import app.community.search.tip.TopicCreatePresenter
import com.teldanex.icy.ui.base.RecyclerMvvmFragment
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.util.UIUtils

/**
 * description : search topic result
 */
class TopicSearchFragment : RecyclerMvvmFragment<ListPageBinding3, TopicCreatePresenter, TopicSearchAdapter>(), LoadMoreView {

    /**
     * Created on first use; getViewModel and createAdapter both use this same instance.
     */
    val resultView by lazy { TopicCreatePresenter() }

    /**
     * Lazy, so the scroll listener is attached only once, on first access; the binding must
     * already exist by then.
     */
    // Own JVM name, so the getter does not clash with getRecyclerLayout()
    @get:JvmName("lazyRecyclerLayout")
    private val recyclerLayout by lazy {
        binding.refreshLayout.apply {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // hide the keyboard as soon as the user starts dragging the list
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        UIUtils.hideSoftKeyboard(this@TopicSearchFragment.context, binding.refreshLayout);
                    }
                }
            })
        }
        return@lazy binding.refreshLayout
    }

    companion object {

        /**
         * The key must match the one createAdapter reads; a fragment made without this factory
         * gets false.
         */
        fun newInstance(isSelectTopic: Boolean): TopicSearchFragment = TopicSearchFragment().apply {
            this.arguments = Bundle()
            arguments?.putBoolean("extra_is_select_topic", isSelectTopic)
        }
    }

    override fun getViewModel(): TopicCreatePresenter {
        return resultView
    }


    /**
     * The first call runs the lazy block, which attaches the scroll listener.
     */
    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return recyclerLayout
    }

    override fun createAdapter(): TopicSearchAdapter {
        // context!! throws if the fragment has no host; missing arguments fall back to false
        // through the elvis.
        return TopicSearchAdapter(context!!, arguments?.getBoolean("extra_is_select_topic", false)?.let { it }
            ?: false, resultView)
    }

    override fun getLayoutId(): Int {
        return R.layout.topic_search_fragment
    }

    fun setContentVisible(visible: Boolean) {
        // INVISIBLE keeps the list's space in the layout, unlike GONE.
        binding?.list?.visibility = if (visible) View.VISIBLE else View.INVISIBLE;
    }
}
