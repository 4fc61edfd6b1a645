/*
 * Builds the view holders for a discover feed list. Each known view type gets a
 * BaseBindingViewHolder that joins a new item model to its layout, dividers get a
 * DividerViewHolder, and any other type, -1 included, is left to RecyclerLoadMoreAdapter.
 * Full-span rows are then flagged on the holder's layout params, which relies on the list using a
 * StaggeredGridLayoutManager.
 */
package com.teldanex.icy.ui.page.tab.community.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.teldanex.icy.R
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter

import d.g.a.i0.f.viewholder.BaseBindingViewHolder
import d.g.a.i0.f.viewholder.DividerViewHolder

import app.community.feed.ArticleCardViewModel
import app.community.feed.ArticleViewModel
import app.community.feed.ClockListItem
import app.community.feed.DiscoverBannerItem
import app.community.feed.DiscussionCollectItem
import app.community.feed.NewClubListItem
import app.community.feed.TopicItem

class DiscoverAdapter(context: Context) : RecyclerLoadMoreAdapter(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<*, *> {
        val viewHolder: BaseBindingViewHolder<*, *>
        // A new model is built for every holder created, so holders never share one. For example,
        // viewType 4 yields a TopicItem bound to the common topic card layout.
        viewHolder = when (viewType) {
            CLOCK_CARD_TYPE -> BaseBindingViewHolder<ViewDataBinding, _>(context, parent, ClockListItem(), R.layout.layout_single_carousel)
            // Every holder of this type gets an article card model built with the string
            // "discover" and 0L.
            ARTICLE_CARD_TYPE -> BaseBindingViewHolder<ViewDataBinding, _>(
                context, parent, ArticleCardViewModel("discover", 0L), R.layout.item_community_article
            )
            DISCOVER_BANNER_TYPE -> BaseBindingViewHolder<ViewDataBinding, _>(context, parent, DiscoverBannerItem(), R.layout.item_discovery_banner)
            PIN_CARD_TYPE -> BaseBindingViewHolder<ViewDataBinding, _>(context, parent, ArticleViewModel(), R.layout.item_community_pin)
            TOPIC_CARD -> BaseBindingViewHolder<ViewDataBinding, _>(context, parent, TopicItem(), R.layout.item_common_topic_card)
            // Unlike the other branches, no layout id is passed here, and the third argument is
            // null.
            DIVIDER_TYPE -> DividerViewHolder(context, parent, null)
            DISCUSS_TOPIC -> BaseBindingViewHolder<ViewDataBinding, _>(context, parent, NewClubListItem(), R.layout.item_new_topic_list)
            DISCUSS_COLLECT -> BaseBindingViewHolder<ViewDataBinding, _>(context, parent, DiscussionCollectItem(), R.layout.item_discuss_collect_list)
            else -> super.onCreateViewHolder(parent, viewType)
        }

        // Banner, header (-1) and divider rows span all columns
        if (viewType == DISCOVER_BANNER_TYPE ||
            viewType == -1 || viewType == DIVIDER_TYPE
        ) {
            (viewHolder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
        }

        return viewHolder
    }

    /**
     * The type ids run from 1 to 8 with no duplicates, so each one maps to one branch. -1 matches
     * none of them and goes through the else to the base adapter.
     */
    companion object {
        private val CLOCK_CARD_TYPE = 2

        private val ARTICLE_CARD_TYPE = 3

        private val DISCOVER_BANNER_TYPE = 1

        private val PIN_CARD_TYPE = 8

        private val TOPIC_CARD = 4

        private val DIVIDER_TYPE = 5

        private val DISCUSS_TOPIC = 6

        private val DISCUSS_COLLECT = 7
    }
}
