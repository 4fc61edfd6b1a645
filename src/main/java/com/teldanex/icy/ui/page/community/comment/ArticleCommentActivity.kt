/*
 * Shows the comment list for one article and keeps it in step with comment events. The article id
 * comes from the launching intent and goes to the adapter, along with one lazily created view
 * model. EventBus handlers on the main thread remove or mark deleted comments and change the view
 * model's comment count. A keyboard height provider is started after layout and given a listener
 * only while resumed; it resizes a bottom spacer with an animated bounds change.
 */
package com.teldanex.icy.ui.page.community.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.ArticleCommentBinding
import app.event.TimedStringEvent
import app.event.TimedTextEvent
import app.binding.adapters.BindingAdapters
import app.community.comment.adapter.ArticleCommentAdapter
import app.community.article.listener.CommentActionListener
import com.teldanex.icy.util.keyboard.KeyboardHeightListener
import com.teldanex.icy.util.keyboard.KeyboardHeightProvider
import app.transition.TransitionManagerCompat
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmActivity
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import com.teldanex.icy.ui.page.community.comment.viewmodel.ArticleCommentViewModel
import com.transitionseverywhere.ChangeBounds
import com.transitionseverywhere.TransitionSet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 帖子评论页面
 */
class ArticleCommentActivity :
    RecyclerMvvmActivity<ArticleCommentBinding, ArticleCommentViewModel, ArticleCommentAdapter>(),
    CommentActionListener, KeyboardHeightListener
{

    companion object {
        /**
         * The id is stored under "extra_article_id", the key getExtraData reads back.
         */
        fun start(context: Context, articleId: Long){
            val intent = Intent(context, ArticleCommentActivity::class.java)
            intent.putExtra("extra_article_id", articleId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.article_comment_activity

    //文章viewmodel
    private val articleViewModel: ArticleCommentViewModel by lazy {
        // getViewModel and createAdapter both use this one instance, so the adapter and the page
        // share state.
        ArticleCommentViewModel()
    }

    private val keyboardHeightProvider: KeyboardHeightProvider by lazy {
        KeyboardHeightProvider(this)
    }

    // The dimension is truncated to whole pixels and added to the keyboard height as extra room.
    private val dp128 :Int by lazy {
        this@ArticleCommentActivity.resources.getDimension(R.dimen.dp_128).toInt()
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return binding.refreshLayout
    }

    // Stays -2 until getExtraData runs, then holds the intent value, or 0 when the intent has no
    // extras.
    private var articleId = -2L
    override fun getExtraData() =run{
        super.getExtraData()
        articleId = this.intent?.extras?.getLong("extra_article_id") ?: 0
    }

    override fun setLoading(isWaiting: Boolean) {
        // Does nothing when the layout has no emptyLayout view.
        binding.root.findViewById<View>(R.id.emptyLayout)?.visibility = if(isWaiting)View.VISIBLE else View.INVISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Posting waits until the divider has been attached before the provider starts measuring.
        binding?.divider?.post {
            keyboardHeightProvider.start()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        keyboardHeightProvider.close()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event : TimedTextEvent) {
        when (event.eventId) {
            EventID.COMMENT_DELETE_SUCCESS -> {
                // Loops over a snapshot, so the removals below do not disturb the loop. The
                // event's timeMillis carries the deleted comment's id, and each match lowers the
                // count once.
                adapter?.dataList?.toList()?.forEachIndexed { index, item ->
                    if (item is CommentModel && item.commentId == event.timeMillis) {
                        viewModel.decreaseCommentCount()
                        if(item.childComments.isEmpty()) {
                            adapter?.dataList?.removeAt(index)
                            adapter?.notifyDataSetChanged()
                        } else {
                            // 有子评论时保留该条目，替换为标记已删除的副本
                            val type = item.itemType
                            // itemType is set again from the original after copy, so the row keeps
                            // its layout type.
                            val deletedModel = item.copy().apply { this.itemType = type }
                            adapter?.dataList?.removeAt(index)
                            adapter?.dataList?.add(index, deletedModel)
                            // Set after insertion; this is the same object the list now holds.
                            deletedModel.isDeleted = 1
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onPause() {
        // While paused, no height callbacks reach the page, and the spacer is collapsed to 0.
        keyboardHeightProvider.setKeyboardHeightListener(null)
        BindingAdapters.setLayoutHeight(binding!!.divider, 0)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider.setKeyboardHeightListener(this)
    }

    override fun onKeyboardHeightChanged(height: Int, width: Int, orientation: Int) {
        if(binding == null) {
            return
        }
        val transitionSet = TransitionSet()
        transitionSet.setDuration(200L)
        transitionSet.addTransition(ChangeBounds())
        // The list is excluded, so only the spacer and the rest of the layout animate.
        transitionSet.excludeTarget(binding.refreshLayout, true)
        TransitionManagerCompat.beginDelayedTransition(binding.rootLayout, transitionSet)
        // 根据键盘高度调整底部占位高度
        BindingAdapters.setLayoutHeight(binding!!.divider, if(height > 1) height + dp128 else 1)
    }

    //列表适配器
    override fun createAdapter(): ArticleCommentAdapter {
        return ArticleCommentAdapter(this, articleId, articleViewModel).apply {
            // Stable ids let the RecyclerView match rows across the notifyDataSetChanged calls.
            this.setHasStableIds(true)
        }
    }

    override fun getViewModel(): ArticleCommentViewModel {
        return articleViewModel
    }

    override fun onCommentClick(comment: CommentModel) {
        binding?.refreshLayout?.recyclerView?.let {
            it.layoutManager?.scrollToPosition(0)
            // Scrolls to the top first, then 200 ms later inserts the comment at position 0 as
            // itemType 1.
            it.postDelayed({
                comment.itemType = 1
                adapter?.dataList?.add(0, comment)
                adapter?.notifyDataSetChanged()
            }, 200L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event : TimedStringEvent) {
        when (event.eventId) {
            EventID.ARTICLE_COMMENT_SUCCESS -> {
                // The event's timeMillis holds an article id, and only events for this page's
                // article raise the count.
                if(articleId == event.timeMillis) {
                    viewModel.increaseCommentCount()
                }
            }
            else -> {
            }
        }
    }
}
