/*
 * Runs a screen that shows one community article followed by pages of recommended articles, and
 * handles sharing it. attach reads the article id and auto-share flag from the activity intent,
 * then starts refresh. refresh fetches the article, fills the adapter through showItems, hands the
 * same items to the view's share list, then chains loadMore for recommendations. The fields
 * article, shareInfo and autoShare are shared by the share paths, and a non-null shareInfo always
 * takes precedence over article.shareInfo. willDismiss resets that state when the share dialog
 * closes.
 */
package app.community.article.content

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.ui.model.ShareObject
import com.teldanex.icy.ui.page.community.article.ArticleGeneratePostActivity
import com.teldanex.icy.ui.page.community.article.model.ArticleListModel
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.share.ShareDialogArticleFragment
import com.teldanex.icy.ui.page.share.ShareDialogFragment
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.share.ShareHelper
import app.ui.article.model.copy.ArticleListBuilder
import app.ui.article.view.ArticleShareListView
import app.navibar.NavibarListener
import app.media.Analytics
import com.app.core.base.recycler.model.ListItem
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import app.community.api.CommunityController
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import java.lang.ref.WeakReference

/**
 * category is sent only with the first article request, because refresh clears it right after
 * subscribing.
 */
class CommunityArticlePresenter(var category: String = "", val source: String = "") : BaseListPresenter<ArticleShareListView>(), ShareDialogFragment.ShareDialogListener {

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
    }

    /**
     * Builds a ShareObject from shareInfo, or from article.shareInfo when that is null, and does
     * nothing if both are null.
     */
    override fun didClickSharePlatform(platform: Int, card: Any?) {
        var shareInfo = shareInfo ?: article?.shareInfo
        if (shareInfo != null) {
            var shareObject = ShareObject(shareInfo)
            // platform 5 uses the Weibo-specific title and content
            if (5 == platform) {
                shareObject.title = shareInfo.weiboTitle ?: shareInfo.title
                // For example, weiboTitle "A" with weiboContent "B" gives content "AB", and a null
                // weiboContent keeps the plain content.
                shareObject.content = if (shareInfo.weiboContent == null) shareInfo.content else (shareInfo.weiboTitle
                        ?: "") + shareInfo.weiboContent
            }
            // A card that is not a Bitmap leaves cardBitmap null instead of throwing.
            shareObject.cardBitmap = card as? Bitmap
            shareObject.platform = platform
            ShareHelper.share(activity, shareObject)
        }
    }

    override fun onRefresh() {
        refresh(true)
    }

    override fun onLoadMore() {
        loadMore()
    }

    val tipText = ObservableField<String>("")
    var articleId = 0L
    var autoShare: Boolean = false

    /**
     * Skips the call while a request is pending, then advances the page and requests page minus
     * one with a size of 5. If nextPage makes the page 2, the request uses index 1. Unlike
     * refresh, it does not call markLoadStarted.
     */
    fun loadMore() {
        if (adapter.dataState.hasPendingRequest()) {
            return
        }
        adapter.dataState.nextPage()
        val observer = object : ApiObserver<List<ListItem>>() {
            override fun onNext(model: List<ListItem>) {
                showItems(model, false)
            }

            override fun onError(e: Throwable) {
                handleError(false)
                super.onError(e)
            }
        }
        // The request and buildItems run on the io scheduler, and showItems or handleError run on
        // the main thread.
        CommunityController.getRecommendArticle(adapter.dataState.page - 1, 5, articleId, ArticleListModel::class.java)
                .subscribeOn(Schedulers.io())
                .map(Function { data: ArticleListModel ->
                    buildItems(data, false)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        observer.autoDetach(this)
    }


    /**
     * Right-click tracks the analytics event, then sends type-3 articles to the generated-post
     * screen and every other type to the share dialog.
     */
    fun createNavibarListener(): NavibarListener {
        return object : DefaultNavibarViewListener(activity) {
            override fun onRightClick() {
                super.onRightClick()
                Analytics.INSTANCE.trackArticleClick("右上角分享")
                // articles of type 3 are shared through ArticleGeneratePostActivity
                if (article?.articleType == 3) {
                    openGeneratePost()
                } else {
                    // When article is null, the elvis return exits without opening any dialog.
                    openShareDialog(activity!!, article?.articleType ?: return)
                }
            }

        }
    }

    /**
     * Clearing these lets the next dialog be opened, makes it fall back to article.shareInfo, and
     * stops showItems from reopening it.
     */
    override fun willDismiss(fragment: DialogFragment) {
        (activity as BaseActivity).shareDialogFragment = null
        shareInfo = null
        autoShare = false
    }

    /**
     * Copies the article's title, username, job tag, timestamp and background colour into the
     * share info in place. That info may be the article's own shareInfo object. Missing values
     * become "" or 0.
     */
    fun openGeneratePost() {
        var shareInfo = shareInfo ?: article?.shareInfo
        if (shareInfo != null) {
            shareInfo.title = this.article?.title
            shareInfo.username = this.article?.username ?: ""
            shareInfo.jobTag = this.article?.jobTag ?: ""
            shareInfo.time = this.article?.timestamp ?: 0
            shareInfo.backgroundColor = this.article?.backgroundColor ?: ""
            ArticleGeneratePostActivity.start(activity!!, shareInfo)
        }
    }

    var article: ArticleListModel? = null

    /**
     * Only refresh == true issues a request. With false, it just advances the page and marks the
     * load as started.
     */
    fun refresh(refresh: Boolean) {
        if (adapter.dataState.hasPendingRequest()) {
            return
        }
        if (refresh) {
            adapter.dataState.currentPage()
        } else {
            adapter.dataState.nextPage()
        }
        adapter.dataState.markLoadStarted(adapter.dataState.page)
        if (refresh) {
            val observer = object : ApiObserver<List<ListItem>>() {
                override fun onNext(model: List<ListItem>) {
                    showItems(model, refresh)
                    // The same item list goes to the share list view, and then the first
                    // recommended page is requested.
                    view?.showShareList(model)
                    loadMore()
                }

                override fun onError(e: Throwable) {
                    handleError(refresh)
                    super.onError(e)
                }
            }
            CommunityController.getArticle(articleId, category, source, ArticleListModel::class.java)
                    .subscribeOn(Schedulers.io())
                    .map(Function { data: ArticleListModel ->
                        buildItems(data, refresh)
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer)
            observer.autoDetach(this)
            category = ""
        }
    }

    var shareInfo: ArticleShareInfo? = null

    /**
     * The username and avatar arguments are used only when the shareInfo field is set, otherwise
     * the article's values are used. Type 3 fills the share info from the article and forces
     * autoShare.
     */
    fun openShareDialog(activity: Activity, articleType: Int, username: String? = null, avatar: String? = null) {
        var shareInfo = shareInfo ?: article?.shareInfo
        if (shareInfo != null) {
            var username = if (this.shareInfo == null) this.article?.username else username
            var avatar = if (this.shareInfo == null) this.article?.avatar else avatar
            if (articleType == 3) {
                shareInfo.title = this.article?.title
                shareInfo.username = this.article?.username ?: ""
                shareInfo.jobTag = this.article?.jobTag ?: ""
                shareInfo.time = this.article?.timestamp ?: 0
                shareInfo.backgroundColor = this.article?.backgroundColor ?: ""
                autoShare = true
            }
            var shareObject = ShareObject(shareInfo)
            var activity = activity as BaseActivity
            // shareObject is replaced on the activity even when a dialog is already showing. The
            // early return keeps this path to one dialog at a time.
            activity.shareObject = shareObject
            if (activity.shareDialogFragment != null) {
                return
            }
            var fragment = ShareDialogArticleFragment.newInstance(shareInfo, avatar, username, autoShare, articleType)
            activity.shareDialogFragment = fragment
            // The listener is held weakly, so the dialog does not keep this presenter alive.
            fragment.setListener(WeakReference<ShareDialogFragment.ShareDialogListener>(this))
            fragment.show(activity.supportFragmentManager, "share")
        }
    }

    /**
     * Returns early if the view has detached. When autoShare is set, the dialog opens before the
     * list is filled. This needs article to be non-null, so it depends on buildItems having run
     * with refresh.
     */
    fun showItems(model: List<ListItem>, refresh: Boolean) {
        if (isViewDetached) {
            return
        }
        if (autoShare) {
            openShareDialog(activity!!, article?.articleType!!)
        }
        dismissLoadingDialog()
        if (refresh) {
            // A refresh replaces the list, and a load-more appends to it.
            adapter.clean()
        }
        adapter?.addData(model)
        adapter?.notifyDataSetChanged()
        finishLoading(refresh, model.isEmpty())
    }

    /**
     * Runs inside the map step on the io thread, so article is assigned there and read later on
     * the main thread.
     */
    fun buildItems(model: ArticleListModel, refresh: Boolean): List<ListItem> {
        if (refresh) {
            this.article = model
        }
        // whether the list currently holds exactly two items
        var location = adapter?.dataList?.size == 2
        return ArticleListBuilder.buildArticleList(model, refresh, location)
    }

    override fun attach(view: ArticleShareListView, arguments: Bundle?) {
        super.attach(view, arguments)
        val bundle = activity?.intent?.extras
        // Missing extras give articleId 0 and autoShare false.
        articleId = bundle?.getLong("extra_article_id") ?: 0
        autoShare = bundle?.getBoolean("extra_auto_share") ?: false
        hideLoading()
        onRefresh()
    }

    fun handleError(refresh: Boolean) {
        if (isViewDetached) {
            return
        }
        dismissLoadingDialog()
        // A failure is reported to finishLoading as an empty result.
        finishLoading(refresh, true)
    }
}
