/*
 * Runs a paged discover list for one community tab, plus the share dialogs opened from it. Refresh
 * and load-more both call loadData. For a normal tab it requests one page of the discover feed;
 * for a calendar tab it hands off to loadCalendar, which replaces the list with a single calendar
 * item. Results are observed on the main thread, fill the adapter and end with finishLoading,
 * while the adapter's dataState holds the page counter and the pending-request check shared by all
 * these paths. Article sharing uses this class as the dialog listener; calendar sharing uses the
 * separate shareListener.
 */
package com.teldanex.icy.ui.page.tab.community2.viewmodel

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.base.recycler.model.ListItem
import app.api.ApiObserver
import app.media.Analytics
import app.binding.adapters.autoDetach
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.community.api.CommunityController
import app.discover.view.GoodsView
import app.share.ShareHelper
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import com.teldanex.icy.ui.model.ShareInfo
import com.teldanex.icy.ui.model.ShareObject
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo
import com.teldanex.icy.ui.page.share.ShareDialogArticleFragment
import com.teldanex.icy.ui.page.share.ShareDialogCalendarFragment
import com.teldanex.icy.ui.page.share.ShareDialogFragment
import com.teldanex.icy.ui.page.tab.community2.model.CalendarModel
import com.teldanex.icy.ui.page.tab.community2.model.CommunityHomeModel
import com.teldanex.icy.ui.page.tab.community2.model.CommunityModule
import com.teldanex.icy.ui.page.tab.community2.model.TabModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference

class SubDiscoverViewModel(val context: Context) :
    BaseListPresenter<GoodsView>(), ShareDialogFragment.ShareDialogListener {

    /**
     * Seconds since the epoch, taken at each feed request and sent with it; for example
     * 1700000000123 ms becomes 1700000000.
     */
    private var lastRequestTime: Long = 0L

    /**
     * When true, the feed is requested with tabId 0, and load-more moves the page past 1 before
     * requesting.
     */
    var isCacheMode = false // 是否缓冲模式

    //清空页面标志
    val emptyFlag = ObservableBoolean(false)

    //页面标签
    val tabModel = ObservableField<TabModel>()

    //分享给的数据
    private var articleShareInfo: ShareInfo? = null

    /**
     * Created in attach, so it stays null until attach has run.
     */
    var layoutManager: LinearLayoutManager? = null
        private set
    var calendarShareInfo: ShareInfo? = null

    /**
     * Set by loadCalendar; showCalendarGoods passes a null list to the view if no calendar has
     * loaded yet.
     */
    var calendarModel: CalendarModel? = null
    fun showCalendarGoods() {
        view?.showGoods(calendarModel?.goodsList)
    }


    /**
     * Does nothing unless an article share is pending, since willDismiss clears articleShareInfo.
     */
    override fun didClickSharePlatform(platform: Int, extra: Any?) {
        val shareInfo = articleShareInfo ?: return

        val share = ShareObject(shareInfo)

        // For platform 5 the weibo fields are used. The title falls back to title when weiboTitle
        // is null. The content is weiboTitle (or empty) followed by weiboContent, for example "A"
        // and "B" give "AB", and it stays content when weiboContent is null.
        if (5 == platform) {
            share.title = shareInfo.weiboTitle ?: shareInfo.title
            share.content = if (shareInfo.weiboContent == null) shareInfo.content else "${shareInfo.weiboTitle
                ?: ""}${shareInfo.weiboContent}"
        }
        // An extra that is not a Bitmap leaves cardBitmap null.
        share.cardBitmap = extra as? Bitmap
        share.platform = platform
        ShareHelper.share(activity, share)

    }

    /**
     * Clearing the activity's dialog reference lets showArticleShareDialog open a new dialog
     * later, because it returns early while one is set.
     */
    override fun willDismiss(fragment: DialogFragment?) {
        (activity as BaseActivity).shareDialogFragment = null
        articleShareInfo = null
    }

    /**
     * A second refresh while a request is in flight only stops the refresh indicator. Otherwise
     * page 1 is requested with 20 items.
     */
    override fun onRefresh() {
        val dataState = adapter.dataState
        if (dataState.hasPendingRequest()) {
            refreshLayout.setRefreshComplete()
            return
        } else {
            adapter.dataState.currentPage()
            adapter.dataState.markLoadStarted(adapter.dataState.page)
            loadData(1, 20)
        }
    }

    /**
     * Requests are not stacked: while one is pending, load-more is ignored.
     */
    override fun onLoadMore() {
        val dataState = adapter.dataState

        if (dataState.hasPendingRequest()) {
            return
        }
        // In cache mode the counter is moved off page 1 first, so load-more does not request page
        // 1 again.
        if (isCacheMode && adapter.dataState.page == 1) {
            adapter.dataState.nextPage()
        }
        adapter.dataState.markLoadStarted(adapter.dataState.page)
        adapter.state = RecyclerLoadMoreAdapter.STATE.LOADING
        loadData(adapter.dataState.page, 20)
    }

    override fun attach(v: GoodsView?, savedInstanceState: Bundle?) {
        super.attach(v, savedInstanceState)

        // Layout is wrapped so that a data change during layout cannot crash the list.
        layoutManager = object : LinearLayoutManager(context) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                    //数据变化导致的越界，忽略
                }

            }
        }.apply {
            initialPrefetchItemCount = 10
        }
    }

    fun loadData(page: Int, size: Int) {
        // Calendar tabs ignore page and size and always reload the whole calendar.
        if (tabModel.get()?.isCalendar == true) {
            loadCalendar()
            return
        }

        lastRequestTime = System.currentTimeMillis() / 1000

        // Parsed as isCacheMode ? 0 : (tabId ?: 0), so a missing tab model also sends 0.
        val tabId: Long = if (isCacheMode) 0L else tabModel.get()?.tabId ?: 0L

        // buildItems is told whether this is the first page. Subscribing is asynchronous, so
        // autoDetach below ties the observer to this presenter's lifetime.
        val observer = CommunityController.getDiscover(lastRequestTime, tabId, page, size, CommunityHomeModel::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .map { CommunityModule.buildItems(page == 1, it) }
            .subscribeWith(object : ApiObserver<List<ListItem>>() {
                override fun onNext(data: List<ListItem>) {
                    if (data.isNotEmpty()) {
                        // The adapter's page counter decides first-page handling, not the page
                        // argument.
                        if (adapter.dataState.page == 1) {//首页
                            adapter.clean()//清空所有数据
                        }
                        adapter.addData(data)
                        when {
                            adapter.dataState.page == 1 -> {
                                adapter.notifyDataSetChanged()
                            }
                            else -> {
                                // New rows start at the old size. With 20 rows and 20 new ones,
                                // the list reaches 40 and the insert covers positions 20 to 39.
                                adapter.notifyItemRangeInserted(
                                    adapter.dataList.size - data.size, data.size
                                )
                            }
                        }
                        // data.isEmpty() is false in this branch, so a non-empty page never
                        // reports no more data.
                        this@SubDiscoverViewModel.finishLoading(
                            adapter.dataState.page == 1, data.isEmpty()
                        )
                        view?.setEmpty(adapter.dataState.page == 1)
                        // The counter moves on only after a non-empty page, so an empty or failed
                        // page is requested again with the same number.
                        adapter.dataState.nextPage()
                    } else {
                        if (adapter.dataState.page == 1) {
                            // notifyChange makes observers fire even when the flag was already
                            // true.
                            emptyFlag.set(true)
                            emptyFlag.notifyChange()
                        }
                        finishLoading(
                            adapter.dataState.page == 1, data.isEmpty()
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On error the list is not marked as having no more data, so loading can be
                    // tried again.
                    finishLoading(adapter.dataState.page == 1, false)
                }

            })
        observer.autoDetach(this)
    }

    /**
     * Logs a page-load event, then replaces all adapter contents with the one calendar model.
     */
    fun loadCalendar() {
        if (tabModel.get()?.isCalendar == true) {
            val event = Analytics.newEvent()
            event.setEventId("pageLoad_calendar")
            event.send()

            val observable = CommunityController
                .getCalendar(CalendarModel::class.java)
                .observeOn(AndroidSchedulers.mainThread())
            val observer = object : ApiObserver<CalendarModel>() {
                override fun onNext(data: CalendarModel) {
                    calendarModel = data
                    calendarShareInfo = data.shareInfo
                    data.itemType = 11 //日历条目类型
                    adapter.clean()
                    adapter.addData(data)
                    adapter.dataState.apply {
                        // Together with finishLoading(true, true) and the hidden footer, this
                        // stops any further load-more on the calendar tab.
                        noMoreData = true
                    }
                    // Clears any empty state left by an earlier empty feed page.
                    emptyFlag.set(false)
                    finishLoading(true, true) //按照没有加载更多的方式处理
                    adapter.state = RecyclerLoadMoreAdapter.STATE.HIDDEN
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    finishLoading(true, false)
                }

            }
            observable.subscribeWith(observer)
            observer.autoDetach(this)
        }
    }

    fun showArticleShareDialog(shareInfo: ArticleShareInfo?, channel: Int, domainName: String?, branding: String?) {
        // Stored before the open-dialog check, so if a dialog is already showing, its platform
        // clicks share this newer info.
        articleShareInfo = shareInfo
        val share = ShareObject(shareInfo as ArticleShareInfo)

        if (activity is BaseActivity) {
            val baseActivity: BaseActivity = activity as BaseActivity
            baseActivity.shareObject = share
            // Only one share dialog is shown at a time; willDismiss clears the reference again.
            if (baseActivity.shareDialogFragment != null) {
                return
            }
            val fragment = ShareDialogArticleFragment.newInstance(
         shareInfo, domainName, branding, false, channel
            )
            baseActivity.shareDialogFragment = fragment
            fragment.setListener(WeakReference<ShareDialogFragment.ShareDialogListener>(this))
            fragment.show(baseActivity.supportFragmentManager, "share")
        }
    }

    /**
     * The bitmap provider reads view.shareBitmap when the dialog asks for it, not when the dialog
     * is created.
     */
    fun showCalendarShareDialog() {
        val fragment = ShareDialogCalendarFragment.factory.newInstance( object : BitmapProvider {
            override fun getCardBitmap(): Bitmap? {
                return view?.shareBitmap
            }
        })

        val activity = activity as BaseActivity
        activity.shareDialogFragment = fragment
        activity.showShareDialog(ShareObject(calendarShareInfo))
        // Uses shareListener rather than this, so calendar shares never touch articleShareInfo.
        fragment.setListener(WeakReference(shareListener))
        fragment.show(activity.supportFragmentManager, "share")
    }

    /**
     * Shares calendarShareInfo. Unlike the article path, it is not cleared on dismiss, so it stays
     * available until the next calendar load.
     */
    private val shareListener: ShareDialogFragment.ShareDialogListener = object : ShareDialogFragment.ShareDialogListener {
        override fun didClickSharePlatform(platform: Int, extra: Any?) {
            val shareObject = ShareObject(calendarShareInfo)
            shareObject.platform = platform
            if (extra is Bitmap) {
                shareObject.cardBitmap = extra
            }
            // Shares through the constructor context rather than the presenter's activity.
            ShareHelper.share(context as Activity, shareObject)
        }

        override fun willDismiss(fragment: DialogFragment?) {
            (activity as BaseActivity).shareDialogFragment = null
        }

        override fun onClick(dialog: DialogInterface?, which: Int) {

        }

    }

    override fun onClick(dialog: DialogInterface?, which: Int) {

    }

    /**
     * Implemented in showCalendarShareDialog to supply the view's share bitmap on demand.
     */
    interface BitmapProvider {
        fun getCardBitmap(): Any?
    }
}
