/*
 * A bottom-sheet dialog that offers one action on a discussion target, chosen by TYPE. DELETE
 * sends a delete request through CommunityApi, and REPORT opens an ArticleReportDialog; either can
 * also open a reply dialog. newInstance fills the fields before the dialog is shown. initRootView
 * binds the layout to this object, so the texts and click handlers come from here.
 * onActivityCreated parks the panel off-screen, startAnimIn slides it up over a fading-in
 * background, and startAnimOut reverses this and dismisses the dialog when it ends.
 */
package com.teldanex.icy.ui.page.community.discussion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import app.api.ApiObserver
import app.community.api.CommunityApi
import app.databinding.OptionDialogBinding
import app.util.ScreenUtils
import com.teldanex.icy.BR
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReportDialog
import com.teldanex.icy.ui.page.community.article.model.ChildCommentModel
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import com.teldanex.icy.ui.page.dialog.BaseDialogStub
import com.teldanex.icy.util.UIUtils
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.AnimatorListenerAdapter
import com.nineoldandroids.animation.AnimatorSet
import com.nineoldandroids.animation.ObjectAnimator

/**
 * 话题详情底部弹出对话框
 */
class DiscussionOptionDialog : BaseDialogStub(){
    /**
     * This one id is passed to the delete request, the report dialog and the reply dialog.
     */
    private var targetId: Long = 0

    /**
     * Picks both the confirm action and the texts; it stays DELETE unless newInstance sets it.
     */
    private var type: TYPE = TYPE.DELETE

    private lateinit var binding: OptionDialogBinding

    private var comment: String = ""
    private var username: String = ""
    var discussionId : Long = 0
    /**
     * Observable, so the bound layout updates when newInstance sets it.
     */
    val isSelected = ObservableField<Boolean>(false)

    override fun getLayout(): Int {
        return R.layout.discussion_option_dialog
    }

    //圈子回复Dialog回调实现
    private var commentSuccessListener = object : ArticleReplyDialog.CommentSuccessImpl() {
        override fun onCommentSuccess(comment: CommentModel, childComment: ChildCommentModel) {
            var msg = context?.getString(R.string.string_has_replayed)
            UIUtils.showToast(msg)
        }
    }

    override fun initView(popupView: View?) {

    }

    override fun initRootView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)
        // The layout reads description, optionTitle and the on* handlers through this variable.
        binding.setVariable(BR.dialog, this)
        binding.notifyChange()
        mRootView = binding.dialogLayout
    }

    companion object {
        /**
         * isSelected defaults to false and discussionId to 0, which is then passed as the reply
         * dialog's discussion id.
         */
        fun newInstance(type: TYPE, targetId: Long, comment: String, username: String, isSelected : Boolean = false, discussionId : Long = 0): DiscussionOptionDialog {
            val optionDialog = DiscussionOptionDialog()
            optionDialog.type = type
            optionDialog.targetId = targetId
            optionDialog.comment = comment
            optionDialog.username = username
            optionDialog.isSelected.set(isSelected)
            optionDialog.discussionId = discussionId
            return optionDialog
        }
        enum class TYPE {
            REPORT,
            DELETE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Moves the panel a full screen height down so it is hidden until startAnimIn slides it
        // in, while keeping it opaque.
        com.nineoldandroids.view.ViewHelper.setTranslationY(mMainPanel, ScreenUtils.getScreenHeight().toFloat())
        com.nineoldandroids.view.ViewHelper.setAlpha(mMainPanel, 1f)
    }

    interface OnCompleteListener {
        fun onComplete()
    }

    var onCompleteListener: OnCompleteListener? = null


    override fun startAnimIn() {
        // Over 150 ms the background alpha goes from 0 to 153 and the panel moves from its own
        // height to 0.
        val animBackgroundA = getAlphaBackgroundAnimator(mBackground, 0, 153)
        val animPositionY = ObjectAnimator.ofFloat(mMainPanel, "translationY", mMainPanel!!.height.toFloat(), 0f)

        val animSet = AnimatorSet()
        animSet.playTogether(animBackgroundA, animPositionY)
        animSet.setDuration(150L)
        animSet.start()
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
            }
        })
    }

    override fun startAnimOut() {
        val animBackground = getAlphaBackgroundAnimator(mBackground, 153, 0)
        val animPan = ObjectAnimator.ofFloat(mMainPanel, "translationY", 0f, mMainPanel!!.height.toFloat())

        val animation = AnimatorSet()
        animation.playTogether(animPan, animBackground)
        animation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                // The end callback can fire after the dialog has already been dismissed, so it
                // only dismisses while a fragmentManager is still attached, allowing state loss.
                if (fragmentManager != null) {
                    dismissAllowingStateLoss()
                }
            }
        })
        animation.setDuration(150L)
        animation.start()
    }

    fun onConfirm() {
        if (type == TYPE.DELETE) {
            deleteDiscussion()
        } else {
            val dialog = ArticleReportDialog.create(ArticleReportDialog.Companion.TYPE.DISCUSSION_COMMENT, targetId, comment, username, 1)
            // Requires the host context to be a FragmentActivity; any other context makes this
            // cast throw.
            dialog.show((context as FragmentActivity).supportFragmentManager, DiscussionOptionDialog::class.java.simpleName)
            dismiss()
        }
    }

    fun onCancel() {
        dismiss()
    }

    fun onReplyClicked() {
        // This hint string is passed in as the last argument; the 0 goes into the reply dialog's
        // third argument, between targetId and discussionId.
        val comment = context!!.getString(R.string.discussion_item_detail_comment_hint)
        val dialog = ArticleReplyDialog.newInstance(ArticleReplyDialog.Companion.TYPE.VOTE_DISCUSSION_COMMENT, targetId, 0, discussionId,
            username, commentSuccessListener, comment)
        dialog.show((context as FragmentActivity).supportFragmentManager, "DiscussionOptionDialog")
        dismiss()
    }

    /**
     * For REPORT this shows the reported text, e.g. username "amy" and comment "hi" give "amy :
     * hi".
     */
    val description: String
        get() {
            if (type == TYPE.DELETE) {
                return getString(R.string.discussion_delete_hint)
            }else{
                return "${username} : ${comment}"
            }
        }

    val optionTitle: String
        get() {
            if (type == TYPE.DELETE) {
                return getString(R.string.article_option_delete)
            }else{
                return getString(R.string.article_option_report)
            }
        }

    private fun deleteDiscussion() {
        // The request runs on the IO scheduler and its result arrives on the main thread, so the
        // toast and dialog calls below can touch the UI.
        CommunityApi.deleteArticle(targetId, SuccessModel::class.java).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : ApiObserver<SuccessModel>() {
            override fun onNext(model: SuccessModel) {
                super.onNext(model)
                // The listener is notified before the toast and the closing animation.
                onCompleteListener?.onComplete()

                UIUtils.showToast(context?.getString(R.string.delete_discussion_success))

                // dismiss() runs right away, before the 150 ms animation ends, which is why
                // startAnimOut's end callback checks fragmentManager.
                startAnimOut()
                dismiss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
