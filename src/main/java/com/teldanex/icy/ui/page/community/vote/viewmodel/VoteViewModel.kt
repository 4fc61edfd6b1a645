/*
 * Drives a vote discussion page. It reads the discussion id from the launching intent, loads the
 * vote detail into the list, then chains the first page of comments behind it; later comment pages
 * load on load-more. Both loaders check and update the same adapter.dataState (pending request,
 * page, hasNext, hasPrev) before requesting. The vote detail is kept in voteDetail and feeds the
 * title, the share dialog and the choice to refresh votes after comments arrive. Sharing goes
 * through a dialog stored on the hosting BaseActivity, and commenting either sends anonymous users
 * to login or opens a reply dialog whose success is posted on EventBus.
 */
package com.teldanex.icy.ui.page.community.vote.viewmodel

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import app.event.CommentReplyEvent
import com.teldanex.icy.event.EventID
import com.app.core.base.recycler.model.ListItem
import app.api.ApiObserver
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import app.binding.adapters.autoDetach
import d.g.a.i0.f.viewmodel.BaseListPresenter
import com.teldanex.icy.ui.model.ShareInfo
import com.teldanex.icy.ui.model.ShareObject
import app.community.api.CommunityController
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog
import com.teldanex.icy.ui.page.community.article.model.ChildCommentModel
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import com.teldanex.icy.ui.page.community.discussion.itemdetail.model.DiscussionCommentListModel
import com.teldanex.icy.ui.page.community.discussion.itemdetail.model.TitleModel
import com.teldanex.icy.ui.page.community.vote.VoteActivity
import app.vote.itembuilder.VoteItemBuilder
import com.teldanex.icy.ui.page.community.vote.model.VoteDetailModel
import com.teldanex.icy.ui.page.community.vote.model.VoteResultModel
import app.vote.view.VoteDetailView
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import app.navibar.NavibarViewListener
import com.teldanex.icy.ui.page.share.ShareDialogFragment
import com.teldanex.icy.ui.page.share.ShareDialogVoteFragment
import app.share.ShareHelper
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class VoteViewModel : BaseListPresenter<VoteDetailView>(), ShareDialogFragment.ShareDialogListener {

    /**
     * Created with the activity present at first access; a later change of activity does not
     * rebuild it.
     */
    val linearLayoutManager by lazy { LinearLayoutManager(activity) }
    var discussionId = 0L
        private set
    var voteDetail: VoteDetailModel? = null
    /**
     * Holds the localized vote label, or an empty string if no activity exists at first access; a
     * refreshing loadVoteDetail replaces it with the detail title.
     */
    val title by lazy { ObservableField<String>(activity?.getString(R.string.vote) ?: "") }
    private var shareInfo: ShareInfo? = null
    private var hotListEmpty = false//刷新时热门评论和评论列表是否都为空

    val navibarViewListener: NavibarViewListener by lazy {
        object : DefaultNavibarViewListener(activity) {
            override fun onRightClick() {
                super.onRightClick()
                // The non-null assertion throws if the presenter has no activity when the right
                // button is tapped.
                showShareDialog(activity!!)
            }
        }
    }

    override fun attach(view: VoteDetailView?, savedInstanceState: Bundle?) {
        super.attach(view, savedInstanceState)
        // A missing intent or extra leaves the id at 0, which is still sent to the vote and
        // comment requests.
        discussionId = activity?.intent?.extras?.getLong("extra_discussion_id") ?: 0
        hideLoading()
        onRefresh()
    }


    override fun onRefresh() {
        loadVoteDetail(true)
    }


    override fun onLoadMore() {
        // Load-more only pages comments; the vote detail is not reloaded.
        loadMoreComments(false)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager = linearLayoutManager

    //加载投票详情
    fun loadVoteDetail(refresh: Boolean) {
        if (adapter.dataState.hasPendingRequest()) {//如果有pending的请求，直接返回
            // Still ends the pull-to-refresh indicator so it does not keep spinning when the call
            // is skipped.
            refreshLayout.setRefreshComplete()
            return
        }
        adapter.dataState.currentPage()
        // hasNext is set before the request; loadMoreComments returns early while it stays true.
        adapter.dataState.hasNext = true
        val requester = CommunityController.getVoteDetail(discussionId, VoteDetailModel::class.java)
            .map(object : Function<VoteDetailModel, List<ListItem>> {
                override fun apply(it: VoteDetailModel): List<ListItem> {
                    // Only a refresh replaces voteDetail and the title.
                    if (refresh) {
                        voteDetail = it
                        title.set(voteDetail?.title)
                    }
                    return VoteItemBuilder.INSTANCE.buildVoteItems(it, refresh)
                }
            })

        val o = object : ApiObserver<List<ListItem>>() {
            override fun onNext(model: List<ListItem>) {
                // Responses arriving after the view detached are dropped so the adapter is not
                // touched.
                if (isViewDetached()) {
                    return
                }
                if (view == null) {
                    return
                }
                // The detail replaces the whole list, removing comments from any earlier load.
                adapter.clean()
                adapter?.addData(model)
                adapter?.notifyDataSetChanged()
                finishLoading(refresh, true)
                // Comments are requested only after the detail items are in place, so they append
                // below them.
                loadMoreComments(true)
            }

            override fun onError(e: Throwable) {
                if (isViewDetached()) {
                    return
                }
                dismissLoadingDialog()
                finishLoading(refresh, true)
                // Cleanup runs before super.onError so the loading state is reset whatever the
                // base handler does.
                super.onError(e)
            }

        }
        requester.subscribe(o)
        o.autoDetach(this@VoteViewModel)
    }

    //加载评论
    fun loadMoreComments(refresh: Boolean) {
        // While hasNext is true the method only closes the load-more indicator with false and
        // sends no request.
        if (adapter.dataState.hasNext) {
            refreshLayout.setLoadMoreComplete(false)
            return
        }
        if (adapter.dataState.hasPendingRequest()) {//如果有pending的请求，直接返回
            return
        }
        // A refresh reloads the current page; load-more advances to the next one.
        if (refresh) {
            adapter.dataState.currentPage()
        } else {
            adapter.dataState.nextPage()
        }
        adapter.dataState.hasPrev = true
        val requester = CommunityController.getDiscussionCommentList(
            discussionId, 0, 2, adapter.dataState.page, 20,
            DiscussionCommentListModel::class.java
        )
            .map(object : Function<DiscussionCommentListModel, List<ListItem>> {
                override fun apply(it: DiscussionCommentListModel): List<ListItem> {
                    // True only on a refresh where both hot and regular lists are null or empty.
                    // For example, a refresh with hotList [] and list null gives true, while any
                    // load-more sets it back to false.
                    hotListEmpty = (refresh && (it.hotList.isNullOrEmpty() && it.list.isNullOrEmpty()))
                    return VoteItemBuilder.INSTANCE.buildCommentItems(it, refresh)
                }
            })

        val o = object : ApiObserver<List<ListItem>>() {
            override fun onNext(t: List<ListItem>) {
                if (isViewDetached()) {
                    return
                }
                if (view == null) {
                    return
                }
                adapter.addData(t)
                finishLoading(false, false)
                adapter?.notifyDataSetChanged()
                // Voting is enabled exactly when the refreshed comment lists came back empty, and
                // disabled after a non-empty refresh or any load-more.
                view?.setVotingEnabled(hotListEmpty)
                if (t.isEmpty()) {
                    // An empty page hides the load-more footer.
                    adapter.state = RecyclerLoadMoreAdapter.STATE.HIDDEN
                }

                //已参与投票时刷新投票信息
                if (!hotListEmpty && voteDetail?.joined == 1 && (activity as VoteActivity).isTitleVisible()) {
                    // Reached only after a non-empty refresh or a load-more, when
                    // voteDetail.joined is 1 and the VoteActivity title flag is set; the cast
                    // throws for any other activity.
                    view?.refreshVotes()
                }
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable) {
                // Unlike the other handlers, the base error handling runs before the detach check.
                super.onError(e)
                if (isViewDetached()) {
                    return
                }
                if (view == null) {
                    return
                }
                finishLoading(false, false)
                dismissLoadingDialog()
            }

            override fun onComplete() {
                // After super, the VoteActivity title flag is cleared. onNext has already read it,
                // so later loads skip the vote refresh until the flag is set again.
                super.onComplete()
                (activity as VoteActivity).setTitleVisible(false)
            }

        }

        requester.subscribe(o)
        o.autoDetach(this@VoteViewModel)
    }

    fun fetchVoteResult(voteIds: MutableList<Long>): Observable<VoteResultModel> {
        // Returns the vote request without subscribing; the caller owns subscription and disposal.
        return CommunityController.vote(discussionId, voteIds, VoteResultModel::class.java)
    }

    fun showShareDialog(activity: Activity) {
        // Nothing happens when the detail or its share info is missing.
        val detailShareInfo = voteDetail?.shareInfo
        detailShareInfo?.let {
            val shareObject = ShareObject(detailShareInfo)
            val baseActivity = activity as BaseActivity
            // The share object is stored on the activity even when a dialog is already open.
            baseActivity.shareObject = shareObject

            // An existing dialog on the activity blocks opening a second one until willDismiss
            // clears it.
            if (baseActivity.shareDialogFragment != null) {
                return
            }
            val fragment = ShareDialogVoteFragment.Companion().newInstance(detailShareInfo)
            baseActivity.shareDialogFragment = fragment
            // Held weakly so the fragment's reference does not keep this presenter reachable.
            fragment.listener = WeakReference(this)
            fragment.show(baseActivity.supportFragmentManager, "share")
        }

    }

    fun dismissShareDialog() {
        (activity as BaseActivity).shareDialogFragment?.dismiss()
    }

    override fun didClickSharePlatform(platform: Int, o: Any?) {
        // The shareInfo field takes precedence over the detail's share info; willDismiss resets it
        // to null.
        var info = shareInfo
        if (info == null) {
            info = voteDetail?.shareInfo
        }
        info?.let {
            val shareObject = ShareObject(it)
            //分享微博的时候使用标题+内容
            if (5 == platform) {
                shareObject.title = if (it.weiboTitle == null) it.title else it.weiboTitle
                // The title falls back to the plain title. The content joins weiboTitle and
                // weiboContent, so "A" and "B" give "AB"; it is the plain content when
                // weiboContent is null.
                shareObject.content =
                    if (it.weiboContent == null) it.content else (it.weiboTitle
                        ?: "") + it.weiboContent
            }
            shareObject.platform = platform
            ShareHelper.share(activity, shareObject)
        }

    }

    /**
     * Clearing the activity's fragment lets the next showShareDialog call open a new dialog.
     */
    override fun willDismiss(fragment: DialogFragment?) {
        (activity as BaseActivity).shareDialogFragment = null
        shareInfo = null
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {

    }

    fun openCommentDialog() {
        if (ICYApplication.getUser().isAnonymousUser == 1) {//匿名用户进行登录
            LoginActivity.start(activity, true, false)
        } else {
            // The reply dialog is tagged with VoteInfoVM's simple name and reports success to
            // optionResultCallback.
            ArticleReplyDialog.newInstance(
                ArticleReplyDialog.Companion.TYPE.VOTE_DISCUSSION_COMMENT, 0, 0,
                this.discussionId, null, optionResultCallback, activity!!.getString(R.string.vote_detail_comment_hint)
            )
                .show((activity as FragmentActivity).supportFragmentManager, VoteInfoVM::class.java.simpleName)
        }
    }

    /**
     * As a property it is initialized with the presenter, before openCommentDialog can pass it on.
     */
    private var optionResultCallback = object : ArticleReplyDialog.CommentSuccessImpl() {
        override fun onDiscussionVoteCommentSuccess(parent: CommentModel?, child: ChildCommentModel?) {
            // Only the parent comment is forwarded; the child is replaced by null in the event.
            EventBus.getDefault().post(CommentReplyEvent(parent, null, EventID.DISCUSSION_VOTE_ADD_COMMENT))
        }

    }

    //增加评论条数
    fun incrementCommentCount() {
        // Every item of type 2 that is a TitleModel is bumped, not just the first; a null list
        // skips the update but still notifies.
        adapter.dataList?.filter { it.itemType == 2 && it is TitleModel }?.forEach {
            val titleModel = it as TitleModel
            titleModel.count = titleModel.count + 1
        }
        adapter.notifyDataSetChanged()
    }

    //减少评论条数
    fun decrementCommentCount() {
        adapter.dataList?.filter { it.itemType == 2 && it is TitleModel }?.forEach {
            val titleModel = it as TitleModel
            // Counts never go below 0, so extra removals leave them at 0.
            if (titleModel.count > 0) {
                titleModel.count = titleModel.count - 1
            }
        }


        adapter.notifyDataSetChanged()
    }

    /**
     * 评论列表中是否只有tab
     */
    fun isCommentListEmpty(): Boolean {
        // An empty list, or a null one through the fallback, counts as empty; a single item of any
        // type other than 3 or 4 makes it false.
        return adapter.dataList?.all { it.itemType == 4 || it.itemType == 3 }
            ?: true
    }
}
