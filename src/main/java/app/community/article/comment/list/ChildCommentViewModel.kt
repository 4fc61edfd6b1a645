/*
 * Binds one child comment to a row that has a Lottie collect animation, and handles that row's
 * collect, reply, option and profile actions. setData stores the model and refreshes every
 * binding. collectCountText and buildContentText turn the model into display text. toggleCollect
 * changes the model and animation at once, calls the API, then either posts an event on success or
 * reverts on error. The reply and option dialogs are shown on the context's FragmentActivity
 * fragment manager. The option dialog's "articleOption" tag is what makes showReplyDialog return
 * early while that dialog is open.
 */
package app.community.article.comment.list

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import app.api.ApiObserver
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.community.api.CommunityApi
import app.databinding.LottieCardBinding2
import app.event.CommentReplyEvent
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
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

class ChildCommentViewModel: BaseViewModel<LottieCardBinding2,ChildCommentModel> {
    /**
     * Listener passed to both dialogs so they can report a posted or deleted comment.
     */
    private var callback: ArticleReplyDialog.CommentSuccessImpl? = null
    /**
     * Passed to the collect API and the option dialog. ArticleListBuilder.isHighlightType on this
     * value picks the reply dialog variant.
     */
    val type: Int
    var model: ChildCommentModel? = null
        private set
    private var articleId = 0L
    /**
     * Parent comment id from the constructor, separate from model.commentId, which is the child's
     * own id.
     */
    private var commentId = 0L

    constructor(callback: ArticleReplyDialog.CommentSuccessImpl? = null, type: Int = 1, articleId:Long = 0L ,commentId: Long = 0L) {
        this.callback = callback
        this.type = type
        this.articleId = articleId
        this.commentId = commentId
    }

    override fun setData(data: ChildCommentModel, position: Int) {
        // Rebinding the same model returns early, so the animation progress is not reset.
        if (model == data){
            return
        }
        model = data
        notifyChange()
        // Progress is set by hand: 1 shows the finished collected frame and 0 the empty one.
        binding.animationView.progress = if (data.isCollected != 0) 1.0f else 0.0f
    }

    /**
     * Counts below 1 give an empty string. Counts 1..9999 are shown as is. Larger counts are
     * divided by 10000 and suffixed "w", so 12345 gives 1.2345 formatted to one decimal place.
     */
    val collectCountText: String @Bindable get() {
        model ?: return ""
        val collectCount = model!!.collectCount
        return if (collectCount < 1) {
            ""
        } else if (collectCount in 1..9999) {
            collectCount.toString()
        } else {
            val collectCountF = collectCount.toDouble()
            StringUtils.formatDecimal(collectCountF / 10000.0, 1) + "w"
        }
    }

    fun buildContentText(): CharSequence{
        model ?: return ""
        val color_main = ContextCompat.getColor(context, R.color.primary_color)
        val text_color = ContextCompat.getColor(context, R.color.black)
        val stringBuilder = SpannableStringBuilder("")
        var start = stringBuilder.length
        // Reply prefix followed by the bold name of the user being replied to
        if (!TextUtils.isEmpty(model!!.toUsername)){
            stringBuilder.append(context.getString(R.string.description_reply))
            stringBuilder.setSpan(ForegroundColorSpan(color_main), start, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            start = stringBuilder.length
            stringBuilder.append(model!!.toUsername + "：")
            stringBuilder.setSpan(StyleSpan(Typeface.BOLD),start, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuilder.setSpan(ForegroundColorSpan(text_color), start, stringBuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            start = stringBuilder.length
        }

        // A deleted comment shows gray placeholder text in place of its content but keeps any
        // reply prefix before it.
        if (model!!.isDeleted == 1){
            stringBuilder.append(context.getString(R.string.comment_deleted_desc))
            stringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.gray3)), start, stringBuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            return stringBuilder
        }
        stringBuilder.append(model!!.content)
        stringBuilder.setSpan(ForegroundColorSpan(color_main), start, stringBuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return stringBuilder
    }

    fun toggleCollect(){
        model ?: return
        // Anonymous users are sent to login and nothing is changed.
        if (ICYApplication.getUser().isAnonymousUser == 1){
            LoginActivity.start(context,true,false)
            return
        }
        // Holds the state before the toggle. This value goes to the API and is used to undo the
        // change on error.
        var isCollect = model!!.isCollected
        // The model and UI change before the request completes. For example, collected with count
        // 5 becomes not collected with count 4.
        model!!.isCollected = if (isCollect != 0) 0 else 1
        model!!.collectCount = model!!.collectCount + if(isCollect != 0) -1 else 1
        notifyPropertyChanged(BR.collectCountText)
        if (isCollect != 0){
            binding.animationView.cancelAnimation()
            binding.animationView.progress = 0f
        }else{
            binding.animationView.playAnimation()
        }
        val commentId = model!!.commentId
        CommunityApi.collectComment(commentId,isCollect!!,type,SuccessModel::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<SuccessModel>(){
                    override fun onNext(t: SuccessModel) {
                        super.onNext(t)
                        // The event carries a CommentModel built only from the parent id, plus the
                        // updated child model.
                        EventBus.getDefault().post(CommentReplyEvent(CommentModel(commentId = getParentCommentId()),model,EventID.DISCUSSION_VOTE_UPDATE_COMMENT))

                    }

                    // Request failed: restore the previous collect state and count
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (model != null){
                            // Sets isCollected back to 1 when the earlier value was 1, otherwise
                            // to 0.
                            model!!.isCollected = if(isCollect != 1) 0 else 1
                        }
                        if (model != null){
                            // Undoes the earlier change to the count: +1 after an uncollect, -1
                            // after a collect.
                            model!!.collectCount = model!!.collectCount - if(isCollect != 0) -1 else 1
                        }
                        notifyPropertyChanged(BR.collectCountText)
                        binding.animationView.progress = if(model?.isCollected != 0) 1.0f else 0.0f

                    }
                })
    }

    fun showReplyDialog() {
        if (ICYApplication.getUser().isAnonymousUser == 1){
            LoginActivity.start(context,true,false)
            return
        }
        // While the option dialog is showing, a reply dialog is not opened on top of it.
        if ((context as FragmentActivity).supportFragmentManager.findFragmentByTag("articleOption") != null){
            return
        }
        if (model != null && model!!.isDeleted == 1){
            return
        }
        // Highlight types open the discussion reply dialog, which also needs articleId. All other
        // types use the plain reply dialog.
        if (ArticleListBuilder.isHighlightType(type)){
            ArticleReplyDialog.Companion.newInstance(ArticleReplyDialog.Companion.TYPE.VOTE_DISCUSSION_COMMENT_REPLY,articleId,model!!.commentId,0,model!!.username,callback,context!!.getString(R.string.comment_reply_hint,model!!.username))
                    .show((context as FragmentActivity).supportFragmentManager,"articleComment")
            return
        }
        ArticleReplyDialog.Companion.newInstance(ArticleReplyDialog.Companion.TYPE.REPLY,model!!.commentId,model!!.username,callback,context!!.getString(R.string.comment_reply_hint,model!!.username))
                .show((context as FragmentActivity).supportFragmentManager,"articleComment")
    }

    fun showOptionDialog(): Boolean{
        if (model == null || model!!.isDeleted != 1){
            // The comment's owner gets the delete variant, and everyone else gets the reply
            // variant.
            val create = ArticleOptionDialog.create(context, if(ICYApplication.getUser().userId == model!!.userId) ArticleOptionDialog.Companion.TYPE.DELETE else ArticleOptionDialog.Companion.TYPE.REPLY, model!!.commentId,
                    model!!.content, model!!.username, model!!.isDeleted,type, true, callback)
            create.show((context as FragmentActivity).supportFragmentManager,"articleOption")
        }
        // Returns false in every case, whether or not a dialog was shown.
        return false
    }

    fun openUserPage() {
        UserPageActivity.launch(model!!.userId,context)
    }

    /**
     * Returns the constructor's commentId, which is 0 when none was passed.
     */
    fun getParentCommentId(): Long {
        return commentId
    }
}
