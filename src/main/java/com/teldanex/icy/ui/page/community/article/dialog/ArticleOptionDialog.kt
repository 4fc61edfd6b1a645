/*
 * Shows a bottom panel of actions for an article or a comment: reply, comment, report, delete,
 * open a link or pick a topic. A caller builds it with `create` for a comment or `createForTopic`
 * for an article. Either factory fills the private fields through setters before the dialog is
 * shown. Data binding exposes the dialog itself to the layout, so the layout can reach its getters
 * and action methods. Deleting calls `CommunityApi`, posts an EventBus event, tells
 * `successListener` and slides the panel out, which dismisses the dialog; the other actions
 * dismiss right away and open another dialog or screen.
 */
package com.teldanex.icy.ui.page.community.article.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.api.ApiObserver
import app.databinding.ArticleOptionDialogBinding
import app.event.TimedTextEvent
import app.media.DeepLinkRouter
import app.community.api.CommunityApi
import app.ui.article.model.copy.ArticleListBuilder
import dialog.queue.DismissCallback
import app.util.ScreenUtils
import com.teldanex.icy.BR
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.community.search.TopicSearchActivity
import com.teldanex.icy.ui.page.dialog.BaseDialogStub
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.util.UIUtils
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.AnimatorListenerAdapter
import com.nineoldandroids.animation.AnimatorSet
import com.nineoldandroids.animation.ObjectAnimator

/**
 * 说明: 文章底部的 弹窗
 */
class ArticleOptionDialog : BaseDialogStub() {

    /**
     * Stays null until `initRootView` inflates the layout; the `!!` uses there rely on inflation
     * having just run.
     */
    var binding: ArticleOptionDialogBinding? = null
    private var title: String = ""
    private var articleId: Long = 0L
    private var commentId: Long = 0L
    private var topicId: Long = 0L
    private var username: String = ""
    private var anonymous: Boolean = false
    private var permission: Int = 0
    /**
     * Decides which title the factories build and gates `performDelete`, which does nothing unless
     * this is `DELETE`.
     */
    private var type = TYPE.COMMENT
    private var articleTitle: String = ""
    private var content = ""
    private var topicName: String = ""
    private var link: String? = ""
    /**
     * Gets the delete results and is also handed to the reply dialogs, so replies report back to
     * the same listener.
     */
    private var successListener: ArticleReplyDialog.CommentSuccessImpl? = null
    private var sourceIcon: String? = ""
    /**
     * Passed to `ArticleListBuilder.isHighlightType`, which selects the vote-discussion delete
     * callback and reply type; the default of 1 is used whenever a factory is not given a
     * category.
     */
    private var category: Int = 1

    fun getArticleId(): Long {
        return articleId
    }

    fun getCommentId(): Long {
        return commentId
    }

    fun getTitle(): String {
        return title
    }

    fun isAnonymous(): Boolean {
        return anonymous
    }

    fun getSourceIcon(): String? {
        return sourceIcon
    }

    /**
     * The three type predicates can be read by the layout through the binding variable, just like
     * the getters above.
     */
    fun isCommentType(): Boolean {
        return type == TYPE.COMMENT
    }

    fun isDeleteType(): Boolean {
        return type == TYPE.DELETE
    }

    fun isReplyType(): Boolean {
        return type == TYPE.REPLY
    }

    /**
     * 执行删除操作
     */
    fun performDeleteAction() {
        performDelete()
    }

    /**
     * 关闭弹窗
     */
    fun closeWithAnimation() {
        // Goes through `startAnimOut`, so the dismissal waits for the 150 ms slide-out to end.
        startAnimOut()
    }

    override fun initRootView() {
        // The layout is inflated with no parent and is not attached; the base class uses the
        // `rootLayout` view stored in `mRootView`.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)
        // Binding the dialog as `dialog` lets layout expressions read the fields the factory
        // already set; `notifyChange` then refreshes those expressions once.
        binding!!.setVariable(BR.dialog, this)
        binding!!.notifyChange()
        mRootView = binding!!.rootLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Moves the panel a full screen height down, so it stays out of sight until `startAnimIn`
        // slides it up.
        com.nineoldandroids.view.ViewHelper.setTranslationY(mMainPanel, ScreenUtils.getScreenHeight().toFloat())
        com.nineoldandroids.view.ViewHelper.setAlpha(mMainPanel, 1f)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayout(): Int {
        return R.layout.article_option_dialog
    }

    override fun initView(view: View?) {
    }

    //弹起弹窗
    override fun startAnimIn() {
        // Fades the background alpha from 0 to 153 (0.6 of 255) while the panel slides from its
        // own height to 0, both over 150 ms.
        val oa1 = getAlphaBackgroundAnimator(mBackground, 0, 153)
        val oa2 = ObjectAnimator.ofFloat(mMainPanel, "translationY", mMainPanel!!.height.toFloat(), 0f)

        val animSet = AnimatorSet()
        animSet.playTogether(oa1, oa2)
        animSet.setDuration(150)
        animSet.start()
        animSet.addListener(EmptyAnimatorListener())
    }

    //关闭弹窗
    override fun startAnimOut() {
        // Reverses the opening animation; the dismissal happens only in `onAnimationEnd`, and only
        // while `fragmentManager` is non-null, so a detached dialog is not dismissed twice.
        val oa1 = getAlphaBackgroundAnimator(mBackground, 153, 0)
        val oa2 = ObjectAnimator.ofFloat(mMainPanel, "translationY", 0f, mMainPanel!!.height.toFloat())

        val animSet = AnimatorSet()
        animSet.playTogether(oa2, oa1)
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (fragmentManager != null) dismissAllowingStateLoss()
            }
        })
        animSet.setDuration(150)
        animSet.start()
    }

    //删除 评论 or 文章
    fun performDelete() {
        if (type != TYPE.DELETE) {
            return
        }

        // `commentId` is checked first, so a dialog from `create` deletes a comment and one from
        // `createForTopic` (`commentId` stays 0) deletes the article. If both ids are 0, nothing
        // is sent.
        if (commentId > 0) {
            CommunityApi.deleteComment(commentId, category,SuccessModel::class.java)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(object : ApiObserver<SuccessModel>() {
                        override fun onNext(result: SuccessModel) {
                            super.onNext(result)
                            UIUtils.showToast(context?.getString(R.string.delete_success_tip))
                            // Other screens learn of the deletion through this EventBus event,
                            // which carries the comment id.
                            org.greenrobot.eventbus.EventBus.getDefault().post(TimedTextEvent(EventID.COMMENT_DELETE_SUCCESS, getCommentId(), ""))
                            //投票留言的删除回调
                            if (ArticleListBuilder.isHighlightType(getCategory())) {
                                successListener?.onDiscussionVoteDeleteSuccess(isAnonymous(), getCommentId())
                            } else {
                                successListener?.onCommentDeleted(getCommentId())
                            }
                            // Only this success path closes the panel; the subscriber defines no
                            // other handler that closes it.
                            startAnimOut()
                        }
                    })

        } else if (articleId > 0) {
            CommunityApi.deleteArticle(articleId, SuccessModel::class.java)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(object : ApiObserver<SuccessModel>() {
                        override fun onNext(result: SuccessModel) {
                            super.onNext(result)
                            UIUtils.showToast(context?.getString(R.string.delete_success_tip))
                            org.greenrobot.eventbus.EventBus.getDefault().post(TimedTextEvent(EventID.ARTICLE_DELETE_SUCCESS, getArticleId(), ""))
                            startAnimOut()
                        }
                    })
        }
    }

    //复制链接
    fun copyLink() {
        // The dialog is dismissed before routing, so the link opens with the panel already gone.
        dismiss()
        DeepLinkRouter.openUri(link, context)
    }

    //举报
    fun openReportDialog() {
        dismiss()
        // Permission 1 blocks reporting and shows the `phone_hint` toast; the dialog has already
        // been dismissed either way.
        if (permission == 1) {
            UIUtils.showToast(context?.getString(R.string.phone_hint))
            return
        }
        // A comment report sends the comment text and category; an article report sends the
        // article title and topic name instead.
        if (commentId > 0) {
            val commentDialog = ArticleReportDialog.create(ArticleReportDialog.Companion.TYPE.COMMENT, commentId, content, username,category)
            // The cast assumes the hosting context is a `FragmentActivity`; any other context
            // would throw `ClassCastException`.
            commentDialog.show((context as FragmentActivity).supportFragmentManager, "reportComment")
        } else if (articleId > 0) {
            val articleDialog = ArticleReportDialog.createWithAvatar(ArticleReportDialog.Companion.TYPE.ARTICLE, articleId,articleTitle, username, topicName)
            articleDialog.show((context as FragmentActivity).supportFragmentManager, "reportArticle")
        }
    }

    //打开评论弹窗
    fun openCommentDialog() {
        dismiss()
        // Anonymous users are sent to login before the permission check, so they never see the
        // `phone_hint` toast.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(activity, true, false)
            return
        }

        if (permission == 1) {
            UIUtils.showToast(context?.getString(R.string.phone_hint))
            return
        }

        // A top-level comment on the article; the hint text comes from a string resource.
        val commentDialog: BaseDialogStub = ArticleReplyDialog.newInstance(ArticleReplyDialog.Companion.TYPE.COMMENT,
                articleId,successListener, context!!.getString(R.string.article_dialog_comment_hint))

        commentDialog.show((context as FragmentActivity).supportFragmentManager, "articleComment")
    }

    //打开回复弹窗
    fun openReplyDialog() {
        dismiss()
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }
        if (permission == 1) {
            UIUtils.showToast(context?.getString(R.string.phone_hint))
            return
        }

        // A highlight category uses the vote-discussion reply type, which needs both `articleId`
        // and `commentId`. Other categories reply by `commentId` alone with a null listener.
        if (ArticleListBuilder.isHighlightType(category)) {
            //回复留言
            val commentDialog: BaseDialogStub = ArticleReplyDialog.newInstance(ArticleReplyDialog.Companion.TYPE.VOTE_DISCUSSION_COMMENT_REPLY,
                    articleId, commentId, 0, username,successListener, context!!.getString(R.string.article_dialog_reply_hint, username))
            commentDialog.show((context as FragmentActivity).supportFragmentManager, "replyComment")
        } else {
            val commentDialog: BaseDialogStub = ArticleReplyDialog.newInstance(ArticleReplyDialog.Companion.TYPE.REPLY,
                    commentId, username, null, context!!.getString(R.string.article_dialog_reply_hint, username))
            commentDialog.show((context as FragmentActivity).supportFragmentManager, "replyComment")
        }
    }

    //打开艾特专题列表
    fun openTopicSearch() {
        // The topic picker opens first, and the dialog is dismissed 300 ms later through a post on
        // the root view. The `fragmentManager` check skips the dismissal if the dialog was
        // detached by then.
        TopicSearchActivity.start(activity, true, 43,
                articleId, topicId, 0,true)
        mRootView?.postDelayed({ if (fragmentManager != null) dismissAllowingStateLoss() }, 300)

    }

    fun setSourceIcon(sourceIcon: String?) {
        this.sourceIcon = sourceIcon
    }

    fun setAnonymous(anonymous: Boolean) {
        this.anonymous = anonymous
    }

    fun setLink(link: String?) {
        this.link = link
    }

    fun setType(type: TYPE) {
        this.type = type
    }

    fun setArticleTitle(articleTitle: String) {
        this.articleTitle = articleTitle
    }

    fun setTopicName(topicName: String) {
        this.topicName = topicName
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setTopicId(topicId: Long) {
        this.topicId = topicId
    }

    fun setArticleId(articleId: Long) {
        this.articleId = articleId
    }

    fun setUsername(username: String) {
        this.username = username
    }

    fun setPermission(permission: Int) {
        this.permission = permission
    }

    fun getCategory(): Int {
        return category
    }

    fun setCategory(category: Int) {
        this.category = category
    }

    fun setCommentId(commentId: Long) {
        this.commentId = commentId
    }

    fun setContent(content: String) {
        this.content = content
    }

    /**
     * Does nothing when the opening animation ends; `startAnimIn` attaches it after calling
     * `start`.
     */
    private class EmptyAnimatorListener : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
        }
    }

    companion object {

        init {
            object : DismissCallback {
                override fun onDismiss() {
                }
            }
        }

        /**
         * Builds the comment-level dialog, keeping `itemId` as `commentId`, so delete and report
         * act on the comment. For `REPLY`, the title joins username and content with a full-width
         * colon: username "user1" and content "hi" give "user1：hi". `DELETE` uses a string
         * resource, and `COMMENT` gets an empty title. Null content and username become "", and a
         * null permission becomes 0.
         */
        fun create(context: Context, type: TYPE, itemId: Long = 0L, content: String? = "",
                   username: String? = "", permission_: Int?, category: Int = 1,
                   anonymous: Boolean = false,successListener: ArticleReplyDialog.CommentSuccessImpl?=null): ArticleOptionDialog {
            val dialog = ArticleOptionDialog()
            val mTitle = when (type) {
                TYPE.DELETE -> context.getString(R.string.article_report_delete_comment)
                TYPE.REPLY -> "${username}：${content}"
                else -> ""
            }
            dialog.setTitle(mTitle)
            dialog.setType(type)
            dialog.setCommentId(itemId)
            dialog.setContent(content ?: "")
            dialog.setUsername(username ?: "")
            dialog.setPermission(permission_ ?: 0)
            dialog.successListener = successListener
            dialog.setCategory(category)
            dialog.setAnonymous(anonymous)
            return dialog
        }

        /**
         * Builds the article-level dialog: `commentId` stays 0, so delete and report take the
         * article branches, and `category` keeps its default of 1. `hintName` is stored as the
         * username. `content` appears only in the `COMMENT` title, since `setHint` keeps nothing.
         * A null `topicId` becomes 0.
         */
        fun createForTopic(context: Context, type: TYPE, articleId: Long, articleTitle: String?,
                           topicName: String?, hintName: String?, content: String?,
                           permission: Int?, successListener: ArticleReplyDialog.CommentSuccessImpl?,
                           link: String?, sourceIcon: String, topicId: Long?): ArticleOptionDialog {
            val dialog: ArticleOptionDialog = ArticleOptionDialog()
            val mTitle = when (type) {
                TYPE.COMMENT -> context.getString(R.string.article_report_title_msg, hintName, content)
                TYPE.DELETE -> context.getString(R.string.article_report_delete_msg)
                else -> ""
            }
            dialog.setTitle(mTitle)
            dialog.setType(type)
            dialog.setArticleId(articleId)
            dialog.setArticleTitle(articleTitle ?: "")
            dialog.setTopicName(topicName ?: "")
            dialog.setUsername(hintName ?: "")
            dialog.setHint(content ?: "")
            dialog.setTopicId(topicId ?: 0)
            dialog.setPermission(permission ?: 0)
            dialog.successListener = successListener
            dialog.setSourceIcon(sourceIcon)
            dialog.setLink(link)
            return dialog
        }

        /**
         * `COMMENT` is also the default type of a new dialog.
         */
        enum class TYPE {
            COMMENT,
            DELETE,
            REPLY
        }
    }

    // 传入的内容不做保存
    fun setHint(hint:String){

    }
}
