/*
 * Shows one discussion article as a pull-to-refresh list. The adapter and view model are built
 * from the three launch extras, and a header bar shows the article's like count and comment count.
 * A like tap updates the model, animation and text at once, then calls
 * CommunityApi.collectArticle. On completion it copies the state into list item 0 and posts a
 * CounterEvent; on error it reverts through onArticleLongClick. While registered with EventBus,
 * CommentEvent and CommentReplyEvent handlers edit adapter.dataList in place and queue redraws.
 * The commentCount field is shared by setEmpty, updateCollectCountText and updateCommentCountText.
 */
package com.teldanex.icy.ui.page.community.discussion.itemdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmActivity
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import com.teldanex.icy.ui.page.community.discussion.itemdetail.model.DiscussionArticle
import com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailViewModel
import com.transitionseverywhere.Slide
import com.yourdream.common.utils.StringUtils

import app.media.Analytics
import app.api.ApiObserver
import app.event.CommentEvent
import app.event.CounterEvent
import app.event.CommentReplyEvent
import app.databinding.DiscussionItemDetailBinding
import app.community.api.CommunityApi
import app.community.discussion.item.adapter.DiscussionItemDetailAdapter
import app.discussion.detail.listener.DiscussionArticleListener
import app.core.base.model.BaseModel

import com.transitionseverywhere.TransitionManager

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

/**
 * Passes itself to the adapter in createAdapter, so the adapter's article callbacks land in
 * onArticleClick and onArticleLongClick.
 */
class DiscussionItemDetailActivity : RecyclerMvvmActivity<DiscussionItemDetailBinding, DiscussionItemDetailViewModel, DiscussionItemDetailAdapter>(), DiscussionArticleListener {

    /**
     * Stays 0L when the extra is missing, and is handed to both the adapter and the view model.
     */
    private var articleId: Long = 0L
    private var imageUrl: String = ""

    private var discussionId: Long = 0L

    /**
     * Source of subtitleText. updateCollectCountText overwrites it from the model's commentCount,
     * and setEmpty moves it by one.
     */
    private var commentCount: Int = 0

    companion object {
        /**
         * The three extra keys must match the keys read back in getExtraData.
         */
        fun start(articleId: Long, imageUrl: String, discussionId: Long, context: Context) {
            val intent = Intent()
            intent.putExtra("article_id", articleId)
            intent.putExtra("image_url", imageUrl)
            intent.putExtra("discussion_id", discussionId)
            intent.setClass(context, DiscussionItemDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.discussion_item_detail_activity

    /**
     * createAdapter and getViewModel pass these fields on, so they receive whatever values the
     * fields hold when they are called.
     */
    override fun getExtraData() {
        super.getExtraData()
        articleId = intent.getLongExtra("article_id", 0L)
        imageUrl = intent.getStringExtra("image_url")
        discussionId = intent.getLongExtra("discussion_id", 0L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers only run
        // during this span.
        EventBus.getDefault().register(this)
        // Checks only when a scroll settles, not on every scrolled frame.
        binding.refreshLayout.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 首项不可见时滑入显示，回到顶部时隐藏
                    if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != 0) {
                        if (binding != null) {
                            // The transition must begin before the visibility change so that the
                            // change animates as a slide. Hiding has no transition and takes
                            // effect at once.
                            TransitionManager.beginDelayedTransition(binding.rootLayout, Slide())
                            binding?.rootLayout?.visibility = View.VISIBLE
                        }
                    } else {
                        binding?.rootLayout?.visibility = View.GONE
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return binding.refreshLayout
    }

    /**
     * Called with false when the trailing type-5 entry is removed and with true when one is
     * appended.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            getRecyclerLayout().setBackgroundResource(R.color.color_00db)
        } else {
            getRecyclerLayout().setBackgroundResource(R.color.color_0131)
        }
    }

    /**
     * True adds one and false subtracts one before the text is redrawn. For example, 3 with
     * setEmpty(true) gives 4, shown as "4".
     */
    override fun setEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            commentCount += 1
        } else {
            commentCount -= 1
        }
        updateCommentCountText()
    }

    /**
     * Toggles the like. From 0 it becomes 1, adds one to collectCount, logs the event and plays
     * the animation. From any nonzero value it becomes 0, subtracts one and resets the animation
     * to frame 0.
     */
    override fun onArticleClick(model: DiscussionArticle) {
        val isCollected = model.isCollected

        model.isCollected = if (isCollected == 0) 1 else 0
        model.collectCount += if (isCollected != 0) -1 else 1

        if (isCollected == 0) {
            Analytics.INSTANCE.trackEvent("点赞")
            binding.loadingAnim.playAnimation()
        } else {
            binding.loadingAnim.cancelAnimation()
            binding.loadingAnim.progress = 0f
        }

        updateCollectCountText(model)

        // Same object as model, captured by both observer callbacks.
        val localModel = model

        // Sends the isCollected value read before the toggle, not the new one.
        CommunityApi.collectArticle(localModel.articleId, isCollected, SuccessModel::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<SuccessModel>() {
                    override fun onComplete() {
                        super.onComplete()
                        (adapter.dataList?.get(0) as? DiscussionArticle)?.let { payload -> payload.collectCount = localModel.collectCount }
                        (adapter.dataList?.get(0) as? DiscussionArticle)?.let { payload -> payload.isCollected = localModel.isCollected }
                        // The two lines above copy the new state into item 0 only when that item
                        // is a DiscussionArticle. This line redraws item 0.
                        adapter.notifyItemChanged(0)
                        // Other subscribers get the article id in stamp, the count in countA and
                        // the like state in countB.
                        var event = CounterEvent(EventID.DISCUSSION_REFRESH_EVENT)
                        event.stamp = localModel.articleId
                        event.countA = localModel.collectCount
                        event.countB = localModel.isCollected
                        EventBus.getDefault().post(event)
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        // Traced from the pre-toggle value. If it was 1, the model goes back to 1
                        // and the count gains one. If it was 0, the model goes back to 0 and the
                        // count loses one. The view is then redrawn through onArticleLongClick.
                        localModel.isCollected = if (isCollected == 1) 1 else 0
                        localModel.collectCount -= if (isCollected != 0) -1 else 1
                        onArticleLongClick(localModel)
                    }
                })
    }

    /**
     * Jumps the animation to its end frame when liked and to its start frame otherwise, with no
     * playback, then refreshes both counts.
     */
    override fun onArticleLongClick(model: DiscussionArticle) {
        binding ?: return
        binding.loadingAnim.progress = if (model.isCollected != 0) 1f else 0f
        updateCollectCountText(model)
    }

    /**
     * Counts below 1 show nothing, and 1..9999 show as-is. 10000 and up are divided by 10000,
     * formatted to one decimal and given a "w" suffix; 12345 becomes 1.2345 before formatting.
     * This also resets commentCount from the model, replacing any earlier setEmpty changes.
     */
    fun updateCollectCountText(model: DiscussionArticle) {
        binding ?: return

        val collectCount = model.collectCount
        binding.titleText.text = if (collectCount < 1) {
            ""
        } else if (collectCount in 1..9999) {
            collectCount.toString()
        } else {
            "${StringUtils.formatDecimal(collectCount.toDouble() / 10000.0, 1)}w"
        }
        commentCount = model.commentCount
        updateCommentCountText()
    }

    /**
     * Uses the same three ranges as the like count. For example, 0 gives "", 250 gives "250", and
     * 15000 gives 1.5 before formatting with "w".
     */
    fun updateCommentCountText() {
        binding.subtitleText.text = if (commentCount < 1) {
            ""
        } else if (commentCount in 1..9999) {
            commentCount.toString()
        } else {
            "${StringUtils.formatDecimal(commentCount.toDouble() / 10000.0, 1)}w"
        }
    }

    override fun createAdapter(): DiscussionItemDetailAdapter {
        val adapter = DiscussionItemDetailAdapter(this, articleId, discussionId, viewModel)
        // With stable ids set, RecyclerView identifies rows by the adapter's item ids rather than
        // by position alone.
        adapter.setHasStableIds(true)
        return adapter
    }

    /**
     * Builds a new view model from the three extras on every call. Nothing is cached here.
     */
    override fun getViewModel(): DiscussionItemDetailViewModel {
        return DiscussionItemDetailViewModel(articleId, imageUrl, discussionId)
    }

    /**
     * Runs with ThreadMode.MAIN, so the list items are changed on the main thread, and each
     * notifyItemChanged is posted to the main looper instead of being called here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommentEvent) {
        // Skips list edits once the activity is finishing.
        if (!isFinishing) {
            adapter?.let {
                for ((index1, model) in it.dataList.withIndex()) {
                    // Targets top-level comments whose commentId equals event.parentId and that
                    // are not equal to event.comment.
                    if (model != event.comment && (model as? CommentModel)?.commentId == event.parentId) {
                        val localModel = model as CommentModel
                        // A positive childId means a reply inside childComments. Otherwise the
                        // top-level comment itself changes. event.index is stored as the like
                        // state and event.kind as the count.
                        if (event.childId > 0L) {
                            for (child in localModel.childComments) {
                                if (child.commentId == event.childId) {
                                    child.isCollected = event.index
                                    child.collectCount = event.kind
                                    // Only a matching reply marks the parent for refresh. If no
                                    // reply matches, nothing changes, but the redraw below is
                                    // still queued.
                                    localModel.needRefresh = true
                                }
                            }
                        } else {
                            localModel.isCollected = event.index
                            localModel.collectCount = event.kind
                            localModel.needRefresh = true
                        }

                        // Captures index1, so the redraw hits whatever row sits at that position
                        // when the runnable runs.
                        android.os.Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                            override fun run() {
                                adapter?.let {
                                    it.notifyItemChanged(index1)
                                }
                            }
                        }, 0L)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommentReplyEvent) {
        if (event.eventKey == EventID.DISCUSSION_VOTE_ADD_COMMENT) { // 添加评论
            if (event.comment != null && event.childComment != null) { //回复
                // Reply added: finds the parent comment by commentId and swaps in an updated copy
                // at the same index.
                for (index1 in 0 until adapter.dataList.size) {
                    if ((adapter.dataList[index1] as? CommentModel)?.commentId == event.comment!!.commentId) {
                        adapter.dataList[index1].let {
                            // copy() is shallow, so the copy shares childComments with the
                            // original, and the insertion below changes both. itemType is set on
                            // the copy from the original.
                            val item = (it as CommentModel).copy().apply {
                                itemType = it.itemType
                            }
                            item.childComments.add(0, event.childComment!!)
                            // Removing and re-adding at one index keeps the list size. Each step
                            // posts notifyDataSetChanged to refreshLayout, so the redraw runs
                            // after this handler returns.
                            adapter.dataList.removeAt(index1)
                            (binding as? DiscussionItemDetailBinding)?.refreshLayout?.post {
                                adapter?.notifyDataSetChanged()
                            }
                            adapter.dataList.add(index1, item)
                            (binding as? DiscussionItemDetailBinding)?.refreshLayout?.post {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }

            } else if (event.comment != null && event.childComment == null) { //评论
                // A trailing type-5 entry is the one appended after a delete leaves only
                // placeholders. The first new comment removes it and restores the normal
                // background.
                if (adapter.dataList[adapter.dataList.size - 1].itemType == 5) {
                    adapter.dataList.removeAt(adapter.dataList.size - 1)
                    adapter.notifyDataSetChanged()
                    setLoading(false)
                }

                event.comment!!.itemType = 4

                // 插入到第一个类型为 2 的条目之后
                var index = 0
                // For example, types [1, 2, 4, 4] give index 2. With no type-2 entry, index stays
                // 0 and the comment goes to the top.
                for ((index1, model) in adapter.dataList.withIndex()) {
                    if (model.itemType == 2) {
                        index = index1 + 1
                        break
                    }
                }
                adapter.dataList.add(index, event.comment!!)
                (binding as? DiscussionItemDetailBinding)?.refreshLayout?.post {
                    adapter?.notifyDataSetChanged()
                }
            }

            // Runs for both the reply and the top-level branch, even when no parent comment was
            // found.
            com.teldanex.icy.util.UIUtils.showToast(getString(R.string.article_comment_success))

            viewModel.incrementCommentCount()
        } else if (event.eventKey == EventID.DISCUSSION_VOTE_SUB_COMMENT) { // 删除评论
            if (event.comment != null && event.childComment != null) { //回复
                // Reply deleted: rebuilds the parent as a copy without that reply. The break below
                // leaves only the reply loop, and the outer scan continues.
                for (index1 in 0 until adapter.dataList.size) {
                    val model = adapter.dataList[index1] as? CommentModel
                    if (model != null && model.commentId == event.comment!!.commentId) {
                        for (childIndex in 0 until model.childComments.size) {
                            if (model.childComments[childIndex].commentId == event.childComment!!.commentId) {
                                val item = (adapter.dataList[index1] as CommentModel).copy().apply {
                                    itemType = adapter.dataList[index1].itemType
                                }
                                item.childComments.removeAt(childIndex)

                                adapter.dataList.removeAt(index1)
                                (binding as? DiscussionItemDetailBinding)?.refreshLayout?.post {
                                    adapter?.notifyDataSetChanged()
                                }
                                adapter.dataList.add(index1, item)
                                (binding as? DiscussionItemDetailBinding)?.refreshLayout?.post {
                                    adapter?.notifyDataSetChanged()
                                }
                                break
                            }
                        }
                    }
                }

            } else if (event.comment != null && event.childComment == null) { //评论
                // Deletes the first top-level match. The break stops the iterator right after
                // removeAt, so it never moves on over the changed list.
                for ((index1, model) in adapter.dataList.withIndex()) {
                    if ((model as? CommentModel)?.commentId == event.comment!!.commentId) {
                        adapter?.dataList?.removeAt(index1)
                        (binding as? DiscussionItemDetailBinding)?.refreshLayout?.post {
                            adapter?.notifyDataSetChanged()
                        }
                        break
                    }
                }

                // When the view model reports only placeholders left, a type-5 entry is appended
                // and the loading background is set.
                if (viewModel.isOnlyPlaceholders) {
                    adapter.dataList.add(BaseModel(5))
                    adapter.notifyDataSetChanged()
                    setLoading(true)
                }
            }

            (binding as? DiscussionItemDetailBinding)?.refreshLayout?.post {
                viewModel.decrementCommentCount()
            }
        } else if (event.eventKey == EventID.DISCUSSION_VOTE_UPDATE_COMMENT) { // 更新评论，点赞
            // Top-level update: an equal collectCount leaves the entry alone. Otherwise
            // event.comment itself takes the slot, keeping the old entry's itemType and
            // hasMoreChildComments.
            if (event.comment != null && event.childComment == null) { //评论
                for (index1 in 0 until adapter.dataList.size) {
                    if ((adapter.dataList[index1] as? CommentModel)?.commentId == event.comment!!.commentId) {
                        if ((adapter.dataList[index1] as? CommentModel)?.collectCount == event.comment!!.collectCount) {

                        } else {
                            event.comment!!.itemType = adapter.dataList[index1].itemType
                            event.comment!!.hasMoreChildComments = (adapter.dataList[index1] as CommentModel).hasMoreChildComments
                            adapter.dataList.removeAt(index1)
                            adapter.dataList.add(index1, event.comment)
                            (binding as? DiscussionItemDetailBinding)?.refreshLayout?.post {
                                adapter?.notifyItemChanged(index1)
                            }
                        }
                    }
                }
            } else if (event.comment != null && event.childComment != null) { //回复
                for (index1 in 0 until adapter.dataList.size) {
                    val model = adapter.dataList[index1] as? CommentModel
                    if (model != null && model.commentId == event.comment!!.commentId) {
                        for (childIndex in 0 until model.childComments.size) {
                            // The reply is only replaced when its commentId matches and the stored
                            // parent's itemType differs from event.comment's itemType.
                            if (model.childComments[childIndex].commentId == event.childComment!!.commentId && model.itemType != event.comment!!.itemType) {
                                val item = (adapter.dataList[index1] as CommentModel).copy().apply {
                                    itemType = adapter.dataList[index1].itemType
                                }
                                item.childComments[childIndex].collectCount = event.childComment!!.collectCount
                                // A null like state from the event is stored as 0.
                                item.childComments[childIndex].isCollected = event.childComment!!.isCollected ?: 0

                                adapter.dataList.removeAt(index1)
                                adapter.dataList.add(index1, item)
                                (binding as? DiscussionItemDetailBinding)?.refreshLayout?.post {
                                    adapter?.notifyItemChanged(index1)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
