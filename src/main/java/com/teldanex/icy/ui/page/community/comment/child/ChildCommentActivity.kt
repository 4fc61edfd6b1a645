/*
 * Shows a list of replies under one comment with pull-to-refresh, and keeps that list in step with
 * new replies and deletions. One success listener is given to both the presenter and the adapter.
 * When a reply succeeds, the list scrolls to the top and, 200 ms later, the reply is put at index
 * 1, below entry 0. Discussion-vote results are also posted on EventBus as CommentReplyEvent.
 * COMMENT_DELETE_SUCCESS events arrive here only between onCreate and onDestroy, and they mark or
 * remove entries.
 */
package com.teldanex.icy.ui.page.community.comment.child

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.teldanex.icy.R
import app.databinding.NavibarRecyclerBinding4
import com.teldanex.icy.event.EventID
import app.event.CommentReplyEvent
import app.event.TimedTextEvent
import com.teldanex.icy.ui.base.RecyclerMvvmActivity
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import d.g.a.i0.f.view.LoadMoreView
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog
import com.teldanex.icy.ui.page.community.article.model.ChildCommentModel
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import app.community.article.reply.adapter.ArticleReplyAdapter
import app.community.article.comment.list.ArticleCommentListPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChildCommentActivity :
    RecyclerMvvmActivity<NavibarRecyclerBinding4, ArticleCommentListPresenter, ArticleReplyAdapter>(), LoadMoreView {

    // 文章id
    private var articleId: Long = 0L

    /**
     * Defaults to 1 when the launching intent carries no "extra_comment_type".
     */
    private var commentType: Int = 1
    private var pageFrom = false

    /**
     * One instance serves the presenter and the adapter, so replies from either path reach the
     * same insert logic.
     */
    private val commentSuccessListener =
        object : ArticleReplyDialog.CommentSuccessImpl() {
            override fun onDiscussionVoteCommentSuccess(model: CommentModel?, childCommentModel: ChildCommentModel?) {
                if (binding == null && adapter?.dataList?.size ?: 0 > 0) {
                    return
                }
                // The scroll happens at once, but the insert waits 200 ms in the posted block, so
                // the new row lands while the top is in view.
                binding?.refreshLayout?.recyclerView?.layoutManager?.scrollToPosition(0)
                binding?.refreshLayout?.postDelayed(
                    {
                        // Inserting at index 1 leaves entry 0 where it is. An empty list gets no
                        // insert, as add would throw.
                        if (adapter?.dataList.isNullOrEmpty()) return@postDelayed
                        viewModel?.incrementCommentCount()
                        childCommentModel?.itemType = 2 //子评论
                        adapter?.dataList?.add(1, childCommentModel)
                        adapter?.notifyDataSetChanged()
                    }, 200
                )
                // Posted straight away, not inside the delayed block, so listeners hear of the
                // reply before the row shows up here.
                EventBus.getDefault()
                    .post(
                        CommentReplyEvent(
                            CommentModel(commentId = viewModel.commentId),
                            childCommentModel, EventID.DISCUSSION_VOTE_ADD_COMMENT
                        )
                    )
            }

            // Posts DISCUSSION_VOTE_SUB_COMMENT in both cases. A child deletion carries the
            // child's id, and a top-level deletion carries null for the child.
            override fun onDiscussionVoteDeleteSuccess(isChildComment: Boolean, commentId: Long) {
                if (isChildComment) {
                    EventBus.getDefault()
                        .post(
                            CommentReplyEvent(
                                CommentModel(commentId = viewModel.commentId),
                                ChildCommentModel(commentId = commentId),
                                EventID.DISCUSSION_VOTE_SUB_COMMENT
                            )
                        )
                } else {
                    EventBus.getDefault()
                        .post(
                            CommentReplyEvent(
                                CommentModel(commentId = viewModel.commentId), null,
                                EventID.DISCUSSION_VOTE_SUB_COMMENT
                            )
                        )
                }
            }

            override fun onCommentSuccess(comment: CommentModel, childComment: ChildCommentModel) {

                // The empty check runs before the delay, not inside it as in the vote handler
                // above, so add(1, …) relies on the list still having an entry 200 ms later.
                if (binding == null || (adapter?.dataList?.size ?: 0) == 0) {
                    return
                }
                binding?.refreshLayout?.recyclerView?.layoutManager?.scrollToPosition(0)
                binding?.refreshLayout?.postDelayed(
                    {
                        viewModel?.incrementCommentCount()
                        childComment.itemType = 2 //子评论
                        adapter?.dataList?.add(1, childComment)
                        adapter?.notifyDataSetChanged()
                    }, 200
                )
            }

        }

    override fun createAdapter(): ArticleReplyAdapter {
        // Reads articleId, commentType and pageFrom at call time, so it sees intent values only if
        // getExtraData has already run.
        return ArticleReplyAdapter(this, commentSuccessListener, commentType, articleId, pageFrom, viewModel.commentId)
    }

    /**
     * Built once on first access. getViewModel always returns this same presenter.
     */
    val articleViewModel: ArticleCommentListPresenter by lazy { ArticleCommentListPresenter(commentSuccessListener) }

    override fun getViewModel(): ArticleCommentListPresenter {
        return articleViewModel
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return binding.refreshLayout
    }

    override fun getExtraData() {
        super.getExtraData()
        // A null extras bundle and a missing key both give 0.
        articleId = intent?.extras?.getLong("extra_article_id") ?: 0
        commentType = intent?.getIntExtra("extra_comment_type", 1) ?: 1
        pageFrom = intent?.getBooleanExtra("extra_page_from", false) ?: false
    }

    override fun getLayoutId(): Int {
        return R.layout.article_child_comment_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events reach onEventMainThread only while the
        // activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery keeps the dataList edits and notifyDataSetChanged on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TimedTextEvent) {
        if (event.eventId == EventID.COMMENT_DELETE_SUCCESS) {
            // forEachIndexed is inline, so each return below leaves the whole handler at once. The
            // list is changed only just before that return.
            adapter?.dataList?.forEachIndexed { index, comment ->
                if (comment is CommentModel) {
                    // The event's timeMillis field is compared against the comment id.
                    if (comment.commentId == event.timeMillis) {
                        adapter?.dataList?.removeAt(index)
                        // The flag is set before copy(), so the copy is made from the
                        // already-marked object. The list row is then replaced at the same index,
                        // not dropped.
                        comment.isDeleted = 1
                        val type = comment.itemType
                        // If removing this comment emptied the list, the copy is not put back and
                        // the row simply disappears.
                        if (adapter?.dataList?.isNotEmpty() == true) {
                            val newComment = comment.copy()
                            newComment.itemType = type
                            adapter?.dataList?.add(index, newComment)
                        }
                        adapter?.notifyDataSetChanged()
                        return
                    }
                } else if (comment is ChildCommentModel) {
                    if (comment.commentId == event.timeMillis) {
                        // A deleted child reply lowers the count and is removed outright, not kept
                        // as a marked row.
                        viewModel?.decrementCommentCount()
                        adapter?.dataList?.removeAt(index)
                        adapter?.notifyDataSetChanged()
                        return
                    }
                }

            }
        }

    }


    companion object {
        /**
         * Java callers see this as launch(). Kotlin callers use start.
         */
        @JvmName("launch")
        fun start(context: Context, articleId: Long = 0L, commentId: Long, commentType: Int = 1, pageFrom: Boolean=false) {
            val intent = Intent(context, ChildCommentActivity::class.java)
            intent.putExtra("extra_article_id", articleId)
            // The comment id is the only required argument. The other extras fall back to 0, 1 and
            // false.
            intent.putExtra("extra_comment_id", commentId)
            intent.putExtra("extra_comment_type", commentType)
            intent.putExtra("extra_page_from", pageFrom)


            context.startActivity(intent)
        }
    }
}
