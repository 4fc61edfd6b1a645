/*
 * Adapts hot-topic data for a load-more list: view type 0 gets a HotTopicViewHolder that is filled
 * from the dataList entry at its position, while other view types and the final bind step go to
 * the superclass.
 */
package com.teldanex.icy.ui.page.tab.community2.adapter

import android.content.Context
import android.view.ViewGroup

import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter
import com.teldanex.icy.ui.page.tab.community2.model.SubHotTopicModel

import app.community.topic.HotTopicViewHolder
import app.base.adapter.holder.BaseViewHolder

class HotTopicAdapter(context: Context) : OverScrollLoadMoreAdapter(context) {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Such an entry must be a SubHotTopicModel, or the cast throws.
        if (holder is HotTopicViewHolder && position < itemCount) {
            holder.setData(dataList[position] as SubHotTopicModel)
        }
        // This runs for every holder, after any data has been set.
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            0 -> {
                HotTopicViewHolder(context, parent)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
