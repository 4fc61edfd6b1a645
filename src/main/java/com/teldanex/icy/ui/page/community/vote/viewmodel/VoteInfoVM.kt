/*
 * Presents a vote's detail by turning the VoteDetailModel's option list into rows in
 * binding.optionLayout. Each row carries a VoteOptionViewModel as its tag and an
 * OptionClickListener that calls back into this class. The rows share two fields with it: joined,
 * handed to every row as leftRate, and resultVisible, which the listener sets. setData stores the
 * detail and rebuilds the rows, while submitVote sends the selected option ids, then replaces the
 * list, marks the vote joined, raises the count locally and rebuilds again. showCommentDialog
 * opens the reply dialog, and a successful comment is broadcast over EventBus.
 */
package com.teldanex.icy.ui.page.community.vote.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import com.teldanex.icy.BR
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog
import com.teldanex.icy.ui.page.community.article.model.ChildCommentModel
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import com.teldanex.icy.ui.page.community.vote.model.VoteDetailModel
import com.teldanex.icy.ui.page.community.vote.model.VoteResultModel
import com.teldanex.icy.ui.page.login.LoginActivity
import org.greenrobot.eventbus.EventBus
import app.databinding.TitleBinding
import app.databinding.VoteInfoBinding
import app.event.CommentReplyEvent
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.vote.viewmodel.VoteOptionViewModel
import app.util.ScreenUtils

class VoteInfoVM(private val viewModel: VoteViewModel): BaseViewModel<VoteInfoBinding, VoteDetailModel>() {
    /**
     * Stays 0 until the user has voted; submitVote sets it to 1, and any nonzero value makes
     * option taps and further submits do nothing.
     */
    val joined = ObservableField(0)
    /**
     * Set to 1 by OptionClickListener while at least one option is selected, otherwise 0.
     */
    private val resultVisible = ObservableField(0)
    /**
     * Lazy, so the text uses voteDetail as it is on first read; read before setData it shows 0
     * until setData or submitVote sets it.
     */
    val joinCount: ObservableField<String> by lazy {
        ObservableField(
            context?.getString(
                R.string.text_vote_joined, voteDetail?.joinCount ?: 0
            ) ?: ""
        )
    }

    var voteDetail: VoteDetailModel? = null
        private set

    /**
     * Successful vote-discussion comments are posted as a CommentReplyEvent carrying only the
     * top-level comment; the child comment argument is ignored.
     */
    var optionResultCallback: ArticleReplyDialog.CommentSuccessImpl = object : ArticleReplyDialog.CommentSuccessImpl() {
        override fun onDiscussionVoteCommentSuccess(commentModel: CommentModel?, model: ChildCommentModel?) {
            EventBus.getDefault().post(CommentReplyEvent(commentModel, null, EventID.DISCUSSION_VOTE_ADD_COMMENT))
        }
    }

    /**
     * Falls back to the default dimension unless the image has a nonzero width and height. In that
     * case the height is scaled to the available width, so screen 1080, padding 40 and a 520x260
     * image give 1040/520*260 = 520.
     */
    fun getOptionImageHeight(): Int {
        var imageHeight = ICYApplication.baseContext.resources.getDimension(R.dimen.width_vote_default_option_image)
        if ((voteDetail?.image?.height ?: 0) != 0) {
            if ((voteDetail?.image?.width ?: 0) != 0) {
                val width = (ScreenUtils.getScreenWidth() -
                        ICYApplication.baseContext.resources.getDimension(R.dimen.height_banner_item_padding)) / voteDetail!!.image!!.width
                imageHeight = width * voteDetail!!.image!!.height
            }
        }
        return imageHeight.toInt()
    }

    fun getResultVisibleField(): ObservableField<Int> {
        return resultVisible
    }

    override fun setData(model: VoteDetailModel, bindingAdapterPosition: Int) {
        // Binding an equal model again keeps the existing rows and observable values instead of
        // rebuilding them.
        if (voteDetail != model) {
            voteDetail = model
            joined.set(model.joined)
            joinCount.set(context?.getString(R.string.text_vote_joined, model.joinCount) ?: "")
            rebuildOptions()
            notifyChange()
        }
    }

    private fun rebuildOptions() {
        // Old rows are removed first so a rebuild does not append to them, and rows are added in
        // list order, so the child index matches the option index.
        binding?.optionLayout?.removeAllViews()
        voteDetail?.list?.forEachIndexed { index, model ->
            val binding: TitleBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.vote_option_item, this.binding.optionLayout, false
            )
            val optionViewModel = VoteOptionViewModel()

            optionViewModel.context = this@VoteInfoVM.context
            binding.setVariable(BR.itemVM, optionViewModel)
            optionViewModel.icon =
                ObservableField(R.drawable.btn_checkbox_check_to_mask)
            // Every row shares this one field, so joined.set(1) reaches all rows at once.
            optionViewModel.leftRate = joined
            optionViewModel.rightRate = ObservableField(model.isVoted)
            // Width of the rate bar; a width that truncates to zero or less becomes -5.
            val rateWidth = ((ScreenUtils.getScreenWidth() -
                    context.resources.getDimension(R.dimen.width_vote_textview_padding)) * model.rate / 100f).toInt()
            // For example, screen 1080, padding 80 and rate 25 give 1000*25/100 = 250.
            optionViewModel.rateTextColor = ObservableField(
                if (rateWidth > 0) rateWidth
                else -5
            )
            optionViewModel.setData(model, index)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.topMargin =
                context.resources.getDimension(R.dimen.bottom_height_vote_margin).toInt()
            this.binding.optionLayout.addView(binding.root, params)
            // OptionClickListener finds each row's view model through this tag when it counts
            // selections.
            binding.root.tag = optionViewModel
            binding.root.setOnClickListener(OptionClickListener(model, optionViewModel, this))
        }
    }

    fun showCommentDialog() {
        // Anonymous users are sent to login instead of getting the dialog.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }
        val dialog = ArticleReplyDialog.newInstance(
            ArticleReplyDialog.Companion.TYPE.VOTE_DISCUSSION_COMMENT,
            commentId = 0L,
            targetId = this.viewModel.discussionId,
            successListener = optionResultCallback,
            hintText = context!!.getString(R.string.vote_detail_comment_hint)
        )
        // The cast requires context to be a FragmentActivity.
        dialog.show((context as FragmentActivity).supportFragmentManager, VoteInfoVM::class.java.simpleName)
    }


    fun submitVote() {
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false)
            return
        }
        // Only options whose isVoted is nonzero are sent; with none selected, the id list is sent
        // empty.
        if (joined.get() == 0) {
            val ids: MutableList<Long> = ArrayList()
            voteDetail?.list?.forEachIndexed { _, model ->
                if (model.isVoted != 0) {
                    ids.add(model.voteId)
                }
            }
            // A null result from fetchVoteResult skips the request entirely.
            this.viewModel.fetchVoteResult(ids)?.apply {
                val observer = object : ApiObserver<VoteResultModel>() {
                    override fun onNext(model: VoteResultModel) {
                        voteDetail?.list = model.list
                        joined.set(1)
                        voteDetail?.apply {
                            // Inside apply, joinCount is the model's count, the innermost
                            // receiver; the ObservableField of the same name is updated just
                            // below.
                            joinCount = joinCount + 1
                        }
                        joinCount.set(
                            context?.getString(
                                R.string.text_vote_joined, voteDetail?.joinCount
                                    ?: 0
                            ) ?: ""
                        )
                        rebuildOptions()
                    }

                }
                subscribe(observer)
                observer.autoDetach(viewModel)
            }
        }
    }

}
