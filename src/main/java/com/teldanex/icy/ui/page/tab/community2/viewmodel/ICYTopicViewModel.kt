/*
 * Shows a horizontally scrolling list of topics in a CommunityTopicBinding. onBind builds the
 * adapter, the spacing decoration, a per-instance horizontal layout manager and over-scroll.
 * setData then replaces the adapter's items and refreshes the whole list. setData relies on onBind
 * having run, because before that the adapter is null and the model would be stored with no items
 * shown.
 */
package com.teldanex.icy.ui.page.tab.community2.viewmodel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommunityTopicBinding
import d.g.a.i0.f.viewmodel.BaseViewModel
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.tab.community2.adapter.ICYTopicAdapter
import com.teldanex.icy.ui.page.tab.community2.model.IcyTopicModel
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class ICYTopicViewModel : BaseViewModel<CommunityTopicBinding, IcyTopicModel>() {
    private var adapter: ICYTopicAdapter? = null
    private var model: IcyTopicModel? = null


    object ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Position 0 sits flush with the left edge. Every later item, including one whose
            // position is NO_POSITION (-1), is padded by itemSpacing on both sides.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0
                outRect.right = itemSpacing
            } else {
                outRect.left = itemSpacing
                outRect.right = itemSpacing
            }
        }
    }

    override fun onBind() {
        adapter = ICYTopicAdapter(context)
        // The decoration is one shared singleton, so it is removed before being added, to avoid
        // stacking it on rebind.
        binding.topicList.removeItemDecoration(ItemSpacingDecoration)
        binding.topicList.addItemDecoration(ItemSpacingDecoration)
        binding.topicList.layoutManager = layoutManager
        binding.topicList.setHasFixedSize(true)
        binding.topicList.adapter = adapter
        // enables horizontal over-scroll on the list
        OverScrollDecoratorHelper.setUpOverScroll(binding.topicList, 1)
    }


    override fun setData(model: IcyTopicModel, position: Int) {
        // Skips reloading when an equal model is passed again.
        if (model == this.model) return
        this.model = model
        val adapter = adapter
        adapter?.clean()
        adapter?.addData(model.list)
        adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Read once from application resources when the companion is first used, and shared by
         * every instance.
         */
        private val itemSpacing =
            ICYApplication.baseContext.resources.getDimensionPixelOffset(R.dimen.topicSpacing)
    }

    private val layoutManager: LinearLayoutManager by lazy {
        object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                }
            }
        }.apply {
            // Lets this list, when nested in another RecyclerView, prefetch four items as it
            // scrolls into view.
            initialPrefetchItemCount = 4
        }
    }
}
