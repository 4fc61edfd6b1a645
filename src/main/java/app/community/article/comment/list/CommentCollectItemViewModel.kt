/*
 * View model for one comment card in a collected-comments list. It binds a CommentModel, derives
 * display text and flags from it, and turns taps into navigation, dialogs and collect requests.
 * setData must run before the action methods, because most of them dereference comment with !!.
 * toggleCollect updates the model and animation at once, then calls CommunityApi. On error it
 * undoes the change; on success it broadcasts a copy over EventBus. The reply and option dialogs
 * share the activity's fragment manager, and the reply dialog stays closed while the option dialog
 * is showing.
 */
package app.community.article.comment.list

import android.app.Activity
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import app.databinding.ItemCardBinding
import app.event.CommentReplyEvent
import app.api.ApiObserver
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.community.api.CommunityApi
import app.ui.article.model.copy.ArticleListBuilder
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.community.article.dialog.ArticleOptionDialog
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import com.teldanex.icy.ui.page.community.discussion.itemdetail.DiscussionItemDetailActivity
import com.teldanex.icy.ui.page.community.userpage.UserPageActivity
import com.teldanex.icy.ui.page.community.vote.VoteActivity
import com.teldanex.icy.ui.page.login.LoginActivity
import com.yourdream.common.utils.StringUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

/**
 *  Description : 讨论区模块评论Item VM
 */
class CommentCollectItemViewModel(
        var commentSuccessListener: ArticleReplyDialog.CommentSuccessImpl? = null,
        val commentType: Int = 1,
        private val articleId: Long = 0L,
        private val allowActions: Boolean = false
) : BaseViewModel<ItemCardBinding, CommentModel>() {
    /**
     * Null until the first setData call; only setData assigns it.
     */
    var comment: CommentModel? = null
        private set

    /**
     * 收藏数文字，超过9999时以w为单位
     */
    @get:Bindable
    val collectCountText: String
        get() {
            // A null comment or a count below 1 yields empty text, so nothing is shown.
            if (comment == null || comment!!.collectCount < 1) {
                return ""
            }
            val discussion = comment!!.collectCount
            // Counts from 1 to 9999 are shown as they are. For 12345, the value 12345 / 10000.0 =
            // 1.2345 is formatted by StringUtils to one decimal place and suffixed with w.
            return if (1 <= discussion && 9999 >= discussion) discussion.toString() else StringUtils.formatDecimal(discussion / 10000.0, 1) + "w"
        }
    /**
     * 获取评论作者名字
     */
    val authorName: String
        get() = comment?.username!!

    /**
     * 是否能操作收藏的评论
     */
    val canOperate: Boolean
        get() = commentType != 1 && allowActions

    /**
     * Binding the same item again returns early, so bound values and the animation progress are
     * not reset.
     */
    override fun setData(item: CommentModel, index: Int) {
        if (comment == item) {
            return
        }
        this.comment = item
        notifyChange()
        // Jumps the animation to its end frame for a collected comment and to its start frame
        // otherwise, without playing it.
        binding.lottieView.setProgress(if (item.isCollected != 0) 1f else 0f)
    }

    /**
     * 打开详情
     */
    fun openDetail() {
        // A positive articleId opens the discussion detail page; otherwise the vote page opens
        // with the discussionId.
        if (comment!!.articleId > 0) {
            DiscussionItemDetailActivity.start(comment!!.articleId, "", comment!!.discussionId, context)
        } else {
            VoteActivity.launch(context, comment!!.discussionId)
        }
        // The current activity is finished after launching, but only when context is an Activity.
        val activity = context as? Activity
        activity?.finish()
    }

    /**
     * 切换收藏状态，请求失败时回滚
     */
    fun toggleCollect() {
        if (comment == null) return
        // Anonymous users are sent to login and nothing is toggled.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }
        // Keeps the state from before the toggle; the request sends it, and the error path uses it
        // to restore the model.
        val collect = comment!!.isCollected
        comment?.isCollected = if (collect == 0) 1 else 0
        // For example, a collected comment with 5 collects becomes uncollected with 4.
        comment?.collectCount = comment!!.collectCount + if (collect != 0) -1 else 1
        notifyPropertyChanged(21)

        // Collecting plays the animation; uncollecting stops it and resets it to the start frame.
        if (0 == collect) {
            binding.lottieView.playAnimation()
        } else {
            binding.lottieView.cancelAnimation()
            binding.lottieView.setProgress(0f)
        }
        // Sends the state from before the toggle, not the new one.
        CommunityApi.collectComment(comment!!.commentId, collect, commentType, SuccessModel::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<SuccessModel>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (comment != null) {
                            comment!!.isCollected = if (collect == 1) 1 else 0
                        }
                        if (comment != null) {
                            // Subtracts the same change applied earlier: in the example above, 4 -
                            // (-1) gives back 5.
                            comment!!.collectCount = comment!!.collectCount - if (collect != 0) -1 else 1
                        }
                        // The animation frame is set from the restored state; a null comment shows
                        // the end frame.
                        binding.lottieView.setProgress(if (comment != null && 0 == comment!!.isCollected) 0f else 1f)
                        notifyPropertyChanged(21)
                    }

                    override fun onNext(model: SuccessModel) {
                        super.onNext(model)
                        // Posts a copy of the current comment under
                        // DISCUSSION_VOTE_UPDATE_COMMENT; a null comment posts a null payload.
                        val sendModel = comment
                        EventBus.getDefault().post(CommentReplyEvent(sendModel?.copy(), null,
                                EventID.DISCUSSION_VOTE_UPDATE_COMMENT))
                    }
                })
    }

    /**
     * 回复评论
     */
    fun showReplyDialog() {
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }

        // Context must be a FragmentActivity, or this cast throws.
        val manager = (context as FragmentActivity).supportFragmentManager
        // While the option dialog tagged articleOption is present, no reply dialog opens over it.
        if (manager.findFragmentByTag("articleOption") != null) {
            return
        }

        // Deleted comments, with isDeleted equal to 1, get no reply dialog.
        if (comment?.isDeleted != 1) {
            // Highlight types open the vote-discussion reply dialog, which also carries articleId.
            // All other types open the plain reply dialog keyed only by commentId.
            if (ArticleListBuilder.isHighlightType(commentType)) {
                ArticleReplyDialog.newInstance(ArticleReplyDialog.Companion.TYPE.VOTE_DISCUSSION_COMMENT_REPLY, articleId, comment!!.commentId,
                        0, comment!!.username, commentSuccessListener,
                        context.getString(R.string.text_replay_hint, comment!!.username)).show(manager, "articleComment")
            } else {
                ArticleReplyDialog.newInstance(ArticleReplyDialog.Companion.TYPE.REPLY, comment!!.commentId,
                        comment!!.username, commentSuccessListener,
                        context.getString(R.string.text_replay_hint, comment!!.username)).show(manager, "articleComment")
            }
        }
    }

    /**
     * 打开复制删除Dialog
     */
    fun showOptionDialog(): Boolean {
        if (comment?.isDeleted != 1) {
            // The current user's own comment gets the DELETE variant; anyone else's gets the REPLY
            // variant.
            val type: ArticleOptionDialog.Companion.TYPE = if (ICYApplication.getUser().userId == comment!!.userId) {
                ArticleOptionDialog.Companion.TYPE.DELETE
            } else {
                ArticleOptionDialog.Companion.TYPE.REPLY
            }
            ArticleOptionDialog.create(context, type,
                    comment!!.commentId, comment!!.content, comment!!.username, comment!!.isDeleted,
                    commentType, true, commentSuccessListener).show(
                    (context as FragmentActivity).supportFragmentManager, "articleOption")
        }
        // Returns false in every case, whether or not a dialog was shown.
        return false
    }

    /**
     * 打开用户页面
     */
    fun openUserPage() {
        // Requires a bound comment, since userId is read through !!.
        UserPageActivity.launch(comment!!.userId, context)
    }

    /**
     * 是否是评论作者
     */
    val isCommentAuthor: Boolean
        get() = ArticleListBuilder.isHighlightType(commentType) && comment != null && comment!!
                .isAuthor == 1
}
