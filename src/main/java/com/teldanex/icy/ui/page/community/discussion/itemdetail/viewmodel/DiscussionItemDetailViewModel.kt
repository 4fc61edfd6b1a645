/*
 * Runs a discussion-item detail screen that shows an article followed by pages of its comments,
 * all in one load-more list. refreshData fetches the article, converts it to list items, replaces
 * the adapter contents with them, and only then calls fetchComments(true); later pages come
 * through onLoadMore. The paging state inside loadMoreAdapter.loadMore (pending request, page,
 * hasNext, hasPrev) is shared by both loads. shareInfo, taken from each loaded article, feeds the
 * share dialog and didClickSharePlatform. The comment-count methods edit the loaded title items in
 * place and redraw the whole list.
 */
package com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import com.teldanex.icy.ui.model.ShareObject
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog
import com.teldanex.icy.ui.page.community.article.model.ChildCommentModel
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import com.teldanex.icy.ui.page.community.discussion.itemdetail.model.DiscussionArticle
import com.teldanex.icy.ui.page.community.discussion.itemdetail.model.DiscussionCommentListModel
import com.teldanex.icy.ui.page.community.discussion.itemdetail.model.TitleModel
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.share.ShareDialogDiscussionItemFragment
import com.teldanex.icy.ui.page.share.ShareDialogFragment
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import app.community.api.CommunityController
import app.community.discussion.item.builder.DiscussionArticleConverter
import app.community.discussion.item.builder.DiscussionItemBuilder
import app.discussion.detail.listener.DiscussionArticleListener
import app.event.CommentReplyEvent
import app.share.ShareHelper
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.navibar.NavibarListener
import com.app.core.base.recycler.model.ListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

class DiscussionItemDetailViewModel(
    val articleId: Long, private val imageUrl: String, private val discussionId: Long
) : BaseListPresenter<DiscussionArticleListener>(),
    ShareDialogFragment.ShareDialogListener {

    /**
     * Stays null until an article has loaded, and showShareDialog does nothing while it is null.
     */
    var shareInfo: ArticleShareInfo? = null
    /**
     * Rewritten on every comment response and passed to view.setLoading; it can be true only after
     * a refresh whose page has no hot and no regular comments.
     */
    private var showCommentsOnly = false
    /**
     * Reset from each loaded article, so a refresh replaces the old title.
     */
    var title = ObservableField("")

    // Own JVM name, so the getter does not clash with getLayoutManager()

    @get:JvmName("lazyLayoutManager")

    private val layoutManager: LinearLayoutManager by lazy {
        // Built on first access, using whichever activity is attached at that moment.
        LinearLayoutManager(
            activity
        )
    }

    /**
     * When a comment posts successfully, broadcasts a CommentReplyEvent tagged
     * DISCUSSION_VOTE_ADD_COMMENT on the default EventBus, which other subscribers can react to.
     */
    var optionResultCallback =
        object : ArticleReplyDialog.CommentSuccessImpl() {
            override fun onDiscussionVoteCommentSuccess(commentModel: CommentModel?, childCommentModel: ChildCommentModel?) {
                EventBus.getDefault().post(CommentReplyEvent(commentModel, childCommentModel, EventID.DISCUSSION_VOTE_ADD_COMMENT))
            }

        }

    /**
     * Stops at the first item whose type is 3 or 4 and returns false; for example types [1, 2]
     * give true and [1, 3] give false. A null or empty list also gives true.
     */
    val isOnlyPlaceholders: Boolean
        get() {
            loadMoreAdapter.dataList?.let {
                for (item in it) {
                    if (item.itemType == 4
                        || item.itemType == 3
                    ) {
                        return false
                    }
                }
            }
            return true
        }

    override fun getLayoutManager(): RecyclerView.LayoutManager = layoutManager

    /**
     * Hides any loading state from the base class, then starts the article load right away.
     */
    override fun attach(view: DiscussionArticleListener?, savedState: Bundle?) {
        super.attach(view, savedState)
        hideLoading()
        onRefresh()
    }

    override fun onRefresh() {
        refreshData()
    }

    override fun onLoadMore() {
        fetchComments(false)
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {

    }

    override fun didClickSharePlatform(platform: Int, bitmap: Any?) {
        val shareObject = ShareObject(shareInfo)
        // Platform 5 gets its own text: the title prefers weiboTitle and falls back to title. If
        // weiboContent is null the content is the plain content; otherwise it is weiboTitle (or
        // nothing) followed by weiboContent, so "A" and "B" give "AB", and a null weiboTitle gives
        // "B".
        if (5 == platform) {
            shareObject.title = shareInfo?.weiboTitle ?: shareInfo?.title
            shareObject.content =
                if (shareInfo?.weiboContent == null) shareInfo?.content else "${shareInfo?.weiboTitle
                    ?: ""}${shareInfo?.weiboContent}"
        }
        shareObject.platform = platform
        // A safe cast, so a payload that is not a Bitmap leaves the card bitmap null and does not
        // throw.
        shareObject.cardBitmap = bitmap as? Bitmap
        ShareHelper.share(activity, shareObject)
    }

    /**
     * Clears the activity's reference, because showShareDialog will not open a new dialog while
     * one is still recorded.
     */
    override fun willDismiss(dialogFragment: DialogFragment?) {
        (activity as BaseActivity).shareDialogFragment = null
    }

    internal fun refreshData() {
        // While a request is in flight, this only stops the refresh indicator and starts nothing
        // new.
        if (loadMoreAdapter.loadMore.hasPendingRequest()) {
            refreshLayout.setRefreshComplete()
            return
        }

        loadMoreAdapter.loadMore.currentPage()
        loadMoreAdapter.loadMore.hasNext = true

        CommunityController.getDiscussionArticle(
            articleId,
            DiscussionArticle::class.java
        )
            .map { item ->
                title.set(item.title)
                // These steps run inside map, before observeOn, so they run on whatever thread the
                // source emits on rather than the main thread.
                shareInfo = item.shareInfo
                view.onArticleLongClick(item)
                DiscussionArticleConverter.buildArticleItems(item, imageUrl)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiObserver<List<ListItem>>() {
                override fun onNext(t: List<ListItem>) {
                    super.onNext(t)
                    if (!isViewDetached && view != null) {
                        // Clearing before adding makes a refresh replace the old article and
                        // comments instead of appending to them.
                        loadMoreAdapter.clean()
                        loadMoreAdapter.addData(t)
                        loadMoreAdapter.notifyDataSetChanged()
                        finishLoading(true, false)
                        // Comments are requested only after the article items are in the adapter,
                        // so comment items always come after them in the list.
                        fetchComments(true)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The loading dialog is dismissed even when the view has detached; only the
                    // list update depends on the view being attached.
                    dismissLoadingDialog()
                    if (!isViewDetached && view != null) {
                        finishLoading(true, false)
                    }
                }

            }).autoDetach(this)
    }

    fun createNavibarListener(): NavibarListener {
        return object : DefaultNavibarViewListener(activity) {
            override fun onRightClick() {
                super.onRightClick()
                // activity!! throws if the presenter has no activity when the right button is
                // tapped.
                showShareDialog(activity!!)
            }
        }
    }

    private fun fetchComments(isRefresh: Boolean) {
        if (loadMoreAdapter.loadMore.hasNext) {
            refreshLayout.setLoadMoreComplete(false)
            return
        }

        if (loadMoreAdapter.loadMore.hasPendingRequest()) {
            return
        }

        // A refresh stays on the current page, and a load-more moves to the next page before the
        // request reads loadMore.page.
        if (isRefresh) {
            loadMoreAdapter.loadMore.currentPage()
        } else {
            loadMoreAdapter.loadMore.nextPage()
        }
        loadMoreAdapter.loadMore.hasPrev = true

        CommunityController.getDiscussionCommentList(
            discussionId, articleId,
            1, loadMoreAdapter.loadMore.page,
            20, DiscussionCommentListModel::class.java
        )
            .map { result ->
                // true when the first page holds neither hot nor regular comments
                showCommentsOnly =
                    isRefresh && result.hotList.isNullOrEmpty() && result.list.isNullOrEmpty()
                DiscussionItemBuilder.INSTANCE.buildItems(result, isRefresh)
            }
            .subscribeWith(object : ApiObserver<List<ListItem>>() {
                override fun onNext(t: List<ListItem>) {
                    if (!isViewDetached && view != null) {
                        // New items are appended to the list, so comment pages build up below the
                        // article.
                        loadMoreAdapter.addData(t)
                        finishLoading(false, false)
                        loadMoreAdapter?.notifyDataSetChanged()
                        view.setLoading(showCommentsOnly)
                        // An empty page hides the load-more footer, so no further loads are
                        // offered from it.
                        if (t.isEmpty()) {
                            loadMoreAdapter.setState(
                                RecyclerLoadMoreAdapter.STATE.HIDDEN
                            )
                        }
                        dismissLoadingDialog()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (!isViewDetached && view != null) {
                        finishLoading(false, false)
                        dismissLoadingDialog()
                    }
                }
            }).autoDetach(this)
    }

    fun onVoteClick() {
        if (loadMoreAdapter.dataList.isEmpty())
            return
        // A user whose isAnonymousUser is 1 is sent to login and the article is not opened.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(activity, true, false)
            return
        }
        // The article is taken from index 0 of the list, which refreshData fills first.
        val article = loadMoreAdapter.dataList[0] as DiscussionArticle
        view.onArticleClick(article)
    }

    fun showCommentDialog() {
        loadMoreAdapter.dataList?.apply {
            // The dialog opens only when the first item is the loaded article. It receives
            // optionResultCallback, so a successful comment posts the reply event.
            if (getOrNull(0) is DiscussionArticle) {
                ArticleReplyDialog.newInstance(
                    ArticleReplyDialog.Companion.TYPE.VOTE_DISCUSSION_COMMENT,
                    articleId, 0, discussionId, null, optionResultCallback,
                    // comment input hint
                    activity!!.getString(R.string.discussion_item_detail_comment_hint)
                ).show(
                    (activity as FragmentActivity).supportFragmentManager,
                    DiscussionItemDetailItemVM::class.java.simpleName
                )
            }
        }
    }

    internal fun showShareDialog(activity: Activity) {
        shareInfo?.let {
            val shareObject = ShareObject(it)
            val baseActivity = activity as BaseActivity
            // The share object is stored on the activity even when a dialog is already showing and
            // the method returns early below.
            baseActivity.setShareObject(shareObject)

            if (baseActivity.shareDialogFragment != null) {
                return
            }

            val shareDialogFragment = ShareDialogDiscussionItemFragment.newInstance(
                it, imageUrl
            )
            baseActivity.shareDialogFragment = shareDialogFragment
            // The dialog holds this presenter only through a weak reference.
            shareDialogFragment.setListener(WeakReference(this))
            shareDialogFragment.show(baseActivity.supportFragmentManager, "share")
        }
    }

    fun incrementCommentCount() {
        loadMoreAdapter.dataList?.apply {
            for (item in this) {
                // Every title item of type 2 is bumped, not just the first one found.
                if (item.itemType == 2 && item is TitleModel) {
                    item.count++
                }
            }
        }
        // The whole list is redrawn so the changed counts appear.
        view.setEmpty(true)
        loadMoreAdapter.notifyDataSetChanged()
    }

    fun decrementCommentCount() {
        loadMoreAdapter.dataList?.apply {
            for (item in this) {
                if (item.itemType == 2 && item is TitleModel) {
                    // Counts never drop below zero: a count of 0 stays 0, and a count of 3 becomes
                    // 2.
                    if (item.count > 0) {
                        item.count--
                    }
                }
            }
        }
        view.setEmpty(false)
        loadMoreAdapter.notifyDataSetChanged()
    }
}
