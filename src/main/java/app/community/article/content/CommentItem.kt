/*
 * A list-row view model for one article comment. setData stores a CommentModel and notifies the
 * binding only when it differs; the binding then reads it through getComment and the two text
 * builders. buildCommentText styles the comment itself and buildChildPreview styles its first
 * child reply, and both show a gray placeholder for deleted entries. The click handlers open reply
 * or option dialogs for the comment or its first child, send anonymous users to login before
 * replying, and hand replyListener to each dialog. Every handler and builder reads comment, so
 * setData has to run first.
 */
package app.community.article.content

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.databinding.ArticleBinding
import app.media.Analytics
import d.g.a.i0.f.viewmodel.BaseViewModel
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.community.article.dialog.ArticleOptionDialog
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import com.teldanex.icy.ui.page.community.comment.child.ChildCommentActivity
import com.teldanex.icy.ui.page.login.LoginActivity

/**
 * Type: ViewModel
 *
 */
class CommentItem(private val articleId: Long, private val replyListener: ArticleReplyDialog.CommentSuccessImpl) :
    BaseViewModel<ArticleBinding, CommentModel>() {

    /**
     * The comment shown by this row. It is null until setData runs, and setData is the only
     * writer.
     */
    private var comment: CommentModel? = null

    /**
     * Builds a one-line preview of the first child comment, either "user：content" or "user" +
     * reply text + "target：content", and returns an empty string when there are no children. For
     * example, username "Ann" with no toUsername gives a bold "Ann：", and the content is appended
     * from index 4.
     */
    fun buildChildPreview(): CharSequence {
        if (comment?.childComments.isNullOrEmpty()) {
            return ""
        }

        val colorHighlight = ContextCompat.getColor(context, R.color.black_333333)

        // Only the first child is previewed; the empty check above guarantees that index 0 exists.
        val model = comment!!.childComments.getOrNull(0)!!
        val commentText = SpannableStringBuilder(model.username)

        var baseLength = commentText.length

        commentText.setSpan(StyleSpan(Typeface.BOLD), 0, baseLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // This color span is inclusive at its end, so text appended after it also falls inside the
        // span.
        commentText.setSpan(ForegroundColorSpan(colorHighlight), 0, baseLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // length records the index where the body (content or the deleted placeholder) starts.
        // Both branches use it for the final span.
        val length = if (TextUtils.isEmpty(model.toUsername)) {
            commentText.append("：")
            commentText.setSpan(
                StyleSpan(Typeface.BOLD),
                baseLength,
                commentText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            commentText.length
        } else {
            commentText.append(context.getString(R.string.reply))
            commentText.setSpan(
                ForegroundColorSpan(colorHighlight),
                baseLength,
                commentText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Moving baseLength to the start of the target name makes the bold cover only
            // "target：".
            baseLength = commentText.length
            commentText.append("${model.toUsername}：")
            commentText.setSpan(
                StyleSpan(Typeface.BOLD),
                baseLength,
                commentText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Colors everything from index 0 up to the start of the target name.
            commentText.setSpan(ForegroundColorSpan(colorHighlight), 0, baseLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            commentText.length
        }

        // An isDeleted value of 1 replaces the content with a gray placeholder string.
        if (model.isDeleted == 1) {
            commentText.append(context.getString(R.string.comment_delete))
            commentText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_999999)),
                length,
                commentText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        } else {
            commentText.append(model.content)
            commentText.setSpan(ForegroundColorSpan(colorHighlight), length, commentText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return commentText
    }

    /**
     * Formats the top-level comment as a bold, dark "username：" followed by the content, or a gray
     * placeholder when deleted. This needs comment to be set.
     */
    fun buildCommentText(): CharSequence {
        val commentText = SpannableStringBuilder(comment!!.username + "：")

        val colorBlack = ContextCompat.getColor(context, R.color.black_333333)

        commentText.setSpan(StyleSpan(Typeface.BOLD), 0, commentText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        commentText.setSpan(ForegroundColorSpan(colorBlack), 0, commentText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // The start of the body, used for the span that follows.
        val length = commentText.length

        if (comment!!.isDeleted == 1) {
            commentText.append(context.getString(R.string.comment_delete))
            commentText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_999999)),
                length,
                commentText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        } else {
            commentText.append(comment!!.content)
            commentText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_333333)),
                length,
                commentText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return commentText
    }

    fun getComment() = comment

    /**
     * Opens a reply dialog aimed at the first child comment. If the user is anonymous
     * (isAnonymousUser == 1) it opens login instead; it does nothing when there is no child or the
     * child is deleted.
     */
    fun onReplyClick() {
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }
        val model = comment?.childComments?.getOrNull(0) ?: return
        if (model.isDeleted == 1) {
            return
        }
        var dialog =
            ArticleReplyDialog.newInstance(
                ArticleReplyDialog.Companion.TYPE.REPLY,
                model.commentId,
                model.username,
                replyListener,
                context!!.getString(R.string.format_child_commnet_to, model.username)
            )
        // The cast means this row's context must be a FragmentActivity.
        dialog.show((context as FragmentActivity).supportFragmentManager, "replyComment")
    }

    /**
     * Opens the option dialog for the first child comment, with type DELETE when the current user
     * wrote it and REPLY otherwise. It returns false on every path.
     */
    fun onChildOptionClick(): Boolean {
        val model = comment?.childComments?.getOrNull(0) ?: return false
        if (model.isDeleted == 1) {
            return false
        }

        val type = if (ICYApplication.getUser().userId == model.userId) ArticleOptionDialog.Companion.TYPE.DELETE
        else ArticleOptionDialog.Companion.TYPE.REPLY

        val dialog = ArticleOptionDialog.create(
            context,
            type,
            model.commentId,
            model.content,
            model.username,
            model.isDeleted,
            successListener = replyListener
        )

        dialog.show((context as FragmentActivity).supportFragmentManager, "articleOption")

        return false
    }

    /**
     * Works like onReplyClick but targets this comment itself rather than its first child.
     */
    fun onCommentReplyClick() {
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }

        if (comment?.isDeleted == 1) {
            return
        }
        var dialog =
            ArticleReplyDialog.newInstance(
                ArticleReplyDialog.Companion.TYPE.REPLY,
                comment?.commentId!!,
                comment?.username!!,
                replyListener,
                context!!.getString(R.string.format_child_commnet_to, comment!!.username)
            )
        dialog.show((context as FragmentActivity).supportFragmentManager, "replyComment")
    }
    /**
     * Opens the option dialog for this comment, with DELETE for the author and REPLY for anyone
     * else. A deleted comment opens nothing, and every path returns false.
     */
    fun onCommentOptionClick(): Boolean {
        if (comment != null && comment?.isDeleted == 1) {
            return false
        }

        val type = if (ICYApplication.getUser().userId == comment!!.userId) ArticleOptionDialog.Companion.TYPE.DELETE
        else ArticleOptionDialog.Companion.TYPE.REPLY

        val dialog = ArticleOptionDialog.create(
            context,
            type,
            comment!!.commentId,
            comment!!.content,
            comment!!.username,
            comment!!.isDeleted,
            successListener = replyListener
        )

        dialog.show((context as FragmentActivity).supportFragmentManager, "articleOption")

        return false
    }

    /**
     * Opens the child-comment screen for this comment under articleId, then logs an analytics
     * event with a fixed label.
     */
    fun onMoreClick() {
        ChildCommentActivity.start(context, articleId, comment!!.commentId)

        Analytics.INSTANCE.trackArticleClick("更多评论")
    }

    /**
     * The equality check skips notifyChange when the same model is bound again, so an unchanged
     * row is not redrawn.
     */
    override fun setData(model: CommentModel, position: Int) {
        if (this.comment == model) {
            return
        }
        this.comment = model
        notifyChange()
    }
}
