/*
 * A bottom dialog that collects one line of text and posts it as an article comment, a reply or a
 * discussion comment, with the type field choosing the endpoint in submitComment. A factory method
 * sets the type, the ids, the texts and a CommentSuccessImpl listener before the dialog is shown.
 * initRootView binds the layout and sends on the keyboard's send action. onActivityCreated starts
 * keyboard-height tracking and raises the soft keyboard. While resumed, keyboard height changes
 * resize a divider so the input stays above the keyboard. On success the result reaches the
 * listener and the dialog dismisses; on error the hintText view is re-enabled.
 */
package com.teldanex.icy.ui.page.community.article.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.teldanex.icy.BR
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.community.article.model.ChildCommentModel
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import com.teldanex.icy.ui.page.community.article.model.CommentResultModel
import com.teldanex.icy.ui.page.community.discussion.model.DiscussionCommentModel
import com.teldanex.icy.ui.page.dialog.BaseDialogStub
import com.teldanex.icy.util.UIUtils
import com.transitionseverywhere.ChangeBounds
import com.transitionseverywhere.TransitionSet

import app.databinding.ArticleReplyDialogBinding
import app.api.ApiObserver
import com.teldanex.icy.util.keyboard.KeyboardHeightListener
import com.teldanex.icy.util.keyboard.KeyboardHeightProvider
import app.community.api.CommunityApi
import app.event.TimedStringEvent
import app.binding.adapters.BindingAdapters
import dialog.queue.DismissCallback

import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.AnimatorListenerAdapter
import com.nineoldandroids.animation.AnimatorSet
import com.nineoldandroids.animation.ObjectAnimator
import com.nineoldandroids.animation.ValueAnimator
import com.transitionseverywhere.TransitionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

import java.io.Serializable

class ArticleReplyDialog : BaseDialogStub(), KeyboardHeightListener {

    companion object{
        init {
            object : DismissCallback{
                override fun onDismiss() {

                }

            }
        }

        /**
         * Selects which CommunityApi call submitComment makes and which listener callback receives
         * the result.
         */
        enum class TYPE{
            COMMENT,
            DELETE,
            REPLY,
            DISCUSSION_COMMENT,
            VOTE_DISCUSSION_COMMENT,
            VOTE_DISCUSSION_COMMENT_REPLY
        }

        /**
         * For types keyed by a discussion, such as COMMENT or DISCUSSION_COMMENT; commentId,
         * targetId and prefilledText keep their defaults of 0 and "".
         */
        fun newInstance(type: TYPE,discussionId: Long,successListener: CommentSuccessImpl?,hintText: String): ArticleReplyDialog {
            val dialog =  ArticleReplyDialog().also {
                it.type = type
                it.discussionId = discussionId
                it.commentSuccessListener = successListener
                it.hintText = hintText
            }
            return dialog
        }

        /**
         * For types keyed by a comment, such as REPLY; a null prefilledText is stored as "".
         */
        fun newInstance(type: TYPE,commentId: Long,prefilledText: String?,successListener: CommentSuccessImpl?,hintText: String): ArticleReplyDialog {
            val dialog = ArticleReplyDialog().also {
                it.type = type
                it.commentId = commentId
                it.prefilledText = prefilledText ?: ""
                it.hintText = hintText
                it.commentSuccessListener = successListener
            }
            return dialog
        }

        /**
         * Every id defaults to 0L, so callers pass by name only the ids their type needs, e.g.
         * discussionId and targetId for VOTE_DISCUSSION_COMMENT.
         */
        fun newInstance(type: TYPE,discussionId: Long = 0L,commentId: Long = 0L,targetId: Long = 0L,prefilledText: String? = "",successListener: CommentSuccessImpl? = null,hintText: String): ArticleReplyDialog {
            val dialog =  ArticleReplyDialog().also {
                it.type = type
                it.discussionId = discussionId
                it.targetId = targetId
                it.prefilledText = prefilledText ?: ""
                it.commentSuccessListener = successListener
                it.hintText = hintText
                it.commentId = commentId
            }
            return dialog
        }

    }

    private var binding: ArticleReplyDialogBinding? = null
    /**
     * The cast requires the dialog to be attached to an Activity when this is first read, which
     * happens in onResume or in the divider post from onActivityCreated.
     */
    private val keyboardHeightProvider: KeyboardHeightProvider by lazy {
        KeyboardHeightProvider(context as Activity)
    }
    var type : TYPE = TYPE.COMMENT
    /**
     * Ids used per type: COMMENT and DISCUSSION_COMMENT send discussionId, REPLY sends commentId,
     * VOTE_DISCUSSION_COMMENT_REPLY sends both, and VOTE_DISCUSSION_COMMENT sends discussionId
     * with targetId.
     */
    var discussionId = 0L
    var commentId:Long = 0L
    var prefilledText:String = ""
    var targetId:Long = 0L
     var hintText = ""
    private var commentSuccessListener:CommentSuccessImpl? = null

    //<editor-fold desc="UI">
    override fun initView(view: View?) {

    }

    //</editor-fold>

    override fun getLayout(): Int {
        return R.layout.article_reply_dialog
    }

    override fun initRootView() {
        // Inflated with no parent; the content layout then becomes mRootView, which the base
        // dialog uses as its root view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)
        binding!!.apply {
            // The layout's viewModel variable is the dialog itself, so its public properties and
            // methods are what the layout can bind to.
            setVariable(BR.viewModel, this@ArticleReplyDialog)
            notifyChange()
            mRootView = binding?.contentLayout
            // Returning true consumes only the send action; any other IME action falls through to
            // the default handling.
            editText?.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND){
                    submitComment()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }



    /**
     * 提交评论
     */
    fun submitComment(){
        // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and only the
        // toast appears; content is also null when the binding or edit text is missing, which
        // isEmpty treats as empty.
        val content=binding?.editText?.text?.toString()?.trim()
                   if (TextUtils.isEmpty(content)){
                       UIUtils.showToast(context?.getString(R.string.string_empty_comment))
                       return
                   }
        // The hintText view is greyed and disabled while a request runs; each onError below
        // restores its colour and enables it again, while a success dismisses the dialog instead.
        binding?.hintText?.setTextColor(ContextCompat.getColor(ICYApplication.baseContext,R.color.font_color_4))
        binding?.hintText?.isEnabled = false
        // DELETE has an empty branch, so submitting with that type sends no request.
        when(type){
            TYPE.COMMENT ->{
                // Every branch runs the request on the io scheduler and delivers results on the
                // main thread, because the callbacks touch views and dismiss the dialog.
                CommunityApi.commentArticle(discussionId,content, CommentResultModel::class.java)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : ApiObserver<CommentResultModel>(){
                            override fun onNext(model: CommentResultModel) {
                                super.onNext(model)
                                UIUtils.showToast(ICYApplication.baseContext?.getString(R.string.comment_success))
                                // For COMMENT, commentId is whatever the factory set, 0 by
                                // default, so the posted event identifies the article mainly
                                // through discussionId.
                                val commentSuccessEvent = TimedStringEvent(EventID.ARTICLE_COMMENT_SUCCESS, commentId,discussionId,"")
                                        EventBus.getDefault().post(commentSuccessEvent)
                                // The listener receives both the top-level comment and the child
                                // comment taken from the same result.
                                commentSuccessListener?.onCommentSuccess(model.getCommentModel(),model.getChildCommentModel())
                                dismiss()
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                binding?.hintText?.setTextColor(ContextCompat.getColor(ICYApplication.baseContext,R.color.font_color_2))
                                binding?.hintText?.isEnabled = true
                            }
                        })
            }

            TYPE.REPLY -> {
                CommunityApi.replyComment(commentId,content, CommentResultModel::class.java)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : ApiObserver<CommentResultModel>(){
                            override fun onNext(model: CommentResultModel) {
                                super.onNext(model)
                                UIUtils.showToast(ICYApplication.baseContext?.getString(R.string.comment_success))
                                val commentSuccessEvent = TimedStringEvent(EventID.ARTICLE_COMMENT_SUCCESS, commentId,discussionId,"")
                                EventBus.getDefault().post(commentSuccessEvent)
                                commentSuccessListener?.onCommentSuccess(model.getCommentModel(),model.getChildCommentModel())
                                dismiss()
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                binding?.hintText?.setTextColor(ContextCompat.getColor(ICYApplication.baseContext,R.color.font_color_2))
                                binding?.hintText?.isEnabled = true
                            }
                        })
            }

            // Unlike COMMENT and REPLY, this branch posts no EventBus event and reports the whole
            // DiscussionCommentModel.
            TYPE.DISCUSSION_COMMENT -> {
                 CommunityApi.postDiscussionArticle(discussionId,content, DiscussionCommentModel::class.java)
                         .subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(object : ApiObserver<DiscussionCommentModel>(){
                             override fun onNext(t: DiscussionCommentModel) {
                                 super.onNext(t)
                                 UIUtils.showToast(ICYApplication.baseContext?.getString(R.string.comment_success))
                                 commentSuccessListener?.onDiscussionCommentSuccess(t)
                                 dismiss()
                             }

                             override fun onError(e: Throwable) {
                                 super.onError(e)
                                 binding?.hintText?.setTextColor(ContextCompat.getColor(ICYApplication.baseContext,R.color.font_color_2))
                                 binding?.hintText?.isEnabled = true
                             }
                         })
            }

            TYPE.VOTE_DISCUSSION_COMMENT_REPLY->{
                CommunityApi.replyDiscussionComment(discussionId,commentId,content, CommentResultModel::class.java)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : ApiObserver<CommentResultModel>(){
                            override fun onNext(model: CommentResultModel) {
                                super.onNext(model)
                                UIUtils.showToast(ICYApplication.baseContext?.getString(R.string.comment_success))
                                // A reply to a discussion comment reports only the child comment,
                                // passing null for the top-level model.
                                commentSuccessListener?.onDiscussionVoteCommentSuccess(null,model.getChildCommentModel())
                                dismiss()
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                binding?.hintText?.setTextColor(ContextCompat.getColor(ICYApplication.baseContext,R.color.font_color_2))
                                binding?.hintText?.isEnabled = true
                            }
                        })
            }

            TYPE.VOTE_DISCUSSION_COMMENT->{
                // The vote comment goes to targetId within the discussion; this branch shows no
                // success toast, and the listener gets the model with a null child.
                CommunityApi.commentVote(discussionId,targetId,content, CommentModel::class.java)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : ApiObserver<CommentModel>(){
                            override fun onNext(model: CommentModel) {
                                super.onNext(model)
                                commentSuccessListener?.onDiscussionVoteCommentSuccess(model,null)
                                dismiss()
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                binding?.hintText?.setTextColor(ContextCompat.getColor(ICYApplication.baseContext,R.color.font_color_2))
                                binding?.hintText?.isEnabled = true
                            }

                        })
            }
            TYPE.DELETE -> {}
        }
    }

    override fun dismiss() {
        // The keyboard is hidden first, while the edit text is still attached to the dialog's
        // window.
        hideKeyboard()
        super.dismiss()
    }

    /**
     * Null until initRootView has run.
     */
    fun getBinding(): ArticleReplyDialogBinding?{
        return binding
    }

    private fun hideKeyboard(){
        UIUtils.hideSoftKeyboard(context,binding?.editText)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        super.onCreate(savedInstanceState)
        // Posting to the divider defers the provider's start until its message queue runs, after
        // the view hierarchy is attached.
        binding?.divider?.post {
            keyboardHeightProvider.start()
        }
        // Moves the panel a full screen height below its resting place at full opacity before it
        // is shown.
        com.nineoldandroids.view.ViewHelper.setTranslationY(mMainPanel,app.util.ScreenUtils.getScreenHeight().toFloat())
        com.nineoldandroids.view.ViewHelper.setAlpha(mMainPanel,1.0f)
        // After 200 ms the edit text is clicked and focused, then the soft keyboard is requested
        // for it.
        binding?.editText?.postDelayed({
            binding?.editText.let {
                it?.performClick()
                it?.requestFocus()
                UIUtils.showSoftKeyboard(context,it)
            }
        },200)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // ALWAYS_VISIBLE asks for the keyboard when the window gains focus; ADJUST_NOTHING
            // keeps the window from resizing or panning, so the divider height set in
            // onKeyboardHeightChanged is what lifts the content.
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing after super.onDestroy ends keyboard tracking for this dialog.
        keyboardHeightProvider.close()
    }

    override fun onPause() {
        // The listener is detached and the divider collapsed to 0, so no keyboard gap remains
        // while paused; onResume registers the listener again. binding!! throws if the view was
        // never inflated.
        keyboardHeightProvider.setKeyboardHeightListener(null)
        BindingAdapters.setLayoutHeight(binding!!.divider, 0)
        super.onPause()
    }

    override fun onResume() {
        keyboardHeightProvider.setKeyboardHeightListener(this)
        super.onResume()
    }

    override fun startAnimIn() {
        // The background alpha rises from 0 to 153 of 255, about 60%, while the panel slides up
        // from its own height to 0, both over 150 ms.
        val alphaAnimator: ValueAnimator = getAlphaBackgroundAnimator(mBackground,0,153)
        val translateY = ObjectAnimator.ofFloat(mMainPanel,"translationY",mMainPanel!!.height.toFloat(),0f)
        AnimatorSet().also {
            it.playTogether(alphaAnimator, translateY)
            it.setDuration(150)
            it.start()
            it.addListener(DismissOnTransitionEndListener())
        }
    }

    override fun startAnimOut() {
        UIUtils.hideSoftKeyboard(context,binding?.editText)
        // The reverse of startAnimIn: the panel slides down by its height as the background fades
        // from 153 to 0.
        val alphaAnimator: ValueAnimator = getAlphaBackgroundAnimator(mBackground, 153,0)
        val translateY = ObjectAnimator.ofFloat(mMainPanel,"translationY",0f,mMainPanel!!.height.toFloat())
        AnimatorSet().also {
            it.playTogether(translateY, alphaAnimator)
            it.addListener(object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator?) {
                    // The loss-tolerant variant lets the dismissal finish even if the animation
                    // ends after the host has saved its state.
                    dismissAllowingStateLoss()
                }
            })
            it.setDuration(150)
            it.start()
        }
    }

    override fun onKeyboardHeightChanged(keyboardHeightInPx: Int, keyboardOrientation: Int, keyboardState: Int) {
        // A keyboard callback can arrive when no binding exists, and the steps below dereference
        // it with !!.
        if (null == binding) return
        // The divider's next height change animates the content layout's bounds over 100 ms
        // instead of jumping.
        TransitionSet().also {
            it.setDuration(100)
            it.addTransition(ChangeBounds())
            TransitionManager.beginDelayedTransition(binding!!.contentLayout,it)
        }
        // Heights of 0 or 1 px count as a closed keyboard and collapse the divider, e.g. 1 gives 0
        // and 840 gives 840.
        BindingAdapters.setLayoutHeight(binding!!.divider, if (keyboardHeightInPx<=1) 0 else keyboardHeightInPx)
    }

    class DismissOnTransitionEndListener: AnimatorListenerAdapter(){
        override fun onAnimationEnd(animation: Animator?) {

        }
    }

    /**
     * The methods are open with empty bodies, so a caller overrides only the callbacks it needs;
     * the class is Serializable, so its subclasses must be serializable too.
     */
    abstract class CommentSuccessImpl:Serializable {
        open fun onDiscussionVoteDeleteSuccess(success: Boolean,commentId: Long = 0L){

        }

        open fun onCommentDeleted(commentId: Long){

        }


        open fun onCommentSuccess(comment: CommentModel,childComment: ChildCommentModel){

        }

        open fun onDiscussionCommentSuccess(commentModel: DiscussionCommentModel){

        }

        /**
         * Either argument may be null: VOTE_DISCUSSION_COMMENT passes the model and a null child,
         * and VOTE_DISCUSSION_COMMENT_REPLY passes null and the child.
         */
        open fun onDiscussionVoteCommentSuccess(commentModel: CommentModel?,childCommentModel: ChildCommentModel?){

        }
    }
}
