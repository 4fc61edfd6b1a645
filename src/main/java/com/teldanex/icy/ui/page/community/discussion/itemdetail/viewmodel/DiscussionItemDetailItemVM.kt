/*
 * Drives one article item on the discussion detail page: it shows the article's lines of text, its
 * like count and its creation time, and handles the like, comment, more-options and avatar
 * actions. setData stores the article and calls layoutContent, which collapses the content and
 * calls setContentLines; setContentLines measures the text after layout to pick a font size and
 * decide whether the unfold button appears. expandContent later grows the content to the full text
 * height. Likes are updated on screen first, then sent to CommunityApi and undone on error.
 * Results are posted on EventBus as CounterEvent or CommentReplyEvent.
 */
package com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity

import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog
import com.teldanex.icy.ui.page.community.article.model.ChildCommentModel
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import com.teldanex.icy.ui.page.community.discussion.DiscussionDetailActivity
import com.teldanex.icy.ui.page.community.discussion.DiscussionOptionDialog
import com.teldanex.icy.ui.page.community.discussion.itemdetail.DiscussionItemDetailActivity
import com.teldanex.icy.ui.page.community.discussion.itemdetail.model.DiscussionArticle
import com.teldanex.icy.ui.page.community.userpage.UserPageActivity
import com.teldanex.icy.ui.page.login.LoginActivity
import com.transitionseverywhere.ChangeBounds
import com.yourdream.common.utils.StringUtils

import app.databinding.DiscussionItemDetailBinding3
import app.api.ApiObserver
import app.event.CommentReplyEvent
import app.event.CounterEvent
import app.binding.adapters.BindingAdapters
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.community.api.CommunityApi
import app.media.Analytics
import app.media.DateUtils
import app.util.ScreenUtils

import app.transition.TransitionManagerCompat

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.EventBus

// Views of the item layout that DiscussionItemDetailBinding3 has no field for
private val DiscussionItemDetailBinding3.textContentLayout: LinearLayout get() = root.findViewById(R.id.textContentLayout)
/**
 * Each of these properties runs findViewById on the binding root every time it is read, so it
 * returns the same view but is not cached.
 */
private val DiscussionItemDetailBinding3.textLayout: View get() = root.findViewById(R.id.textLayout)
private val DiscussionItemDetailBinding3.unfoldImageView: View get() = root.findViewById(R.id.unfoldImageView)
private val DiscussionItemDetailBinding3.contentBottomCoverView: View get() = root.findViewById(R.id.contentBottomCoverView)
private val DiscussionItemDetailBinding3.collectCountTextView: TextView get() = root.findViewById(R.id.collectCountTextView)

/**
 * 讨论详情页条目的ViewModel
 */
class DiscussionItemDetailItemVM(
    val activity: DiscussionItemDetailActivity,
    private val sourceId: Long,
) : BaseViewModel<DiscussionItemDetailBinding3, DiscussionArticle>() {
    /**
     * ViewModel对应的Model数据
     */
    var article: DiscussionArticle? = null
        // Only setData assigns the article, so every handler below sees the most recently bound
        // instance or null before the first bind.
        private set

    /**
     * 内容区域高度
     */
    val contentHeight: ObservableField<Int> = ObservableField()

    // Returns the same field object, so observers of either name see the same height.
    fun getContentHeightField(): ObservableField<Int> = contentHeight

    /**
     * 评论成功回调
     */
    private var optionResultCallback: ArticleReplyDialog.CommentSuccessImpl =
        object : ArticleReplyDialog.CommentSuccessImpl() {
            // Runs after ArticleReplyDialog reports a successful comment; the posted event carries
            // both comment models under DISCUSSION_VOTE_ADD_COMMENT for other screens to pick up.
            override fun onDiscussionVoteCommentSuccess(
                commentModel: CommentModel?,
                childCommentModel: ChildCommentModel?
            ) {
                EventBus.getDefault().post(
                    CommentReplyEvent(
                        commentModel,
                        childCommentModel,
                        EventID.DISCUSSION_VOTE_ADD_COMMENT
                    )
                )
            }
        }

    /**
     * 点赞按钮文本
     */
    @get:Bindable
    val collectCountText: String
        get() {
            // A missing article counts as 0. For example, 0 gives an empty label, 523 gives "523",
            // and 12345 passes 1.2345 to formatDecimal with one digit and then appends "w".
            val collectCount = article?.collectCount ?: 0
            return if (collectCount < 1) {
                ""
            } else if (collectCount in 1..9999) {
                collectCount.toString()
            } else {
                "${StringUtils.formatDecimal(collectCount / 10000.0, 1)}w"
            }
        }

    /**
     * 获取文本内容与Header,Actions区域的总高度
     *
     * @return 恰好展示内容的高度
     */
    val textContentHeight: Int
        get() {
            // The height is the measured height of the text lines plus the header and actions
            // dimensions, summed as a float and then truncated. It is only meaningful after
            // layout, since an unmeasured layout has height 0.
            return (binding.textContentLayout.height +
                    context.resources.getDimension(R.dimen.discussion_item_detail_header_height) +
                    context.resources.getDimension(R.dimen.discussion_item_detail_actions_height)).toInt()
        }

    /**
     * 创建时间
     */
    val createTimeText: String
        get() {
            val article = this.article ?: return ""
            // isSameDay gets createTime multiplied by 1000 so it can be compared with
            // currentTimeMillis, while the other DateUtils calls get the raw value. A null
            // createTime throws at the first !!.
            val isToday =
                DateUtils.isSameDay(article.createTime!! * 1000L, System.currentTimeMillis())
            val isThisYear = DateUtils.isThisYear(article.createTime!!)
            return if (isToday) {
                DateUtils.getHourFormatDate(article.createTime!!)
            } else if (isThisYear) {
                DateUtils.getSimpleFormatDate(article.createTime!!.toLong())
            } else {
                DateUtils.getYearMonthDayDate(article.createTime!!)
            }
        }

    /**
     * 点赞:切换状态、更新计数并发起请求
     */
    fun onCollectClick() {
        if (article == null) {
            return
        }
        // 未登陆
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }
        // This is an optimistic update, and collected keeps the state from before the click. For
        // example, collected 0 with count 5 becomes isCollected 1 and count 6, plays the
        // animation, and sends 0 to the server.
        val collected = this.article!!.isCollected
        this.article?.isCollected = if (collected == 0) 1 else 0 // 取反
        this.article?.collectCount = this.article!!.collectCount + if (collected != 0) -1 else 1 // 计数增减
        binding.collectCountTextView.text = collectCountText
        if (collected == 0) {
            Analytics.INSTANCE.trackArticleClick("点赞") // 埋点
            binding.likeAnimation.playAnimation()
        } else {
            binding.likeAnimation.cancelAnimation()
            binding.likeAnimation.setProgress(0f)
        }
        // Hands the already-toggled article to the activity before the request finishes.
        activity.onArticleLongClick(article!!)

        // 进行点赞请求
        CommunityApi.collectArticle(
            article!!.articleId,
            collected,
            SuccessModel::class.java
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<SuccessModel?>() {
                // Posts the final state on success: stamp is the article id, countA is the like
                // count, and countB is the 0/1 liked flag.
                override fun onComplete() {
                    super.onComplete()
                    // 通知详情列表或外部的列表发生变化   发生了点赞行为,刷新数据
                    val collectEvent = CounterEvent(EventID.DISCUSSION_REFRESH_EVENT)
                    collectEvent.setStamp(article!!.articleId)
                    collectEvent.setCountA(article!!.collectCount)
                    collectEvent.setCountB(article!!.isCollected)
                    EventBus.getDefault().post(collectEvent)
                }

                // Undoes the optimistic change. isCollected goes back to collected, and the count
                // is reversed; for example, 6 becomes 5 when the click had liked the article. The
                // animation then jumps to 0 or 1 to match.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    // 错误还原状态
                    article?.isCollected = if (collected == 1) 1 else 0
                    article?.collectCount = this@DiscussionItemDetailItemVM.article!!.collectCount - if (collected != 0) -1 else 1
                    binding.likeAnimation.setProgress((if (article?.isCollected == 0) 0f else 1f))
                    binding.collectCountTextView.text = collectCountText
                    activity.onArticleLongClick(article!!)
                }
            })
    }

    /**
     * 进行评论
     */
    fun onCommentClick() {
        // 未登陆
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            // Anonymous users are sent to login. Past this point, article must already be set,
            // because article!! throws otherwise.
            LoginActivity.start(context, true, false)
            return
        }
        // 展示评论Dialog
        ArticleReplyDialog.newInstance(
            type = ArticleReplyDialog.Companion.TYPE.VOTE_DISCUSSION_COMMENT, // 评论类型[来源]
            discussionId = article!!.articleId, // 帖子Id
            targetId = sourceId,
            successListener = optionResultCallback, //事件回调
            hintText = context!!.getString(R.string.discussion_item_detail_comment_hint) // EditText提示语
        ).show(
            (context as FragmentActivity).supportFragmentManager,
            DiscussionItemDetailItemVM::class.java.simpleName
        )
    }

    /**
     * 更多入口
     */
    fun onMoreClick() {
        if (article == null) {
            return
        }
        // 未登陆
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }
        // 举报or删除弹窗
        val optionDialog: DiscussionOptionDialog
        // A user who is not the author gets the report dialog with the content, username and
        // sourceId; the author gets the delete dialog.
        val userId = ICYApplication.getUser().userId
        // 判断是否是本人ID，展示不同弹窗 删除 | 举报
        optionDialog = if (userId != article!!.userId) {
            DiscussionOptionDialog.newInstance(
                DiscussionOptionDialog.Companion.TYPE.REPORT,
                article!!.articleId,
                article?.content ?: "",
                article?.username ?: "",
                true,
                sourceId
            )
        } else {
            DiscussionOptionDialog.newInstance(
                DiscussionOptionDialog.Companion.TYPE.DELETE, article!!.articleId, "", ""
            )
        }
        // The same listener is attached to either dialog type. When the article is present it
        // posts a delete event stamped with its id, and in every case it then closes the activity.
        optionDialog.onCompleteListener = object : DiscussionOptionDialog.OnCompleteListener {
            override fun onComplete() {
                // 删除时触发删除
                if (article != null) {
                    val deleteEvent = CounterEvent(EventID.DISCUSSION_DELETE_EVENT)
                    deleteEvent.setStamp(article!!.articleId)
                    EventBus.getDefault().post(deleteEvent)
                }
                activity.finish()
            }
        }
        optionDialog.show(
            activity.supportFragmentManager,
            DiscussionDetailActivity::class.java.simpleName
        )
    }

    /**
     * 头像点击: 跳转个人详情
     */
    fun onAvatarClick() {
        // Without an article the user id falls back to 0.
        UserPageActivity.launch(article?.userId ?: 0L, context)
    }

    /**
     * 收起内容展示
     */
    fun layoutContent() {
        // Collapses the content to a height scaled from a 375-wide design of 500. For example, a
        // 1080-pixel screen gives 1080 / 375 * 500 = 1440. It then rebuilds the lines, which
        // decides again whether the unfold button is shown.
        binding.unfoldImageView.visibility = View.GONE //展开ToggleView隐藏
        binding.contentBottomCoverView.visibility = binding.unfoldImageView.visibility
        contentHeight.set((ScreenUtils.getScreenWidth() / 375f * 500).toInt())
        setContentLines(binding.textContentLayout, article?.contentSplitList ?: arrayOf())
    }

    /**
     * 展开内容全部
     */
    fun expandContent() {
        binding.unfoldImageView.visibility = View.GONE
        binding.contentBottomCoverView.visibility = binding.unfoldImageView.visibility
        // ChangeBounds animates the change in height inside replyList from the collapsed value to
        // the full textContentHeight.
        TransitionManagerCompat.beginDelayedTransition(binding.replyList, ChangeBounds()) //动画
        contentHeight.set(textContentHeight)
    }

    /**
     * 设置数据
     *
     * @param article 文章数据
     * @param i       索引
     */
    override fun setData(article: DiscussionArticle, i: Int) {
        // 重复数据，只刷新点赞状态和计数
        if (this.article === article) {
            // When the same instance (===) is bound again, only the like progress and count text
            // are refreshed, so the content is not laid out again.
            binding.likeAnimation.setProgress(if (article.isCollected == 0) 0f else 1f)
            binding.collectCountTextView.text = collectCountText
            return
        }
        this.article = article
        layoutContent()
        // notifyChange makes the binding read the @Bindable values, such as collectCountText,
        // again for the new article.
        notifyChange()
        binding.likeAnimation.setProgress(if (article.isCollected == 0) 0f else 1f)
    }

    /**
     * 设置内容详情文案
     * 超过6行时缩小字号
     */
    fun setContentLines(layout: LinearLayout, lines: Array<String>) {
        //set data
        for (i in 0 until Math.max(lines.size, layout.childCount)) {
            // Child TextViews are reused across binds. Missing ones are added, and extra ones are
            // hidden. For example, 3 lines with 5 children hides children 3 and 4, and 5 lines
            // with 2 children adds 3.
            while (i >= layout.childCount) {
                addTextLine(layout)
            }
            val view: View = layout.getChildAt(i)
            if (i >= lines.size) {
                view.visibility = View.GONE
            } else {
                val textView = view as? TextView
                textView?.text = lines[i]
                // Resets to 20sp because an earlier bind may have shrunk the reused view to 15sp.
                textView?.textSize = 20f
                textView?.visibility = View.VISIBLE
            }

        }
        // Posted so the views have been laid out and lineCount reflects wrapped lines. Counting
        // stops adding once 6 is reached, so 6 or more wrapped lines across all lines shrinks
        // every child to 15sp.
        layout.post(object : Runnable {
            override fun run() {
                var count = 0
                for (i in lines.indices) {
                    if (count < 6) {
                        val textView = (binding?.textContentLayout?.getChildAt(i) as? TextView)
                        if (textView != null) {
                            count += textView.lineCount
                        }
                    }
                }
                if (count >= 6) {
                    for (i in 0..binding.textContentLayout.childCount) {
                        val textView = binding?.textContentLayout?.getChildAt(i) as? TextView
                        textView?.textSize = 15f
                    }
                }
                // Posted a second time so the heights are measured after any change in font size.
                binding.textLayout.post {
                    val minHeight: Int = textContentHeight
                    // The photo is made at least as tall as the text content plus header and
                    // actions, and never shorter than textLayout.
                    BindingAdapters.setLayoutHeight(
                        binding.photo,
                        Math.max(
                            minHeight,
                            binding.textLayout.height
                        )
                    )

                    // 内容不足时取消底部约束并展示展开按钮
                    val needToBottom =
                        minHeight > binding.textLayout.height
                    (binding.textContentLayout.layoutParams as? ConstraintLayout.LayoutParams)?.bottomToBottom =
                        if (needToBottom) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
                    // When the content is taller than textLayout, the bottom constraint is removed
                    // so the text can extend past it, and the unfold button and bottom cover are
                    // shown for expandContent.
                    binding.textContentLayout.requestLayout()
                    binding.unfoldImageView.visibility = if (needToBottom) View.VISIBLE else View.GONE
                    binding.contentBottomCoverView.visibility = binding.unfoldImageView.visibility
                }
            }
        })
    }

    /**
     * 添加TextLine
     */
    fun addTextLine(layout: LinearLayout) {
        // Each line starts at 20sp in white, with extra line spacing and a top margin taken from
        // dimension resources, and fills the width of the layout.
        val textView = TextView(context)
        textView.setLineSpacing(context.resources.getDimension(R.dimen.discussion_item_detail_content_line_extra_spacing), 1.0f)
        textView.setTextColor(Color.WHITE)
        textView.textSize = 20f
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = context.resources.getDimension(R.dimen.discussion_item_detail_bottom_height).toInt()
        layout.addView(textView, layoutParams)
    }
}
