/*
 * Adapts Icy-topic data for a load-more list: view type 0 gets an IcyTopicViewHolder bound to the
 * dataList entry at its position, while other view types and the final bind step go to the
 * superclass.
 */
package com.teldanex.icy.ui.page.tab.community2.adapter

import android.content.Context
import android.view.ViewGroup

import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter
import com.teldanex.icy.ui.page.tab.community2.model.SubIcyTopicModel

import app.community.topic.IcyTopicViewHolder
import app.base.adapter.holder.BaseViewHolder

class ICYTopicAdapter(context: Context) : OverScrollLoadMoreAdapter(context) {
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Because itemCount is dataList.size, this check keeps the index in range; the entry must
        // be a SubIcyTopicModel, or the cast throws.
        if (holder is IcyTopicViewHolder && position < itemCount) {
            holder.setData(dataList[position] as SubIcyTopicModel)
        }
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            0 -> {
                IcyTopicViewHolder(context, parent)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
