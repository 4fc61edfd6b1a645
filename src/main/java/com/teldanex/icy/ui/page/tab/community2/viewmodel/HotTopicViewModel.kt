/*
 * Shows a horizontally scrolling list of hot topics, with a blurred copy of the first topic's
 * image as the cover behind it. onBind must run first: it creates the adapter and attaches the
 * shared spacing decoration, the lazily built layout manager and over-scroll. setData then swaps
 * the adapter's contents and reloads the cover only when the first image changes, which imageUrl
 * tracks. If setData runs before onBind, the model is still stored, so a later call with an equal
 * model is skipped and the list stays empty.
 */
package com.teldanex.icy.ui.page.tab.community2.viewmodel

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HotTopicBinding
import app.media.DeepLinkRouter
import d.g.a.i0.f.viewmodel.BaseViewModel
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.tab.community2.adapter.HotTopicAdapter
import com.teldanex.icy.ui.page.tab.community2.model.HotTopicModel
import com.teldanex.icy.ui.page.tab.community2.model.SubHotTopicModel
import com.teldanex.icy.util.UIUtils
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class HotTopicViewModel : BaseViewModel<HotTopicBinding, HotTopicModel>() {
    private var adapter: HotTopicAdapter? = null
    private var model: HotTopicModel? = null


    object ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Item 0 gets no left offset. With an itemSpacing of 8 px it has 0 left and 8 right,
            // while item 1 has 8 on both sides, so neighbouring items sit 16 px apart.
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
        LayoutInflater.from(context)
        adapter = HotTopicAdapter(context)
        // Removing first stops a repeated onBind from adding the shared decoration twice, which
        // would double every gap.
        binding.topicList.removeItemDecoration(ItemSpacingDecoration)
        binding.topicList.addItemDecoration(ItemSpacingDecoration)
        binding.topicList.layoutManager = layoutManager
        binding.topicList.setHasFixedSize(true)
        binding.topicList.adapter = adapter
        // enables horizontal over-scroll on the list
        OverScrollDecoratorHelper.setUpOverScroll(binding.topicList, 1)
    }



    fun openMoreLink(){
        DeepLinkRouter.openUri(model?.moreLink,context)
    }

    override fun setData(model: HotTopicModel, position: Int) {
        // An equal model has already been applied, so the adapter and the cover are left
        // untouched.
        if (model == this.model) return
        this.model = model
        val adapter = adapter
        adapter?.clean()
        adapter?.addData(model.list)
        adapter?.notifyDataSetChanged()
        // The first list element must be a SubHotTopicModel or the cast throws. An empty list
        // leaves the previous cover in place.
        if (model.list.isNotEmpty() && !imageUrl.equals((model.list[0] as SubHotTopicModel).image?.image)) {
            UIUtils.loadBlurredImage((model.list[0] as SubHotTopicModel).image?.image, binding.cover, 400, 20)
            imageUrl = (model.list[0] as SubHotTopicModel).image?.image
        }
    }

    /**
     * Holds the URL of the last blurred cover, so the same image is not loaded again.
     */
    private var imageUrl:String? = ""

    companion object {
        private val itemSpacing =
            ICYApplication.baseContext.resources.getDimensionPixelOffset(R.dimen.topicSpacing)
    }

    private val layoutManager: LinearLayoutManager by lazy {
        object : LinearLayoutManager(context, HORIZONTAL, false) {
            /**
             * An IndexOutOfBoundsException during layout is swallowed, so that layout pass is
             * dropped instead of crashing.
             */
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                }
            }
        }.apply {
            initialPrefetchItemCount = 4
        }
    }
}
