/*
 * Loads and shows the paged comment list for one article. attach reads the article id from the
 * activity intent and starts a refresh. Both refresh and load-more go through loadComments, which
 * fetches pages of 20 from CommunityController, turns them into list items and adds them to the
 * adapter. A refresh also stores the response model, and its count drives the title, which the
 * increase and decrease methods keep in step locally. showCommentDialog sends anonymous users to
 * login and otherwise opens a reply dialog whose success callback passes the new comment to the
 * view.
 */
package com.teldanex.icy.ui.page.community.comment.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.base.recycler.model.ListItem
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.community.api.CommunityController
import app.community.article.listener.CommentActionListener
import app.ui.article.model.copy.ArticleListBuilder
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog
import com.teldanex.icy.ui.page.community.article.model.ChildCommentModel
import com.teldanex.icy.ui.page.community.article.model.CommentListModel
import com.teldanex.icy.ui.page.community.article.model.CommentModel
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import app.navibar.NavibarViewListener

class ArticleCommentViewModel : BaseListPresenter<CommentActionListener>() {
    private var articleId: Long = 0

    var commentListModel: CommentListModel? = null
    val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = linearLayoutManager

    val title: ObservableField<String> by lazy {
        ObservableField<String>(activity!!.getString(R.string.app_name_model_comment_title))
    }

    val navibarViewListener: NavibarViewListener by lazy {
        DefaultNavibarViewListener(activity)
    }

    private fun loadComments(refresh: Boolean) {
        // Returns early while the data state reports a pending request, so a second call does not
        // start an overlapping fetch.
        if (adapter.dataState.hasPendingRequest()) {
            return
        }

        if (refresh) {
            adapter.dataState.currentPage()
        } else {
            adapter.dataState.nextPage()
        }

        // The page is marked as loading before the request is sent, and that same page value is
        // what gets requested.
        adapter.dataState.markLoadStarted(adapter.dataState.page)
        CommunityController.getArticleCommentList(
            adapter.dataState.page, 20,
            articleId, CommentListModel::class.java
        )
            .map { model ->
                if (refresh) {
                    // Only a refresh replaces the stored model and title. For example, a count of
                    // 7 yields the title string followed by "(7)".
                    commentListModel = model
                    title.set(activity!!.getString(R.string.app_name_model_comment_title)+"(${commentListModel!!.count})")
                }
                ArticleListBuilder.buildCommentList(model)
            }
            .subscribeWith(object : ApiObserver<List<ListItem>>() {
                override fun onNext(model: List<ListItem>) {
                    // Results that arrive after the view has detached are dropped without touching
                    // the adapter.
                    if (isViewDetached) {
                        return
                    }
                    dismissLoadingDialog()
                    if (refresh) {
                        // A refresh clears the old items before adding new ones. setLoading
                        // receives true only when the first page came back empty.
                        adapter.clean()
                        view?.setLoading(model.isEmpty())
                    }
                    adapter?.addData(model)
                    adapter?.notifyDataSetChanged()
                    // A page with fewer than 10 items, such as 8, passes true as the second
                    // argument. Pages of 12 or 20 pass false.
                    finishLoading(refresh, model.size < 10)
                }

                override fun onError(e: Throwable) {
                    if (isViewDetached) {
                        return
                    }
                    dismissLoadingDialog()
                    // On failure, loading is finished with true as the second argument, and then
                    // the base observer handles the error.
                    finishLoading(refresh, true)
                    super.onError(e)
                }

            })
            .autoDetach(this)
    }

    override fun onRefresh() {
        loadComments(true)
    }

    fun increaseCommentCount(){
        commentListModel?.let {
            // The count is changed only in memory, with no request. If no model has loaded yet,
            // nothing changes and the title ends with "(null)".
            commentListModel!!.count += 1
        }
        title.set(activity?.getString(R.string.app_name_model_comment_title) +"(${commentListModel?.count})")
    }

    fun decreaseCommentCount(){
        commentListModel?.let {
            commentListModel!!.count -= 1
        }
        title.set(activity?.getString(R.string.app_name_model_comment_title) +"(${commentListModel?.count})")
    }

    override fun onLoadMore() {
        loadComments(false)
    }

    override fun attach(view: CommentActionListener, bundle: Bundle?) {
        super.attach(view, bundle)
        // If the extra is absent, the id falls back to 0 before the first refresh runs.
        articleId = activity?.intent?.extras?.getLong("extra_article_id") ?: 0L
        hideLoading()
        onRefresh()
    }

    fun showCommentDialog(){
        // A user flagged anonymous (value 1) is sent to login instead of seeing the dialog.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(activity, true, false)
            return
        }

        val dialogStub = ArticleReplyDialog.newInstance(
            ArticleReplyDialog.Companion.TYPE.COMMENT,
            articleId,
            commentSuccessListener,activity!!.getString(R.string.article_dialog_comment_hint)
        )

        dialogStub.show((activity as FragmentActivity).supportFragmentManager, "articleComment")
    }

    private val commentSuccessListener = object : ArticleReplyDialog.CommentSuccessImpl() {
        override fun onCommentSuccess(comment: CommentModel, childComment: ChildCommentModel) {
            // Callbacks that arrive after the presenter is disposed are ignored.
            if (isDisposed()) {
                return
            }
            view?.setLoading(false)
            view?.onCommentClick(comment)
        }
    }
}
