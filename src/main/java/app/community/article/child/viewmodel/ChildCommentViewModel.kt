/*
 * View model for one reply row shown under a parent comment: it builds the row's styled text,
 * formats the like count, toggles likes, and opens the reply, options, child-list and user-page
 * screens. setData supplies the ChildCommentModel that every other method reads, so it must run
 * before any of them. A like is applied locally and animated first, then sent to CommunityApi; on
 * error the local state is reversed, and on success two EventBus events carry the new state out to
 * other screens. sourceType picks the reply dialog variant and is passed to the API, the options
 * dialog and the child-list screen.
 */
package app.community.article.child.viewmodel

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import app.databinding.LottieBannerBinding
import app.event.CommentEvent
import app.event.CommentReplyEvent
import app.api.ApiObserver
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.community.api.CommunityApi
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
import com.teldanex.icy.ui.page.community.comment.child.ChildCommentActivity
import com.teldanex.icy.ui.page.community.userpage.UserPageActivity
import com.teldanex.icy.ui.page.login.LoginActivity
import com.yourdream.common.utils.StringUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

class ChildCommentViewModel(
    var articleComment: CommentModel? = null,
    var articleId: Long = 0L,
    var parentId: Long = 0L,
    var commentSuccessCallback: ArticleReplyDialog.CommentSuccessImpl?=null,
    var sourceType:Int=1
) :
    BaseViewModel<LottieBannerBinding, ChildCommentModel>() {
    /**
     * Set only by setData; most methods dereference it with !!, so they assume a bound row.
     */
    var childComment: ChildCommentModel? = null

    val expandedObservable = ObservableBoolean(false)


    /**
     * 构建正文部分的spannable
     */
    fun buildContentSpan(): CharSequence {
        val replayToColorArray =
            ContextCompat.getColor(context, R.color.icy_color_87_black_c_82aaff)
        val contentColorArray = ContextCompat.getColor(context, R.color.icy_color_87_black)

        val content = SpannableStringBuilder()
        var end: Int
        var start: Int
        // With a target user the text becomes the reply label in the highlight colour, then the
        // bold username plus a full-width colon; start and end track each appended piece so every
        // span covers only that piece.
        if (!TextUtils.isEmpty(childComment?.toUsername)) {
            start = 0
            content.append(context.getString(R.string.icy_comment_replay))
            end = content.length
            content.setSpan(ForegroundColorSpan(replayToColorArray), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            start = end
            content.append(childComment!!.toUsername + "：")
            end = content.length
            content.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // INCLUSIVE_INCLUSIVE lets text appended right after this range take on the same
            // colour.
            content.setSpan(ForegroundColorSpan(contentColorArray), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        } else {
            // With no target user the body starts at offset 0.
            end = 0
        }

        start = end
        // A deleted comment shows a grey placeholder instead of its stored content.
        if (childComment?.isDeleted == 1) {
            content.append(context.getString(R.string.icy_comment_deleted_content))
            content.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.icy_c_ff999999)), start, content.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        } else {
            content.append(childComment!!.content)
            content.setSpan(ForegroundColorSpan(contentColorArray), start, content.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return content
    }

    /**
     * 评论点赞数
     */
    @Bindable
    fun getCollectCountText(): String {
        // Null model counts as 0. For example, 0 gives "", 9999 gives "9999", and 12345 passes
        // 1.2345 with one decimal place to formatDecimal and appends "w".
        val collectCount = childComment?.collectCount ?: 0

        return if (collectCount < 1) {
            ""
        } else if (1 <= collectCount && 9999 >= collectCount) {
            collectCount.toString()
        } else {
            StringUtils.formatDecimal(collectCount / 10000.0, 1) + "w"
        }
    }


    /**
     * 点赞操作
     */
    fun toggleCollect() {
        if (childComment == null)
            return

        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }

        // Pre-toggle state, captured once: it drives the local update, the animation, the value
        // sent to the API and the rollback in onError.
        val isCollected = childComment!!.isCollected

        //本地的赞
        if (childComment != null) {
            // Only 0 counts as "not liked"; for example 0 becomes 1 with count +1, while 1 or null
            // becomes 0 with count -1.
            childComment!!.isCollected = if (isCollected!=null&&isCollected == 0) 1 else 0
        }

        //赞数
        childComment?.let {
            it.collectCount = it.collectCount + if (isCollected!=null&&isCollected == 0) 1 else -1
        }

        //lottie
        if (isCollected==null||isCollected != 0) {
            binding.animation.cancelAnimation()
            binding.animation.progress = 0.0f
        } else {
            binding.animation.playAnimation()
        }
        notifyPropertyChanged(BR.collectCountText)

        // The API receives the state from before the toggle, not the new one.
        CommunityApi.collectComment(childComment!!.commentId, isCollected!!, sourceType, SuccessModel::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<SuccessModel>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    //本地的赞
                    childComment?.let {
                        // Rollback: restores 1 if the row was liked before the tap, otherwise 0,
                        // and undoes the count change in the opposite direction.
                        it.isCollected = if (isCollected == 1) 1 else 0
                    }

                    //赞数
                    childComment?.let {
                        it.collectCount = it.collectCount + if (isCollected == 0) -1 else 1
                    }

                    // Animation is re-synced from the restored flag: progress 0 if not liked, 1
                    // otherwise.
                    binding.animation.progress = if (childComment?.isCollected == 0) 0.0f else 1.0f
                    notifyPropertyChanged(BR.collect)
                }

                override fun onNext(t: SuccessModel) {
                    super.onNext(t)
                    if (childComment == null)
                        return
                    // Success broadcasts the new like flag and count, with parent and comment ids,
                    // so other views holding this comment can update.
                    EventBus.getDefault().post(CommentEvent(EventID.COMMENT_COLLECT_SUCCESS, childComment!!.isCollected!!, parentId, childComment!!.commentId, childComment!!.collectCount, articleComment))
                    EventBus.getDefault().post(CommentReplyEvent( articleComment, childComment, EventID.DISCUSSION_VOTE_UPDATE_COMMENT))
                }
            })

    }

    /**
     * 回复
     * */
    fun onReplyClick() {
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }
        // Stops the reply dialog from opening while the options dialog tagged "articleOption" is
        // still attached.
        if ((context as FragmentActivity).supportFragmentManager.findFragmentByTag("articleOption") != null) {
            return
        }
        if (childComment?.isDeleted == 1)
            return

        // Highlight sources open the vote-discussion reply type, keyed by articleId and the
        // comment id with the username prefilled; other sources open the plain REPLY type keyed by
        // comment id.
        val dialog= if(ArticleListBuilder.isHighlightType(sourceType)){
            ArticleReplyDialog.newInstance(
                ArticleReplyDialog.Companion.TYPE.VOTE_DISCUSSION_COMMENT_REPLY,
                articleId,
                childComment!!.commentId,
                prefilledText = childComment!!.username,
                successListener = commentSuccessCallback,
                hintText = context!!.getString(R.string.icy_hs_use_reply_hint, childComment!!.username)
            )
        }else{
            ArticleReplyDialog.newInstance(
                ArticleReplyDialog.Companion.TYPE.REPLY,
                childComment!!.commentId,
                childComment!!.username,
                commentSuccessCallback,
                context!!.getString(R.string.icy_hs_use_reply_hint, childComment!!.username))

        }
        dialog.show(
            (context as FragmentActivity).supportFragmentManager,
            "replyComment"
        )

    }

    /**
     * 更多操作
     * */
    fun onMoreClick(): Boolean {

        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return false
        }

        if (childComment?.isDeleted == 1)
            return false

        // The author of the reply gets the DELETE variant, everyone else the REPLY variant; it is
        // shown under the tag that onReplyClick checks.
        ArticleOptionDialog.create(context, if (ICYApplication.getUser().userId == childComment!!.userId) ArticleOptionDialog.Companion.TYPE.DELETE else ArticleOptionDialog.Companion.TYPE.REPLY,
            childComment!!.commentId, childComment!!.content, childComment!!.username, childComment!!.isDeleted, sourceType, true, commentSuccessCallback)
            .show((context as FragmentActivity).supportFragmentManager, "articleOption")


        // Always returns false, whether or not a dialog was shown.
        return false
    }


    /**
     * 跳转到子评论列表
     */
    fun openChildComments() {
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }

        // Opens the list for the parent comment (parentId), not for this reply.
        ChildCommentActivity.start(context, articleId, parentId, sourceType)
    }

    fun openUserPage(){
        UserPageActivity.launch(childComment!!.userId,context)
    }

    /**
     * 绑定数据
     */
    override fun setData(data: ChildCommentModel, position: Int) {
        // Rebinding the same model only refreshes the like count and animation frame rather than
        // invalidating every binding.
        if (this.childComment == data) {
            notifyPropertyChanged(BR.collectCountText)
            binding.animation.progress = if (data?.isCollected == 0) 0.0f else 1.0f
            return
        }
        this.childComment = data
        // A new model invalidates all bindings, including the text that buildContentSpan produces.
        notifyChange()

        // The animation shows the liked end frame for any flag other than 0, including null.
        binding.animation.progress = if (data?.isCollected == 0) 0.0f else 1.0f
    }


}
