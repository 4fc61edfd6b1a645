/*
 * Shows a bottom-panel dialog where the user picks one of eight reasons and reports a comment, an
 * article or a discussion comment. The companion's factory methods fill the target fields before
 * the dialog is shown. initRootView inflates the binding, and the icon and text lists that depend
 * on it can only be used after that. A tap on a reason goes through toggleIconSelection, which
 * keeps selectedPosition and the observable button color in step. submitReport then sends the
 * chosen reason's text through CommunityApi, and a successful response shows a toast and runs the
 * slide-out animation, whose end dismisses the dialog.
 */
package com.teldanex.icy.ui.page.community.article.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import app.databinding.BaseArticleReportDialogBinding
import app.api.ApiObserver
import app.community.api.CommunityApi
import dialog.queue.DismissCallback
import app.util.ScreenUtils
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.ui.page.dialog.BaseDialogStub
import com.teldanex.icy.util.UIUtils
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.AnimatorListenerAdapter
import com.nineoldandroids.animation.AnimatorSet
import com.nineoldandroids.animation.ObjectAnimator

/**
 * 举报或删除社区文章的弹框
 */
class ArticleReportDialog : BaseDialogStub() {
    /**
     * Set only by initRootView, so every binding!! below throws if it is read before inflation.
     */
    var binding: BaseArticleReportDialogBinding? = null
        private set
    /**
     * Target id for COMMENT and DISCUSSION_COMMENT reports, while articleId serves ARTICLE
     * reports.
     */
    var commentId: Long = 0L
    var articleId: Long = 0L

    /**
     * Index i holds the icon for reason i+1, and the order must match selectTextList so that one
     * selectedPosition picks both the icon and its reason text.
     */
    val selectIconList: ArrayList<ImageView> by lazy { arrayListOf(binding!!.iconView1, binding!!.iconView2, binding!!.iconView3, binding!!.iconView4, binding!!.iconView5, binding!!.iconView6, binding!!.iconView7, binding!!.iconView8) }

    val selectTextList: ArrayList<TextView> by lazy { arrayListOf(binding!!.textView1, binding!!.textView2, binding!!.textView3, binding!!.textView4, binding!!.textView5, binding!!.textView6, binding!!.textView7, binding!!.textView8) }

    /**
     * Zero-based index into both lists, or -1 when no reason is selected; submitReport does
     * nothing while it is -1.
     */
    private var selectedPosition = -1

    var commentContent: String = ""
    var username: String = ""

    //举报对象的类型
    var type = TYPE.COMMENT

    //文章相关字段
    var articleAvatar = ""
    var articleJobTag = ""
    /**
     * Sent only with COMMENT reports; create defaults it to 1 and createWithAvatar leaves it at 1.
     */
    var reasonId: Int = 1

    /**
     * Starts with the unselected color and is switched by toggleIconSelection; it is read lazily,
     * so the context must be attached on first access.
     */
    val buttonBackground: ObservableInt by lazy { ObservableInt(ContextCompat.getColor(context!!, R.color.resubmitTextColor)) }

    /**
     * 生成内容的文本
     */
    fun buildContentSpan(): CharSequence {
        val spanContent = SpannableStringBuilder()
        spanContent.append(username + "：")
        // Only the username and the full-width colon are bold, because the span's end is exclusive
        // and the appended comment text does not extend it; with username Ann the bold range is 0
        // to 4.
        spanContent.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, spanContent.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spanContent.append(commentContent)
        return spanContent
    }

    /**
     * 生成举报头部的文本内容
     */
    fun buildReportHeader(): CharSequence {
        val spanHeader = SpannableStringBuilder()
        val color = ContextCompat.getColor(context!!, R.color.color_0067)
        // The report word is padded with a space on each side, so with a report string of Report
        // this part spans 0 to 8 and the username starts at index 8.
        spanHeader.append(" ${context!!.getString(R.string.report)} ")
        var startStartIndex = spanHeader.length
        // Inclusive at both ends, so later appends at its end grow this span too and the whole
        // header ends up in the same color.
        spanHeader.setSpan(
            ForegroundColorSpan(color), 0,
            spanHeader.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        spanHeader.append(username)
        spanHeader.setSpan(
            ForegroundColorSpan(color), startStartIndex,
            spanHeader.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Only the username range is bold, and the type suffix appended next begins after it.
        spanHeader.setSpan(StyleSpan(android.graphics.Typeface.BOLD), startStartIndex, spanHeader.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        startStartIndex = spanHeader.length
        // DELETE matches no branch, so its header is the report word and the username with no
        // suffix.
        when (type) {
            TYPE.COMMENT -> {
                spanHeader.append(context!!.getString(R.string.the_comment))
            }
            TYPE.ARTICLE -> {
                spanHeader.append(context!!.getString(R.string.the_article_author))
            }
            TYPE.DISCUSSION_COMMENT -> {
                spanHeader.append(context!!.getString(R.string.discussion_the_comment))
            }
            else -> {
            }
        }

        spanHeader.setSpan(
            ForegroundColorSpan(color), startStartIndex,
            spanHeader.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spanHeader
    }

    /**
     * 提交举报内容
     */
    fun submitReport() {
        // No reason is chosen, so nothing is sent.
        if (selectedPosition < 0) {
            return
        }

        // The visible label of the chosen reason is what the request carries as the complaint
        // text.
        val selectText = selectTextList[selectedPosition].text.toString()

        when (type) {
            TYPE.COMMENT -> {
                // Each branch subscribes on the IO scheduler and handles the result on the main
                // thread, because the toast and the animation touch views; only onNext is
                // overridden, so failures get whatever ApiObserver does by default.
                CommunityApi.complainComment(commentId, selectText, reasonId, SuccessModel::class.java)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(object : ApiObserver<SuccessModel>() {
                            override fun onNext(t: SuccessModel) {
                                super.onNext(t)
                                UIUtils.showToast(context?.getString(R.string.report_success))
                                // Closing comes from the exit animation's end listener, not from a
                                // direct dismiss.
                                startAnimOut()
                            }
                        })
            }
            TYPE.ARTICLE -> {
                CommunityApi.complainArticle(articleId, selectText, SuccessModel::class.java)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(object : ApiObserver<SuccessModel>() {
                            override fun onNext(t: SuccessModel) {
                                super.onNext(t)
                                UIUtils.showToast(context?.getString(R.string.report_success))
                                startAnimOut()
                            }
                        })
            }
            TYPE.DISCUSSION_COMMENT -> {
                CommunityApi.complainArticle(commentId, selectText, SuccessModel::class.java)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(object : ApiObserver<SuccessModel>() {
                            override fun onNext(t: SuccessModel) {
                                super.onNext(t)
                                UIUtils.showToast(context?.getString(R.string.report_success))
                                startAnimOut()
                            }
                        })
            }
            else -> {
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.article_report_dialog
    }

    override fun initView(rootView: View) {
    }

    override fun initRootView() {
        val inflater = LayoutInflater.from(context)

        // Must run before any access to selectIconList, selectTextList or other binding-derived
        // views.
        binding = DataBindingUtil.inflate(inflater, getLayout(), null, false)
        // data binding variable id for this dialog
        binding!!.setVariable(37, this)
        binding!!.notifyChange()

        mRootView = binding!!.root as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Parks the panel one screen height below its place, so it stays hidden until startAnimIn
        // slides it up.
        com.nineoldandroids.view.ViewHelper.setTranslationY(mMainPanel, ScreenUtils.getScreenHeight().toFloat())
        com.nineoldandroids.view.ViewHelper.setAlpha(mMainPanel, 1.0f)
    }

    override fun startAnimIn() {
        // Dims the background from 0 to 153 while the panel rises from its own height to 0, both
        // over 150 ms.
        val animAlpha = getAlphaBackgroundAnimator(mBackground, 0, 153)
        val animTranslationY = ObjectAnimator.ofFloat(mMainPanel, "translationY", mMainPanel!!.height.toFloat(), 0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animAlpha, animTranslationY)
        animatorSet.setDuration(150L)
        animatorSet.start()
    }

    override fun startAnimOut() {
        // Mirrors startAnimIn over 300 ms, with the background going from 153 to 0 and the panel
        // moving down by its height.
        val animAlpha = getAlphaBackgroundAnimator(mBackground, 153, 0)
        val animTranslationY = ObjectAnimator.ofFloat(mMainPanel, "translationY", 0f, mMainPanel!!.height.toFloat())
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animTranslationY, animAlpha)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Dismisses without throwing if the host has already saved its state when the
                // animation ends.
                dismissAllowingStateLoss()
            }
        })
        animatorSet.setDuration(300L)
        animatorSet.start()
    }

    fun setDismissListener(lClick: DismissCallback) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 切换指定位置的选中
     */
    fun toggleIconSelection(positon: Int) {
        // Callers pass a one-based slot from 1 to 8, so 3 selects index 2, while 0 or 9 would
        // throw from the list lookup.
        val position = positon - 1
        //处于激活状态，需要取消
        if (selectIconList[position].isSelected) {
            selectIconList[position].isSelected = false
            this.selectedPosition = -1
            buttonBackground.set(ContextCompat.getColor(context!!, R.color.resubmitTextColor))
        } else {
            selectedPosition = position
            // All icons are cleared first, so at most one is ever selected.
            for (icon in selectIconList) {
                icon.isSelected = false
            }
            selectIconList[position].isSelected = true
            //修改背景颜色，变成选中的颜色
            buttonBackground.set(ContextCompat.getColor(context!!, R.color.color_primary))
        }
    }

    companion object {
        enum class TYPE {
            /**
             * Picks both the header suffix and the API call, and DELETE has no branch in either.
             */
            COMMENT, DELETE, ARTICLE, DISCUSSION_COMMENT
        }

        private val emptyDismissListener: DismissCallback = object : DismissCallback {
            override fun onDismiss() {
            }
        }

        /**
         * 获取默认的空的关闭监听
         */
        fun getDefaultDismissListener(): DismissCallback {
            // The same no-op instance is returned on every call.
            return emptyDismissListener
        }

        /**
         * 创建Dialog
         */
        fun create(type: TYPE, commentId: Long = 0,
                   commentContent: String = "",
                   username: String = "",
                   reasonId: Int = 1,
                   dismissListener: DismissCallback = getDefaultDismissListener())
                : ArticleReportDialog {
            // For comment reports, fills commentId, the content and reasonId, while articleId
            // stays 0.
            val dialog = ArticleReportDialog()
            dialog.type = type
            dialog.commentId = commentId
            dialog.commentContent = commentContent
            dialog.username = username
            dialog.setDismissListener(dismissListener)
            dialog.reasonId = reasonId
            return dialog
        }

        /**
         * 创建带文章信息的Dialog
         */
        fun createWithAvatar(type: TYPE, articleId: Long = 0L,
                             articleAvatar: String = "",
                             username: String = "",
                             articleJobTag: String = "",
                             dismissListener: DismissCallback = getDefaultDismissListener()): ArticleReportDialog {
            // For article reports, fills articleId and the display fields, while commentId stays 0
            // and reasonId keeps its default of 1.
            val dialog = ArticleReportDialog()
            dialog.type = type
            dialog.articleId = articleId
            dialog.articleAvatar = articleAvatar
            dialog.username = username
            dialog.articleJobTag = articleJobTag
            dialog.setDismissListener(dismissListener)
            dialog.articleId = articleId
            return dialog
        }
    }
}
