/*
 * Shows a vote discussion as a pull-to-refresh recycler list and keeps that list in step with
 * comment events posted on EventBus. The activity registers in onCreate and unregisters in
 * onDestroy, so events reach onEventMainThread only in between. That handler adds, removes or
 * updates top-level comments and child comments in adapter.dataList, which is shared with
 * VoteListAdapter. A scroll listener shows or hides listContainer. setVotingEnabled and
 * refreshVotes change the list's background and scroll position.
 */
package com.teldanex.icy.ui.page.community.vote

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmActivity
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.community.article.model.ChildCommentModel
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import com.teldanex.icy.ui.page.community.vote.viewmodel.VoteViewModel
import com.teldanex.icy.util.UIUtils
import com.transitionseverywhere.Slide
import app.databinding.VoteListBinding
import app.event.CommentReplyEvent
import app.util.ScreenUtils
import app.vote.adapter.VoteListAdapter
import app.vote.view.VoteDetailView
import app.core.base.model.BaseModel
import com.app.core.base.recycler.model.ListItem
import app.transition.TransitionManagerCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoteActivity : RecyclerMvvmActivity<VoteListBinding, VoteViewModel, VoteListAdapter>(),
    VoteDetailView {
    companion object {
        /**
         * Other screens open this page through this helper. The id travels under the
         * "extra_discussion_id" key, so any reader of the extra must use the same string.
         */
        fun launch(context: Context, id: Long) {
            val intent = Intent(context, VoteActivity::class.java)
            intent.putExtra("extra_discussion_id", id)
            context.startActivity(intent)
        }
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return binding.refreshLayout
    }

    override fun getViewModel(): VoteViewModel {
        return voteViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.vote_activity
    }

    /**
     * getViewModel and createAdapter both return or pass this one lazily built instance, so the
     * base class and the adapter share the same view model.
     */
    val voteViewModel: VoteViewModel by lazy {
        VoteViewModel()
    }

    override fun createAdapter(): VoteListAdapter {
        return VoteListAdapter(this, voteViewModel)
    }

    private var titleVisible = true

    fun isTitleVisible(): Boolean {
        return titleVisible
    }

    fun setTitleVisible(titleVisible: Boolean) {
        this.titleVisible = titleVisible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        binding.refreshLayout.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once a fling is settling or scrolling has stopped, not during a drag,
                // so the container toggles at most once per gesture phase.
                if ((newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView.SCROLL_STATE_IDLE) && binding != null) {
                    // Starting the Slide transition before the visibility change below makes that
                    // change animate instead of jumping.
                    TransitionManagerCompat.beginDelayedTransition(
                        binding.listContainer,
                        Slide()
                    )
                    val linerlayoutManager: LinearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition: Int =
                        linerlayoutManager.findFirstVisibleItemPosition()
                    // listContainer is visible whenever the top item is scrolled away. An empty
                    // list gives NO_POSITION (-1), which also counts as not 0.
                    if (firstVisibleItemPosition != 0) {
                        binding?.listContainer?.visibility = View.VISIBLE
                    } else {
                        binding?.listContainer?.visibility = View.GONE
                    }
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reply: CommentReplyEvent) {
        when (reply.eventKey) {
            EventID.DISCUSSION_VOTE_ADD_COMMENT -> {
                if (reply.comment != null && reply.childComment == null) {
                    // Reads the last item, so dataList must hold at least one entry here.
                    val size: Int = adapter.dataList.size
                    val baseModel: ListItem = adapter.dataList[size - 1]
                    // A type-5 row is added back in the SUB_COMMENT branch when the comment list
                    // is empty. It is removed here once a comment arrives, and the background
                    // switches through setVotingEnabled(false).
                    if (baseModel.itemType == 5) {
                        adapter.dataList.removeAt(size - 1)
                        adapter.notifyDataSetChanged()
                        setVotingEnabled(false)
                    }
                    reply.comment.itemType = 4
                    // The new comment goes right after the first type-2 item. For example, item
                    // types [1, 2, 4] give i = 2. With no type-2 item, i stays 0 and the comment
                    // goes to the top.
                    var i = 0
                    run lit@{
                        adapter.dataList.forEachIndexed { index: Int, baseModel: ListItem ->
                            if (baseModel.itemType == 2) {
                                i = index + 1
                                // Returning to the lit label leaves run, so only the first type-2
                                // match sets i.
                                return@lit
                            }
                        }
                    }
                    adapter.dataList.add(i, reply.comment)
                    // The refresh is posted, so it runs on a later main-loop pass after the insert
                    // is complete.
                    binding?.refreshLayout?.post {
                        adapter?.notifyDataSetChanged()
                    }
                } else if (reply.comment != null && reply.childComment != null) {
                    (0 until adapter.dataList.size).forEach { position ->
                        val commentModel = adapter.dataList[position] as? CommentModel
                        // A child reply is matched to its parent by commentId. The parent is
                        // flagged needRefresh and the child is put at the front of childComments.
                        // Every matching row is updated, not just the first.
                        if (commentModel != null && commentModel.commentId == reply.comment.commentId) {
                            (adapter.dataList[position] as CommentModel).needRefresh = true
                            (adapter.dataList[position] as CommentModel).itemType =
                                adapter.dataList[position].itemType
                            (adapter.dataList[position] as CommentModel).childComments.add(
                                0,
                                reply.childComment
                            )
                            binding?.refreshLayout?.post {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
                // The toast and the count increment run for every ADD_COMMENT event, including
                // events whose comment matched no row.
                UIUtils.showToast(getString(R.string.article_comment_success))
                viewModel.incrementCommentCount()
            }
            EventID.DISCUSSION_VOTE_SUB_COMMENT -> {
                if (reply.comment != null && reply.childComment == null) {
                    // index is counted by hand because forEach gives no position. It always equals
                    // the position of the current element.
                    var index: Int = 0
                    run lit@{
                        adapter.dataList.forEach { baseModel ->
                            val commentModel = baseModel as? CommentModel
                            if (commentModel != null && commentModel.commentId == reply.comment.commentId) {
                                adapter?.dataList?.removeAt(index)
                                binding?.refreshLayout?.post {
                                    adapter?.notifyDataSetChanged()
                                }
                                // The loop is left straight after removeAt, so iteration never
                                // continues over the list it has just changed.
                                return@lit
                            }
                            index++
                        }
                    }
                    // Emptiness is asked of the view model, not of dataList. The type-5 row and
                    // the enabled background are restored only when the view model reports no
                    // comments.
                    if (viewModel.isCommentListEmpty()) {
                        adapter.dataList.add(BaseModel(5))
                        adapter.notifyDataSetChanged()
                        setVotingEnabled(true)
                    }
                } else if (reply.comment != null && reply.childComment != null) {
                    (0 until adapter.dataList.size).forEach { index ->
                        val commentModel = adapter.dataList[index] as? CommentModel
                        // The parent is replaced by a copy minus the matched child. return@lit
                        // ends only the child loop, so the outer loop goes on checking the later
                        // rows.
                        if (commentModel != null && commentModel.commentId == reply.comment.commentId) {
                            run lit@{
                                commentModel.childComments.forEachIndexed { i, baseModel ->
                                    if ((baseModel as ChildCommentModel).commentId == reply.childComment.commentId) {
                                        // Copying and then swapping the item at the same index
                                        // gives the adapter a new object at that position. The old
                                        // itemType is carried over so the row keeps its view type.
                                        val comment = (adapter.dataList[index] as CommentModel).copy()
                                        comment.itemType = adapter.dataList[index].itemType
                                        comment.childComments.removeAt(i)
                                        adapter.dataList.removeAt(index)
                                        adapter.dataList.add(index, comment)
                                        binding?.refreshLayout?.post {
                                            adapter?.notifyDataSetChanged()
                                        }
                                        return@lit
                                    }
                                }
                            }
                        }
                    }
                }

                // 评论数量减1
                binding?.refreshLayout?.post { viewModel.decrementCommentCount() }
            }
            // Updates are matched by commentId. Nothing changes unless collectCount differs; for
            // example, 3 in the list against 4 in the event replaces the row.
            EventID.DISCUSSION_VOTE_UPDATE_COMMENT -> {
                if (reply.comment != null && reply.childComment == null) {
                    (0 until adapter.dataList.size).forEach { index ->
                        val commentModel = adapter.dataList[index] as? CommentModel
                        if (commentModel != null && commentModel.commentId == reply.comment.commentId) {
                            val commentModel = adapter.dataList[index] as? CommentModel
                            if (commentModel == null || commentModel.collectCount != reply.comment.collectCount) {
                                // The row keeps its view type and its hasMoreChildComments flag
                                // from the old item, since the event's comment may not carry them.
                                reply.comment.itemType = adapter.dataList[index].itemType
                                reply.comment.hasMoreChildComments =
                                    (adapter.dataList[index] as CommentModel).hasMoreChildComments
                                adapter.dataList.removeAt(index)
                                adapter.dataList.add(index, reply.comment)
                                binding?.refreshLayout?.post {
                                    // Only the changed position is rebound, not the whole list.
                                    adapter?.notifyItemChanged(index)
                                }
                            }

                        }
                    }
                } else if (reply.comment != null && reply.childComment != null) {
                    (0 until adapter.dataList.size).forEach { index ->
                        val commentModel = adapter.dataList[index] as? CommentModel
                        // A child is updated only when the parent row's itemType differs from the
                        // event comment's itemType. Its collectCount and isCollected are taken
                        // from the event, with a null isCollected stored as 0.
                        if (commentModel != null && commentModel.commentId == reply.comment.commentId) {
                            commentModel.childComments.forEachIndexed { i, baseModel ->
                                if ((baseModel as ChildCommentModel).commentId == reply.childComment.commentId && commentModel.itemType != reply.comment.itemType) {
                                    val comment = (adapter.dataList[index] as CommentModel).copy()
                                    comment.itemType = adapter.dataList[index].itemType
                                    (comment.childComments[i] as ChildCommentModel).collectCount =
                                        reply.childComment.collectCount
                                    (comment.childComments[i] as ChildCommentModel).isCollected =
                                        reply.childComment.isCollected ?: 0
                                    // The row is swapped for the edited copy at the same index,
                                    // keeping the list's order.
                                    adapter.dataList.removeAt(index)
                                    adapter.dataList.add(index, comment)
                                    binding?.refreshLayout?.post {
                                        adapter?.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Closes the share dialog once the share has succeeded, after the base handling.
     */
    override fun shareWxSucceed() {
        super.shareWxSucceed()
        viewModel.dismissShareDialog()
    }

    /**
     * Voting state only switches the refresh layout's background colour. Nothing else about the
     * list changes.
     */
    override fun setVotingEnabled(voting: Boolean) {
        if (voting) {
            getRecyclerLayout().setBackgroundResource(R.color.color_00db)
        } else {
            getRecyclerLayout().setBackgroundResource(R.color.color_0131)
        }
    }

    /**
     * Posting waits for the next layout pass, so the height of item 0 is measured before it is
     * read.
     */
    override fun refreshVotes() {
        binding.refreshLayout.recyclerView.post {
            var recyclerView: RecyclerView = binding.refreshLayout.recyclerView
            var layoutManager: LinearLayoutManager =
                recyclerView.getLayoutManager() as LinearLayoutManager
            var firstView: View? = layoutManager.findViewByPosition(0)
            // Item 0 has no view when it is not laid out. Its height then counts as 0, so dy
            // becomes -330dp and the list scrolls back up.
            val firstViewHeight = firstView?.height ?: 0
            // Scroll past the first item, leaving its last 330dp on screen
            val dy: Int = firstViewHeight - ScreenUtils.dpToPx(330f)
            binding.refreshLayout.recyclerView.smoothScrollBy(0, dy)
        }
    }
}
