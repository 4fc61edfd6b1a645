/*
 * Loads the replies under one comment, one page at a time, into the list adapter. It also keeps a
 * title that shows the parent comment's reply count. attach reads the ids and comment type from
 * the launching intent and then refreshes. onRefresh and onLoadMore both go through loadComments,
 * which picks the discussion or article endpoint by comment type, maps each response to list items
 * and fills the adapter. A refresh response is stored in comment, and the count changes and the
 * reply dialog read it from there, so they rely on a refresh having finished first.
 */
package app.community.article.comment.list

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import app.community.api.CommunityController
import com.app.core.base.recycler.model.ListItem
import app.ui.article.model.copy.ArticleListBuilder
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import d.g.a.i0.f.view.LoadMoreView
import d.g.a.i0.f.viewmodel.BaseListPresenter
import io.reactivex.functions.Function
import app.navibar.NavibarViewListener

/**
 * replyCallback is handed unchanged to each reply dialog this presenter opens.
 */
class ArticleCommentListPresenter(var replyCallback: ArticleReplyDialog.CommentSuccessImpl?) : BaseListPresenter<LoadMoreView>() {

    /**
     * Both ids are filled in attach from intent extras before the first load, and both stay 0 when
     * the extras are absent.
     */
    var articleId: Long = 0
    var commentId: Long = 0
    /**
     * Set only when a refresh response is mapped and stays null until then; the count methods and
     * showReplyDialog read it.
     */
    var comment: CommentModel? = null
    /**
     * Drives both the endpoint choice in loadComments and the reply type in showReplyDialog,
     * through ArticleListBuilder.isHighlightType.
     */
    var commentType = 0

    /**
     * Built on first read, which needs a non-null activity; after a refresh it holds the base text
     * followed by the count in parentheses.
     */
    val title by lazy { ObservableField(activity!!.getString(R.string.res_title_comment)) }

    val navibarViewListener by lazy { DefaultNavibarViewListener(activity) as NavibarViewListener }

    fun loadComments(isRefresh: Boolean) {
        // 如果存在进行中的请求，则本次请求取消
        if (adapter.dataState.hasPendingRequest()) {
            return
        }

        // 对请求进行状态标记
        if (isRefresh) {
            // A refresh asks for the page dataState treats as current, while load-more moves to
            // the next page; either way that page number is then marked as started.
            adapter.dataState.currentPage()
        } else {
            adapter.dataState.nextPage()
        }
        adapter.dataState.markLoadStarted(adapter.dataState.page)

        // Highlight types use the discussion endpoint with a sort order, and all other types use
        // the article endpoint keyed by both ids.
        if (ArticleListBuilder.isHighlightType(commentType)) {
            // commentType 2 gives sort 1, and any other highlight type gives sort 2.
            var sort = 1
            if (commentType != 2) {
                sort = 2
            }
            CommunityController.getDiscussionCommentDetail(
                    commentId,
                    sort,
                    adapter.dataState.page,
                    20,
                    CommentModel::class.java)
                    .map(object : Function<CommentModel, List<ListItem>> {
                        // Only a refresh replaces the stored comment and rewrites the title; for
                        // example, commentCount 7 gives the base title followed by (7).
                        override fun apply(rawData: CommentModel): List<ListItem> {
                            if (isRefresh) {
                                comment = rawData
                                title.set("${activity!!.getString(R.string.res_title_comment)}(${comment!!.commentCount})")
                            }
                            return ArticleListBuilder.buildChildCommentList(isRefresh, rawData)
                        }

                    })
                    .subscribeWith(object : ApiObserver<List<ListItem>>() {
                        override fun onNext(listItems: List<ListItem>) {
                            // If the view detached while the request ran, the result is dropped
                            // and nothing touches the adapter.
                            if (isViewDetached) {
                                return
                            }
                            dismissLoadingDialog()
                            // 重置所需数据
                            if (isRefresh) {
                                // The old list is cleared only once new data has arrived, so it
                                // stays on screen while the refresh request is in flight.
                                adapter.clean()
                            }

                            adapter?.addData(listItems)
                            adapter?.notifyDataSetChanged()

                            // The second flag is true when the batch has fewer than 10 items: 20
                            // items gives false and 6 gives true.
                            finishLoading(isRefresh, listItems.size < 10)
                        }

                        override fun onError(throwable: Throwable) {
                            if (isViewDetached) {
                                return
                            }
                            dismissLoadingDialog()
                            val isCanRetry = true

                            finishLoading(isRefresh, isCanRetry)

                            // The base observer's error handling runs after loading has been ended
                            // here.
                            super.onError(throwable)
                        }
                    })
                    .autoDetach(this)
        } else {
            // This branch uses the same mapping and observer as the discussion branch; only the
            // call and its argument order differ.
            CommunityController.getArticleCommentDetail(
                    adapter.dataState.page,
                    20,
                    articleId,
                    commentId,
                    CommentModel::class.java)
                    .map(object : Function<CommentModel, List<ListItem>> {
                        override fun apply(rawData: CommentModel): List<ListItem> {
                            if (isRefresh) {
                                comment = rawData
                                title.set("${activity!!.getString(R.string.res_title_comment)}(${comment!!.commentCount})")
                            }
                            return ArticleListBuilder.buildChildCommentList(isRefresh, rawData)
                        }

                    })
                    .subscribeWith(object : ApiObserver<List<ListItem>>() {
                        override fun onNext(listItems: List<ListItem>) {
                            if (isViewDetached) {
                                return
                            }
                            dismissLoadingDialog()
                            // 重置所需数据
                            if (isRefresh) {
                                adapter.clean()
                            }

                            adapter?.addData(listItems)
                            adapter?.notifyDataSetChanged()

                            finishLoading(isRefresh, listItems.size < 10)
                        }

                        override fun onError(throwable: Throwable) {
                            if (isViewDetached) {
                                return
                            }
                            dismissLoadingDialog()
                            val isCanRetry = true

                            finishLoading(isRefresh, isCanRetry)

                            super.onError(throwable)
                        }
                    })
                    .autoDetach(this)
        }
    }

    override fun attach(view: LoadMoreView, savedInstanceState: Bundle?) {
        super.attach(view, savedInstanceState)

        // A missing extras bundle falls back to 0 through the elvis operator.
        articleId = activity?.intent?.extras?.getLong("extra_article_id") ?: 0
        commentId = activity?.intent?.extras?.getLong("extra_comment_id") ?: 0
        commentType = activity?.intent?.extras?.getInt("extra_comment_type") ?: 0

        hideLoading()
        // Runs only after the ids are read, so the first loadComments call uses the intent values.
        onRefresh()
    }

    override fun onRefresh() {
        loadComments(true)
    }

    override fun onLoadMore() {
        loadComments(false)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    fun incrementCommentCount() {
        // Expects a loaded comment and rebuilds the title from the updated count; for example, 4
        // becomes 5 and the title ends in (5).
        comment?.commentCount = comment?.commentCount!!.plus(1)
        title.set(activity?.getString(R.string.res_title_comment) + "(${comment?.commentCount})")
    }

    fun decrementCommentCount() {
        // Works like incrementCommentCount in the other direction, so 5 becomes 4 and the title
        // ends in (4).
        comment?.commentCount = comment?.commentCount!!.minus(1)
        title.set(activity?.getString(R.string.res_title_comment) + "(${comment?.commentCount})")
    }

    fun getReplyHint(): String {
        if (ArticleListBuilder.isHighlightType(commentType)) {
            // Returns an empty string when the activity is no longer available.
            return activity?.getString(R.string.res_hint_write_discuss) ?: ""
        }
        return activity?.getString(R.string.res_hint_write_comment) ?: ""
    }

    fun showReplyDialog() {
        // Anonymous users are sent to login instead of getting the reply dialog.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(activity, true, false)
        } else {
            val replyType: ArticleReplyDialog.Companion.TYPE
            // Uses the same highlight test as the endpoint choice in loadComments, so discussion
            // replies get the discussion reply type.
            replyType = if ((ArticleListBuilder.isHighlightType(commentType))) {
                ArticleReplyDialog.Companion.TYPE.VOTE_DISCUSSION_COMMENT_REPLY
            } else {
                ArticleReplyDialog.Companion.TYPE.REPLY
            }

            val loadedComment = comment ?: return
            val reviewerUserName = loadedComment.username
            // The hint uses the loaded comment's username, so the dialog waits for a loaded comment.
            val fragment = ArticleReplyDialog.newInstance(
                replyType,
                commentId,
                reviewerUserName,
                replyCallback,
                activity!!.getString(R.string.res_reply_hint, loadedComment.username))
            // Shown under the tag articleComment; the cast requires the hosting activity to be a
            // FragmentActivity.
            fragment.show((activity as FragmentActivity).supportFragmentManager, "articleComment")
        }
    }
}
