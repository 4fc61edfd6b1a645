/*
 * Loads the articles of one discussion page by page into a two-column staggered grid and handles
 * sharing of the discussion or of a single article. Attaching the view starts the first refresh.
 * loadDiscussions requests 20 articles per page, stores or extends detailModel, updates the title
 * and turns each response into list items through DiscussionItemsBuilder. Share dialogs are kept
 * on the hosting BaseActivity, and a new one opens only when no dialog is held there. Share info
 * set by an article takes priority over the discussion's own until the dialog dismisses.
 */
package app.discussion.detail.holder

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.ApiObserver
import com.app.core.base.recycler.model.ListItem
import app.binding.adapters.autoDetach
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.community.api.CommunityController
import app.discussion.detail.builder.DiscussionItemsBuilder
import app.discussion.detail.view.DiscussionRefreshView
import app.navibar.NavibarListener
import app.share.ShareHelper
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.ui.model.ShareInfo
import com.teldanex.icy.ui.model.ShareObject
import com.teldanex.icy.ui.page.community.discussion.model.DiscussionDetailModel
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.share.ShareDialogDiscussionFragment
import com.teldanex.icy.ui.page.share.ShareDialogDiscussionItemFragment
import com.teldanex.icy.ui.page.share.ShareDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference

class DiscussionDetailViewModel(val communityId:Long): BaseListPresenter<DiscussionRefreshView>(),ShareDialogFragment.ShareDialogListener {

    private var detailModel: DiscussionDetailModel? = null
    private var shareInfo:ShareInfo ?= null
    private val titleField = ObservableField<String>("")

    private val staggeredLayoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).also {
            // GAP_HANDLING_NONE stops the grid from moving items between columns to fill gaps.
            it.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
    }


    override fun attach(view: DiscussionRefreshView, bundle: Bundle?) {
        super.attach(view, bundle)
        // The first page load starts as soon as a view is attached.
        hideLoading()
        onRefresh()
    }

    override fun onRefresh() {
        loadDiscussions(true)
    }

    override fun onLoadMore() {
        loadDiscussions(false)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return staggeredLayoutManager
    }

    fun createNavibarListener(): NavibarListener {
        // Sharing from the nav bar always uses the discussion's share info and replaces any share
        // info stored by an article.
        return object :DefaultNavibarViewListener(activity) {
            override fun onShareClick() {
                super.onShareClick()
                val shareInfo = detailModel?.shareInfo
                setShareInfo(shareInfo)
                showShareDialog(this@DiscussionDetailViewModel.activity!!)
            }
        }
    }

    fun getTitleField(): ObservableField<String> {
        return titleField
    }

    fun loadDiscussions(refresh: Boolean) {
        // While a request is pending, both refresh and load-more calls do nothing, so the page
        // cannot be advanced twice.
        if (adapter.dataState.hasPendingRequest()) {
            return
        }

        if (refresh) {
            adapter.dataState.currentPage()
        } else {
            adapter.dataState.nextPage()
        }
        // The page picked through dataState is marked as loading before the request is made, and
        // the same page number is then sent.
        adapter.dataState.markLoadStarted(adapter.dataState.page)

        CommunityController.getDiscussionArticleList(communityId, adapter.dataState.page,
                20,
                DiscussionDetailModel::class.java
        ).observeOn(AndroidSchedulers.mainThread())
                .map {
                    // A refresh replaces detailModel with the response. Load more appends to the
                    // stored list, which does nothing if no detail model is stored yet.
                    if(refresh) {
                        setDetailModel(it)
                    } else {
                        detailModel?.list?.addAll(it.list)
                    }
                    titleField.set(it.title)
                    DiscussionItemsBuilder.INSTANCE.buildItems(refresh,it)
                }
                .subscribeWith(object : ApiObserver<List<ListItem>>() {
                    override fun onNext(model: List<ListItem>) {
                        dismissLoadingDialog()
                        // Results that arrive after the view has detached are dropped.
                        if (isViewDetached || view == null) {
                            return
                        }
                        if(refresh) {
                            // On refresh the old items are cleared before the new page is added.
                            adapter.clean()
                        }

                        adapter.addData(model)

                        // 加载更多时没有新数据
                        if(!refresh && model.isEmpty()) {
                            view?.refresh()
                        } else {
                            // A page of fewer than 5 items passes true to finishLoading, so a page
                            // of 3 items passes true and a page of 20 passes false.
                            finishLoading(refresh, model.size < 5)
                        }
                        adapter?.notifyDataSetChanged()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissLoadingDialog()
                        if (isViewDetached || view == null) {
                            return
                        }
                        // Errors that arrive after detach are ignored; otherwise loading is
                        // finished in the same refresh mode with false.
                        finishLoading(refresh, false)
                    }
                })
                .autoDetach(this)
    }

    fun getDetailModel(): DiscussionDetailModel? {
        return detailModel
    }
    fun setDetailModel(detail: DiscussionDetailModel?) {
        this.detailModel = detail
    }
    fun setShareInfo(info:ShareInfo?) {
        this.shareInfo = info
    }
    fun showShareDialog(activity: Activity) {
        // The dialog opens only when the discussion has share info and the activity holds no
        // dialog. The activity's shareObject is set even when a dialog is already held.
        detailModel?.shareInfo?.also {info ->
            val bobject = ShareObject(info)
            val act = activity as BaseActivity
            act.shareObject = bobject
            if (act.shareDialogFragment == null) {
                act.shareDialogFragment = ShareDialogDiscussionFragment.newInstance(info).also {
                    // The listener is held weakly. willDismiss clears the activity's dialog
                    // reference so that a later share can open a new dialog.
                    it.setListener(WeakReference(this))
                    it.show(act.supportFragmentManager, "share")
                }
            }
        }
    }

    fun showItemShareDialog(activity: Activity, info: ShareInfo?,bgUrl:String?) {
        info?:return
        val bobject = ShareObject(info!!)
        val act = activity as BaseActivity
        act.shareObject = bobject
        if (act.shareDialogFragment == null) {
            act.shareDialogFragment = ShareDialogDiscussionItemFragment.newInstance(info,bgUrl?:"").also {
                it.setListener(WeakReference(this))
                it.show(act.supportFragmentManager,ShareDialogDiscussionItemFragment::class.java.simpleName)
            }
        }
    }

    fun dismissShareDialog() {
        (activity as BaseActivity).shareDialogFragment?.dismiss()
    }

    override fun willDismiss(fragment: DialogFragment) {
        (activity as BaseActivity).shareDialogFragment = null
        // Clearing shareInfo makes the next platform click fall back to the discussion's own share
        // info.
        shareInfo = null
    }

    override fun didClickSharePlatform(platform: Int, extra: Any?) {
        val info = shareInfo?:detailModel?.shareInfo
        info?.also {
            val shareObject = ShareObject(it)
            // Platform 5 uses the weibo title when it is present. Its content becomes weiboTitle,
            // or an empty string, followed by weiboContent.
            if (5 == platform) {
                shareObject.title = if (it.weiboTitle == null) it.title else it.weiboTitle
                shareObject.content = if (it.weiboContent == null) it.content else (it.weiboTitle
                        ?: "") + it.weiboContent
            }
            // extra becomes the card image only when it is a Bitmap; otherwise cardBitmap is null.
            shareObject.cardBitmap = extra as? Bitmap
            shareObject.platform = platform
            ShareHelper.share(activity, shareObject)
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {}


}
