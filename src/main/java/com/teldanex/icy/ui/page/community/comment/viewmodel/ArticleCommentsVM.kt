/*
 * Backs one top-level comment row and the reply rows under it. onBind fills actionsRow with
 * childCount empty child layouts, each tagged with its own ChildCommentViewModel, and setData
 * later shows the first replies in those slots through updateChildViews. toggleCollect changes the
 * like state on screen before CommunityApi.collectComment answers, then undoes the change on error
 * or posts CommentEvent and CommentReplyEvent on success. Replies, deletes and vote-discussion
 * changes come back through commentSuccessListener, which the reply dialog, the option dialog and
 * every child view model share. Since updateChildViews only fills views already in actionsRow,
 * onBind has to run before setData for replies to appear.
 */
package com.teldanex.icy.ui.page.community.comment.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.ArticleCommentsBinding
import app.databinding.LottieBannerBinding
import app.event.CommentEvent
import app.event.CommentReplyEvent
import app.api.ApiObserver
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.community.api.CommunityApi
import app.community.article.child.viewmodel.ChildCommentViewModel
import app.ui.article.model.copy.ArticleListBuilder
import com.teldanex.icy.BR
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.community.article.dialog.ArticleOptionDialog
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog
import com.teldanex.icy.ui.page.community.article.model.ChildCommentModel
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import com.teldanex.icy.ui.page.community.userpage.UserPageActivity
import com.teldanex.icy.ui.page.login.LoginActivity
import com.yourdream.common.utils.StringUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

//评论
class ArticleCommentsVM @JvmOverloads constructor(private val discussionId: Long, val articleCommentViewModel: ArticleCommentViewModel?, val sourceType: Int = 1, val childCount: Int = 2) : BaseViewModel<ArticleCommentsBinding, CommentModel>() {
    /**
     * Null until setData runs. Most actions either return early when it is null or dereference it
     * with !!.
     */
    var commentModel: CommentModel? = null

    /**
     * The same instance is handed to ArticleReplyDialog, ArticleOptionDialog and each
     * ChildCommentViewModel, so their callbacks all edit this row's commentModel.
     */
    private var commentSuccessListener: ArticleReplyDialog.CommentSuccessImpl = object : ArticleReplyDialog.CommentSuccessImpl() {
        // Only posts an event and leaves the local list unchanged. For a child delete, a new
        // ChildCommentModel is built from the id alone.
        override fun onDiscussionVoteDeleteSuccess(isChildComment: Boolean, childId: Long) {
            if (isChildComment) {
                val model = ChildCommentModel(childId)
                EventBus.getDefault().post(
                        CommentReplyEvent(commentModel, model, EventID.DISCUSSION_VOTE_SUB_COMMENT)
                )
            } else {
                EventBus.getDefault().post(
                        CommentReplyEvent(commentModel, null, EventID.DISCUSSION_VOTE_SUB_COMMENT)
                )
            }
        }

        override fun onCommentDeleted(commentId: Long) {
            super.onCommentDeleted(commentId)
            if (commentModel == null) {
                return
            }
            // Acts only when the deleted id belongs to a reply. A delete of the top-level comment
            // itself changes nothing here.
            if (commentModel!!.commentId != commentId) {
                val iterator = commentModel!!.childComments.iterator()
                while (iterator.hasNext()) {
                    val childComment = iterator.next()
                    if (childComment.commentId == commentId) {
                        // 更新评论数量
                        articleCommentViewModel?.decreaseCommentCount()
                        iterator.remove()
                        // The flag is recomputed after the removal. With childCount 2, going from
                        // 4 replies to 3 keeps it at 1, and going from 3 to 2 sets it to 0.
                        commentModel?.hasMoreChildComments = if ((commentModel?.childComments?.size ?: 0) > childCount) 1 else 0
                        updateChildViews()
                        // Stops at the first match, so each call removes at most one reply.
                        break
                    }
                }
            }
        }

        override fun onCommentSuccess(comment: CommentModel, childComment: ChildCommentModel) {
            if (binding == null) {
                return
            }
            // The size is read before the insert below. With childCount 2, a size of 2 gives 1
            // because there will be 3 replies after the insert, while a size of 1 gives 0.
            val size = commentModel?.childComments?.size ?: 0
            commentModel?.hasMoreChildComments = if (size >= childCount) 1 else 0
            // Index 0 puts the new reply in the first visible slot.
            commentModel?.childComments?.add(0, childComment)
            updateChildViews()
            //更新评论数量
            articleCommentViewModel?.increaseCommentCount()
        }

        override fun onDiscussionVoteCommentSuccess(comment: CommentModel?, childComment: ChildCommentModel?) {
            EventBus.getDefault().post(
                    CommentReplyEvent(commentModel, childComment, EventID.DISCUSSION_VOTE_ADD_COMMENT)
            )
        }
    }

    /**
     * Throws if commentModel or its username is null.
     */
    val username: String get() = commentModel?.username!!
    /** Reply count of the comment, shown beside the reply icon; empty when it has none. */
    val replyText: String get() = commentModel?.commentCount?.takeIf { it > 0 }?.toString() ?: ""
    /**
     * This is not recomputed on its own. toggleCollect and its error path call
     * notifyPropertyChanged with BR.collectCountText to refresh it.
     */
    val collectCountText: String
        @Bindable
        get() = getCollectCountText(commentModel?.collectCount ?: 0)

    override fun onBind() {
        super.onBind()
        inflateChildViews()
    }


    /**
     * 填充子评论视图
     */
    private fun inflateChildViews() {
        // Clearing the row first keeps repeated binds from stacking extra slots.
        binding?.actionsRow?.removeAllViews()
        for (i in 0 until childCount) {
            // The layout is inflated with attachToRoot false, then added below with explicit
            // MATCH_PARENT/WRAP_CONTENT params.
            val binding = DataBindingUtil.inflate<LottieBannerBinding>(LayoutInflater.from(context), R.layout.comment_child_layout, this.binding.actionsRow, false)
            val childViewModel = ChildCommentViewModel()
            childViewModel.binding = binding
            childViewModel.context = context
            // updateChildViews reads this tag to get the slot's view model back.
            binding.root.tag = childViewModel
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.binding.actionsRow.addView(binding.root, params)
        }
    }

    /**
     * 切换点赞/取消点赞
     */
    fun toggleCollect() {
        val model = commentModel ?: return
        // Anonymous users are sent to login, and neither the model nor the animation changes.
        if (ICYApplication.user.isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }
        // The value before the tap is what collectComment receives, and the error path uses it to
        // undo the change.
        val isCollect = model.isCollected

        /* 点赞数变化 */
        model.isCollected = if (isCollect == 0) 1 else 0
        // Example: a count of 5 that was not liked becomes 6, and a liked count of 5 becomes 4.
        model.collectCount = model.collectCount + if (isCollect == 0) 1 else -1
        notifyPropertyChanged(BR.collectCountText)

        if (isCollect == 0) {
            binding.loadingAnimation.playAnimation()
        } else {
            binding.loadingAnimation.cancelAnimation()
            binding.loadingAnimation.progress = 0f
        }
        CommunityApi.collectComment(model.commentId, isCollect, sourceType, SuccessModel::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<SuccessModel>() {
                    // Reverses the optimistic change, so 6 goes back to 5 and isCollected returns
                    // to its value before the tap.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        /* 恢复点赞 */
                        model.isCollected = if (isCollect == 1) 1 else 0
                        model.collectCount = model.collectCount - if (isCollect == 0) 1 else -1
                        notifyPropertyChanged(BR.collectCountText)
                        // 恢复点赞动画状态
                        binding.loadingAnimation.progress = if (commentModel?.isCollected == 0) 0F else 1F
                    }

                    override fun onNext(t: SuccessModel) {
                        super.onNext(t)
                        // If no comment is bound anymore, the success events are skipped.
                        if (commentModel == null) {
                            return
                        }
                        EventBus.getDefault().post(
                                CommentEvent(EventID.COMMENT_COLLECT_SUCCESS, model.isCollected, model.commentId, 0, model.collectCount, model))

                        // CommentEvent carries model itself, while the update event carries
                        // model.copy().
                        val comment = model.copy()
                        EventBus.getDefault().post(
                                CommentReplyEvent(comment, null, EventID.DISCUSSION_VOTE_UPDATE_COMMENT)
                        )
                    }
                })
    }

    /**
     * 回复主评论
     */
    fun onReplyClick() {
        if (ICYApplication.user.isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }
        // Throws ClassCastException if context is not a FragmentActivity.
        val fragmentActivity = context as FragmentActivity
        val manager = fragmentActivity.supportFragmentManager
        // onMoreClick shows its dialog with the tag articleOption, so no reply can start while
        // that menu is open.
        var dialog = manager.findFragmentByTag("articleOption")
        if (dialog != null) {
            return
        }

        if (commentModel != null && commentModel!!.isDeleted == 1) {
            return
        }

        // Highlight source types reply with VOTE_DISCUSSION_COMMENT_REPLY and also pass
        // discussionId. Other types use REPLY with the comment id only. Both paths prefill the
        // username and use the tag articleComment.
        if (ArticleListBuilder.isHighlightType(sourceType)) {
            dialog = ArticleReplyDialog.newInstance(
                    ArticleReplyDialog.Companion.TYPE.VOTE_DISCUSSION_COMMENT_REPLY,
                    discussionId, commentModel!!.commentId,
                    prefilledText = commentModel!!.username,
                    successListener = commentSuccessListener,
                    hintText = context!!.getString(R.string.community_bottom_write_reply_to, commentModel!!.username)
            )
            dialog.show(manager, "articleComment")
        } else {
            dialog = ArticleReplyDialog.newInstance(
                    ArticleReplyDialog.Companion.TYPE.REPLY,
                    commentModel!!.commentId,
                    commentModel!!.username,
                    commentSuccessListener,
                    context!!.getString(R.string.community_bottom_write_reply_to, commentModel!!.username)
            )
            dialog.show(manager, "articleComment")
        }
    }

    /**
     * 弹出更多回复的菜单
     */
    fun onMoreClick(): Boolean {
        if (ICYApplication.user.isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return false
        }
        if (commentModel != null && commentModel!!.isDeleted == 1) {
            return false
        }
        //显示文章弹窗
        val dialog = ArticleOptionDialog.create(context, if (ICYApplication.user.userId == commentModel!!.userId) ArticleOptionDialog.Companion.TYPE.DELETE else ArticleOptionDialog.Companion.TYPE.REPLY,
                commentModel!!.commentId, commentModel!!.content, commentModel!!.username, commentModel!!.isDeleted, sourceType,
                successListener = commentSuccessListener
        )
        // The comment's owner gets the DELETE menu type and everyone else gets REPLY. The function
        // returns false on every path.
        dialog.show((context as FragmentActivity).supportFragmentManager, "articleOption")
        return false
    }

    /**
     * 打开用户页面
     */
    fun openUserPage() {
        UserPageActivity.launch(commentModel!!.userId, context)
    }

    /**
     * 更新子view的状态
     */
    private fun updateChildViews() {
        // The whole row is hidden when there are no replies or childCount is 0.
        val visibility = if (commentModel?.childComments?.size ?: 0 != 0 && childCount > 0) View.VISIBLE else View.GONE
        binding?.actionsRow?.visibility = visibility

        val container = binding?.actionsRow
        container?.let {
            for (i in 0 until it.childCount) {
                val view = it.getChildAt(i)
                // Slots past childCount or past the reply list are hidden. With one reply and
                // childCount 2, slot 0 shows and slot 1 is gone.
                if (i >= childCount) {
                    view.visibility = View.GONE
                } else if (i >= commentModel?.childComments?.size ?: 0) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    // The safe cast skips any child view that lacks the tag set in
                    // inflateChildViews.
                    val childViewModel = view.tag as? ChildCommentViewModel
                    if (childViewModel != null) {
                        childViewModel.articleComment = commentModel!!
                        childViewModel.articleId = discussionId
                        childViewModel.parentId = commentModel!!.commentId
                        childViewModel.commentSuccessCallback = commentSuccessListener
                        childViewModel.sourceType = sourceType
                        childViewModel.context = context
                        childViewModel.binding.setVariable(37, childViewModel)
                        childViewModel.setData(commentModel?.childComments?.getOrNull(i)!!, i)
                        // Only the last slot can show the expand marker, and only when
                        // hasMoreChildComments is 1.
                        childViewModel.expandedObservable.set(if (i == childCount - 1) commentModel!!.hasMoreChildComments == 1 else false)
                        childViewModel.binding.root.tag = childViewModel
                    }
                }
            }
        }
    }

    /**
     * 是否是作者
     */
    fun isAuthor(): Boolean {
        return commentModel != null && commentModel!!.isAuthor == 1
    }

    /**
     * 获取点赞文字
     */
    private fun getCollectCountText(collectCount: Int): String {
        // 0 gives "" and 9999 gives "9999". At 10000 and above, the count divided by 10000 is
        // formatted to one decimal and "w" is appended, so 12345 passes 1.2345.
        return when {
            collectCount < 1 -> ""
            10000 > collectCount && 1 <= collectCount -> collectCount.toString()
            else -> StringUtils.formatDecimal(collectCount * 1.0 / 10000.0, 1) + "w"
        }
    }

    override fun setData(model: CommentModel, position: Int) {
        // Rebinding the same instance is skipped unless needRefresh asks for a redraw.
        if (commentModel === model && !model.needRefresh) {
            return
        }
        commentModel = model
        // Clearing the flag makes the next identical call return early.
        model.needRefresh = false
        updateChildViews()
        notifyChange()
        // The animation is not played here. Progress jumps straight to the liked frame (1) or the
        // start frame (0).
        binding.loadingAnimation.progress = if (model.isCollected != 0) 1f else 0f
    }
}
