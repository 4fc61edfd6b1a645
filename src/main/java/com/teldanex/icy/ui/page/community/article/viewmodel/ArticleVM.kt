/*
 * Backs one article row in a community feed list: setData binds an AbsArticleModel to an
 * ArticleBinding, and the bound layout reads counts, time text and the expand flag from here. User
 * actions such as collecting, commenting, sharing and opening options go through
 * CommunityArticlePresenter, dialogs or CommunityApi. Those actions change the shared model in
 * place and then rebuild the inline comment views or notify data binding. setData must run before
 * any action, because most handlers dereference model with !!.
 */
package com.teldanex.icy.ui.page.community.article.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity

import com.teldanex.icy.BR
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.community.article.ArticleGeneratePostActivity
import com.teldanex.icy.ui.page.community.article.dialog.ArticleOptionDialog
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog.CommentSuccessImpl
import com.teldanex.icy.ui.page.community.article.model.AbsArticleModel
import com.teldanex.icy.ui.page.community.article.model.ChildCommentModel
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import com.teldanex.icy.ui.page.community.comment.ArticleCommentActivity
import com.teldanex.icy.ui.page.community.topic.TopicDetailActivity
import com.teldanex.icy.ui.page.community.userpage.UserPageActivity
import com.teldanex.icy.ui.page.login.LoginActivity
import com.yourdream.common.utils.StringUtils

import app.databinding.ArticleBinding
import app.databinding.TextPairBinding2
import app.binding.adapters.BindingAdapters
import app.api.ApiObserver
import app.community.api.CommunityApi
import app.community.article.adapter.ArticleAdapter
import app.community.article.content.CommentItem
import app.community.article.content.CommunityArticlePresenter
import app.event.IndexCountEvent
import app.media.Analytics
import d.g.a.i0.f.viewmodel.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

/**
 * Holds the row's model and position, and reuses one binding across rows. Comment callbacks from
 * the dialogs and from each inline CommentItem report back here and keep commentCount and
 * commentList in step with what is shown.
 */
@SuppressLint("SetTextI18n")
class ArticleVM(private val articleViewModel: CommunityArticlePresenter, private val articleId: Long, val adapter: ArticleAdapter) : BaseViewModel<ArticleBinding, AbsArticleModel>() {
    /**
     * Written only by setData, so it is the position of the model that was last bound.
     */
    var position: Int = 0
        private set
    var model: AbsArticleModel? = null
        private set
    /**
     * True only when the collapsed text is cut off and an expand control should show.
     * checkContentEllipsis sets it and expandContent clears it.
     */
    val contentExpanded = ObservableBoolean(false)

    /**
     * An empty string hides the count for zero. Counts of 10000 or more are scaled: 12345 becomes
     * 1.2345, which goes to StringUtils.formatDecimal with 1, and a w is appended.
     */
    @Bindable
    fun getCollectText(): String {
        val collectCount = model?.collectCount ?: 0
        return when {
            collectCount < 1 -> ""
            collectCount in 1..9999 -> collectCount.toString()
            else -> StringUtils.formatDecimal(collectCount / 10000.0, 1) + "w"
        }
    }

    /**
     * Uses the same thresholds and scaling as getCollectText, applied to commentCount.
     */
    @Bindable
    fun getCommentText(): String {
        val commentCount = model?.commentCount ?: 0
        return when {
            commentCount < 1 -> ""
            commentCount in 1..9999 -> commentCount.toString()
            else -> StringUtils.formatDecimal(commentCount / 10000.0, 1) + "w"
        }
    }

    fun getTimeText(): String {
        return model?.let { formatTime(it.timestamp) } ?: ""
    }

    /**
     * Articles of type 3 go to poster generation. Every other type opens the presenter's share
     * dialog, which needs model to be non-null.
     */
    fun share() {
        if (model != null && model!!.articleType == 3) {
            shareToPost()
        } else {
            articleViewModel.shareInfo = model?.shareInfo
            articleViewModel.openShareDialog(context as Activity, model!!.articleType, model?.username, model?.avatar)
            Analytics.INSTANCE.trackArticleClick("动态分享")
        }
    }

    /**
     * Copies title, author, job tag, timestamp and background colour into the presenter's
     * shareInfo before starting the poster screen. The start call fails with !! if the model has
     * no shareInfo.
     */
    fun shareToPost() {
        articleViewModel.shareInfo = model?.shareInfo
        articleViewModel.shareInfo?.let {
            it.title = model?.title
            it.username = model?.username ?: ""
            it.jobTag = model?.jobTag ?: ""
            it.time = model?.timestamp ?: 0
            it.backgroundColor = model?.backgroundColor ?: ""
        }
        ArticleGeneratePostActivity.start(context, articleViewModel.shareInfo!!)
        Analytics.INSTANCE.trackArticleClick("动态分享")
    }

    fun openTopic() {
        TopicDetailActivity.launch(context, model?.topicId)
    }

    /**
     * Removes the ten-line cap that checkContentEllipsis set, then hides the expand control.
     */
    fun expandContent() {
        binding.contentTextView.setMaxLines(Int.MAX_VALUE)
        contentExpanded.set(false)
    }

    /**
     * Updates the UI optimistically before the request. Anonymous users are sent to login instead.
     * b keeps the state from before the toggle and is what collectArticle receives.
     */
    fun toggleCollect() {
        if (model == null) {
            return
        }
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }
        val b = model!!.isCollected
        if (model != null) {
            model!!.isCollected = if (b == 0) 1 else 0
        }
        if (model != null) {
            // A previous state of 0 adds one to the count, and any other value subtracts one.
            model!!.collectCount = model!!.collectCount + if (b != 0) -1 else 1
        }
        notifyPropertyChanged(BR.collectText)
        // Newly collected rows play the animation. Uncollected rows stop it and reset it to frame
        // 0.
        if (b == 0) {
            Analytics.INSTANCE.trackArticleClick("点赞")
            binding.animation.playAnimation()
        } else {
            binding.animation.cancelAnimation()
            binding.animation.setProgress(0f)
        }
        CommunityApi.collectArticle(model!!.articleId, b, SuccessModel::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ApiObserver<SuccessModel>() {
            // Rolls back the optimistic change: isCollected returns to b when b is 0 or 1, and the
            // count change is undone.
            override fun onError(e: Throwable) {
                super.onError(e)
                if (model != null) {
                    model!!.isCollected = if (b == 1) 1 else 0
                }
                if (model != null) {
                    model!!.collectCount = model!!.collectCount - if (b != 0) -1 else 1
                }
                notifyPropertyChanged(BR.collectText)
            }

            override fun onNext(t: SuccessModel) {
                super.onNext(t)
                // Broadcasts the new state (1 when b was 0) with the updated count, so other
                // screens showing this article can sync.
                EventBus.getDefault().post(IndexCountEvent(EventID.ARTICLE_COLLECT_SUCCESS, model!!.articleId, if (b == 0) 1 else 0, model!!.collectCount))
            }
        })
    }

    /**
     * Shared by the comment dialog and the option dialog. A new top-level comment goes to the head
     * of commentList, so it shows among the first five inline.
     */
    val commentSuccessListener: CommentSuccessImpl = object : CommentSuccessImpl() {
        override fun onCommentSuccess(comment: CommentModel, childComment: ChildCommentModel) {
            if (binding == null) {
                return
            }
            model!!.commentCount = model!!.commentCount + 1
            if (model != null && model!!.commentList != null) {
                model!!.commentList!!.add(0, comment)
            }
            initCommentLayout()
            notifyPropertyChanged(BR.commentText)
        }
    }

    fun openCommentDialog() {
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }
        Analytics.INSTANCE.trackArticleClick("添加评论")
        val articleId = model!!.articleId
        // The cast requires the context to be a FragmentActivity so the dialog can use its
        // fragment manager.
        ArticleReplyDialog.newInstance(ArticleReplyDialog.Companion.TYPE.COMMENT, articleId, commentSuccessListener, context!!.getString(R.string.article_dialog_comment_hint)).show((context as FragmentActivity).supportFragmentManager, "articleComment")
    }

    fun openCommentList() {
        ArticleCommentActivity.start(context, model!!.articleId)
    }

    fun openOptionDialog() {
        Analytics.INSTANCE.trackArticleClick("更多点击")
        // The author of the article gets the DELETE option type, and every other user gets
        // COMMENT.
        ArticleOptionDialog.createForTopic(context, if (ICYApplication.getUser().userId == model!!.userId) ArticleOptionDialog.Companion.TYPE.DELETE else ArticleOptionDialog.Companion.TYPE.COMMENT, model!!.articleId, model!!.avatar, model!!.jobTag,
                model!!.username, model!!.topicName, 0, commentSuccessListener, model!!.sourceLink, model!!.sourceIcon, model!!.topicId).show((context as FragmentActivity).supportFragmentManager, "articleOption")
    }

    fun openUserPage() {
        UserPageActivity.launch(model!!.userId, context)
        Analytics.INSTANCE.trackArticleClick("头像")
    }

    /**
     * Rebinding the same instance does nothing unless needRefresh is set, which avoids rebuilding
     * comment views while scrolling. model must be assigned before initCommentLayout and
     * checkContentEllipsis, because both read it.
     */
    override fun setData(model: AbsArticleModel, position: Int) {
        if (this.model === model && !model.needRefresh) {
            return
        }
        this.model = model
        this.position = position
        model.needRefresh = false
        initCommentLayout()
        checkContentEllipsis()
        notifyChange()
        // Jumps the animation straight to its end state, so a reused row never shows the previous
        // article's collect animation.
        binding.animation.setProgress(if (model.isCollected == 0) 0f else 1f)
    }

    /**
     * Rebuilds the comment area from scratch on each call, showing at most the first five
     * comments. Each comment gets its own CommentItem, whose callback edits the shared model and
     * calls this method again to redraw.
     */
    fun initCommentLayout() {
        binding?.commentLayout?.removeAllViews()
        binding.commentLayout.visibility = View.GONE
        /**
         * 显示评论
         */
        model?.commentList?.forEachIndexed { index, commentModel ->
            if (index < 5) {
                binding.commentLayout.visibility = View.VISIBLE
                val child = DataBindingUtil.inflate<TextPairBinding2>(LayoutInflater.from(context), R.layout.text_pair_2, binding.commentLayout, false)
                val commentItem = CommentItem(model!!.articleId, object : CommentSuccessImpl() {
                    override fun onCommentSuccess(comment: CommentModel, childComment: ChildCommentModel) {
                        if (binding == null) {
                            return
                        }
                        // hasMoreChildComments becomes 1 only if the comment already had replies.
                        // For the first reply it keeps its old value.
                        commentModel.hasMoreChildComments = if (commentModel.childComments.size < 1) commentModel.hasMoreChildComments else 1
                        commentModel.childComments.add(0, childComment)
                        initCommentLayout()
                    }

                    override fun onCommentDeleted(commentId: Long) {
                        super.onCommentDeleted(commentId)
                        // A deleted top-level comment is only marked. It leaves commentList only
                        // when it has no replies, so a thread with replies stays visible.
                        if (commentModel.commentId == commentId) { //评论
                            commentModel.isDeleted = 1
                            if (commentModel.childComments.isEmpty()) {
                                model?.commentList?.removeAt(index)
                            }
                            model!!.commentCount = model!!.commentCount - 1
                            notifyPropertyChanged(BR.commentText)
                            initCommentLayout()
                        } else { //子评论
                            // The return exits onCommentDeleted at the first match, so iteration
                            // stops right after removeAt changes the list.
                            commentModel.childComments.forEachIndexed { i, childCommentModel ->
                                if (childCommentModel.commentId == commentId) {
                                    model!!.commentCount = model!!.commentCount - 1
                                    notifyPropertyChanged(BR.commentText)
                                    commentModel.childComments.removeAt(i)
                                    commentModel.hasMoreChildComments = if (commentModel.childComments.size < 1) 0 else 1
                                    initCommentLayout()
                                    return
                                }
                            }
                        }
                    }
                })
                commentItem.context = context
                child.setVariable(BR.item, commentItem)
                commentItem.setData(commentModel, index)
                val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin = context.resources.getDimension(R.dimen.dp_16).toInt()
                binding.commentLayout.addView(child.root, params)
                child.root.isClickable = true
            }
        }
        // The footer shows only when the total is above five and some comments are loaded. For
        // example, commentCount 8 with 3 loaded shows three comments and a link to all 8.
        if (model != null && model!!.commentList != null && !model!!.commentList!!.isEmpty() && model!!.commentCount > 5) {
            val textView = TextView(context)
            textView.textSize = 14f
            textView.text = context.getString(R.string.article_all_comments, model!!.commentCount)
            textView.setTextColor(ContextCompat.getColor(context, R.color.C1A6CD4))
            textView.setPadding(context.resources.getDimension(R.dimen.dp_17).toInt(), context.resources.getDimension(R.dimen.dp_16).toInt(), 0, context.resources.getDimension(R.dimen.dp_12).toInt())
            binding.commentLayout.addView(textView)
            BindingAdapters.setOnClickJump(textView, object : View.OnClickListener {
                override fun onClick(v: View) {
                    ArticleCommentActivity.start(context, model!!.articleId)
                    Analytics.INSTANCE.trackArticleClick("更多评论")
                }
            })
        }
    }

    /**
     * second is an epoch time in seconds. An age of 7200 s gives 7200 / 3600 = 2 hours. Ages over
     * 30 days (2592000 s) give an empty string, and future timestamps fall into the first branch.
     */
    fun formatTime(second: Int): String {
        val current = System.currentTimeMillis() / 1000 - second
        return if (current <= 120) { //2分钟内显示刚刚
            "刚刚"
        } else if (current <= 3600) { //1小时内显示显示分钟 x分钟前
            (current / 60).toString() + "分钟前"
        } else if (current <= 86400) { //24小时内按小时显示 x小时前
            (current / 3600).toString() + "小时前"
        } else if (current <= 86400 * 30) { //1个月内 显示天数 x天前
            (current / 86400).toString() + "天前"
        } else {
            ""
        }
    }

    /**
     * Caps the text at ten lines, then waits for layout through post. It checks whether the last
     * laid-out line is ellipsized, which decides whether content of any type except 3 needs an
     * expand control.
     */
    fun checkContentEllipsis() {
        binding.contentTextView.setMaxLines(10)
        binding.contentTextView.post {
            if (binding?.contentTextView?.layout != null) {
                contentExpanded.set(!TextUtils.isEmpty(model?.content) && (model?.articleType == null || model?.articleType != 3) && binding.contentTextView.layout.getEllipsisCount(binding.contentTextView.layout.lineCount - 1) > 0)
            }
        }
    }
}
