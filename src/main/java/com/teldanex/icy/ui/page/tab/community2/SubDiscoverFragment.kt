/*
 * Shows one discover tab's feed in a pull-to-refresh RecyclerView, backed by a lazily built
 * SubDiscoverViewModel and one cached SubDiscoverAdapter. Tab data arrives through the arguments
 * bundle, from newInstance or setTab, and is copied into the view model in onCreateView.
 * onViewCreated attaches three scroll listeners, for exposure tracking, video autoplay and Fresco
 * pausing. Visibility, resume and empty-state callbacks reset playingPosition to -1 and ask the
 * autoplay helper to check again, unless the page is hidden or backPressHandler reports full
 * screen. EventBus events patch matching feed items in place, and a refresh that cannot run yet is
 * kept in pendingRefresh and replayed in onViewCreated.
 */
package com.teldanex.icy.ui.page.tab.community2

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmFragment
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.community.article.model.ArticleModel
import com.teldanex.icy.ui.page.community.suit.SuitGoodsActivity
import com.teldanex.icy.ui.page.tab.community2.model.DynamicModel
import com.teldanex.icy.ui.page.tab.community2.model.TabModel
import com.teldanex.icy.ui.page.tab.community2.model.TextDynamicModel
import com.teldanex.icy.ui.page.tab.community2.model.VideoDynamicModel
import com.teldanex.icy.ui.page.tab.community2.viewmodel.SubDiscoverViewModel
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel
import app.databinding.SubDiscoverBinding
import app.discover.subdiscover.anim.DiscoverItemAnimator
import app.discover.subdiscover.anim.SubDiscoverAdapter
import app.discover.subdiscover.anim.VideoScrollListener
import app.discover.view.GoodsView
import app.discover.scroll.ScrollExposureListener
import app.discover.scroll.TraceParamsHelper
import app.event.IndexCountEvent
import app.event.TimedStringEvent
import app.media.Analytics
import app.util.NetworkMonitor
import com.app.core.video.BackPressHandler
import com.app.core.base.recycler.model.ListItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.shuyu.gsyvideoplayer.GSYVideoManager

class SubDiscoverFragment : RecyclerMvvmFragment<SubDiscoverBinding, SubDiscoverViewModel, SubDiscoverAdapter>(),
    GoodsView, ScrollExposureListener.ExposureCallback {

    /**
     * Set from outside through setBackPressHandler; its isFull() result blocks autoplay checks,
     * and it receives this fragment's pause and back-press calls.
     */
    private var backPressHandler: BackPressHandler? = null
    private var exposureListener: ScrollExposureListener? = null
    /**
     * Replaced on every onViewCreated; the old instance is unregistered from NetworkMonitor first,
     * and again in onDestroy.
     */
    private var autoPlayHelper: VideoScrollListener? = null
    private var frescoScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Only read through isPullRefreshEnabled; onRefresh forces it to true and passes it on as the
     * video manager's mute flag.
     */
    private var pullRefreshEnabled = true

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return binding.refreshLayout
    }

    val isPullRefreshEnabled: Boolean
        get() = pullRefreshEnabled

    private var userVisible: Boolean = false
    /**
     * The same ObservableField is handed to VideoScrollListener; -1 is the value written before
     * each resumePlayCheck call.
     */
    private val playingPosition = ObservableField(-1)


    fun setPullRefreshEnabled(pullRefreshEnabled: Boolean) {
        this.pullRefreshEnabled = pullRefreshEnabled
    }

    private var lastTabIndex: Int = 0
    private var subDiscoverAdapter: SubDiscoverAdapter? = null

    /**
     * Built on first access with context!!, so that access must happen while the fragment is
     * attached; getViewModel returns this same instance.
     */
    val subDiscoverViewModel: SubDiscoverViewModel by lazy { SubDiscoverViewModel(context!!) }

    // 视图未就绪或为日历页时，记下待执行的刷新
    private var pendingRefresh: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.sub_discover_fragment
    }

    fun onBackPressed(): Boolean? {
        return backPressHandler?.onBackPressed()
    }

    fun autoRefresh() {
        // Runs only with a binding and a non-calendar tab; otherwise the request is remembered and
        // onViewCreated retries it, but only for non-calendar tabs.
        if (binding != null && subDiscoverViewModel.tabModel.get()?.isCalendar != true) {
            // Stops any fling first so that it cannot carry the list away from the top after the
            // jump.
            getRecyclerLayout().recyclerView.stopScroll()
            getRecyclerLayout().recyclerView.scrollToPosition(0)
            subDiscoverViewModel.emptyFlag.set(false)
            // ObservableField.set does not notify when the value is unchanged, so this call makes
            // observers react even if the flag already held false.
            subDiscoverViewModel.emptyFlag.notifyChange()
            getRecyclerLayout().reset()
            getRecyclerLayout().refresh()
            val model = subDiscoverViewModel.tabModel.get()
            Analytics.INSTANCE.trackNewFindTabClick(model?.tabTitle)
        } else {
            pendingRefresh = true
        }
    }

    fun getPlayingPosition(): ObservableField<Int> {
        return playingPosition
    }

    override fun showGoods(goodsList: ArrayList<GoodsModel>?) {
        SuitGoodsActivity.start(activity!!, goodsList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBus.getDefault().register(this)
        adapter
        // A missing argument yields null; the cast accepts that, and the tab is then treated as
        // non-calendar.
        val tabModel = arguments?.getSerializable("extra_tab_model") as TabModel?
        subDiscoverViewModel.tabModel.set(tabModel)
        binding?.refreshLayout?.setPullRefreshEnabled(tabModel?.isCalendar != true)
        val tabIndex = arguments?.getInt("extra_tab_index", -1)
        // A missing index becomes -1, or null when there are no arguments; neither equals 0, so
        // only the first tab uses cache mode.
        subDiscoverViewModel.isCacheMode = tabIndex == 0
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        NetworkMonitor.unregister(autoPlayHelper)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onCreateView, so each created view registers exactly
        // once.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TimedStringEvent) {
        // The commented article's id travels in the event's timeMillis field and is compared with
        // each item's articleId.
        if (event.eventId == EventID.ARTICLE_COMMENT_SUCCESS) {
            val list = adapter.dataList
            var item: ListItem? = null
            var find = false
            for (o in list) {
                val model = o as ListItem
                // Only item types 2, 3 and 6 with the matching model class can match; find is
                // reassigned on each pass, and the loop stops at the first hit.
                find = when (model.itemType) {
                    2 -> model is DynamicModel && model.articleId == event.timeMillis
                    3 -> model is TextDynamicModel && model.articleId == event.timeMillis
                    6 -> model is VideoDynamicModel && model.articleId == event.timeMillis
                    else -> false
                }
                if (find) {
                    item = model
                    break
                }
            }
            // item stays null when nothing matched, so no branch runs; return leaves the handler
            // after one count is raised and the list is redrawn.
            when (item?.itemType) {
                2 -> (item as? DynamicModel)?.run {
                    commentCount++
                    adapter.notifyDataSetChanged()
                    return
                }
                3 -> (item as? TextDynamicModel)?.run {
                    commentCount++
                    adapter.notifyDataSetChanged()
                    return
                }
                6 -> (item as? VideoDynamicModel)?.run {
                    commentCount++
                    adapter.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    override fun onPause() {
        backPressHandler?.onPause()
        super.onPause()
    }

    override fun onRefresh() {
        super.onRefresh()
        pullRefreshEnabled = true
        // Every pull or automatic refresh switches video playback to muted.
        GSYVideoManager.instance().setNeedMute(pullRefreshEnabled)
    }

    override fun onResume() {
        super.onResume()
        // Autoplay stays off while the page is hidden or the video is full screen.
        if (!userVisible || backPressHandler?.isFull() == true) {
            return
        }
        if (viewModel != null) {
            playingPosition.set(-1)
            // The autoplay check runs 100 ms later on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                autoPlayHelper?.resumePlayCheck()
            }, 100)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // layoutManager must exist once super.onViewCreated has returned, because of the non-null
        // assertion.
        exposureListener = ScrollExposureListener(viewModel.layoutManager!!, this)
        // Drops the helper from a previous view before a new one is built, so a recreated view
        // leaves no stale listener registered.
        NetworkMonitor.unregister(autoPlayHelper)
        autoPlayHelper =
            VideoScrollListener(
                context!!,
                viewModel.layoutManager!!,
                adapter.dataList,
                playingPosition,
                adapter
            )
        frescoScrollListener = FrescoScrollListener()

        binding.refreshLayout.recyclerView.addOnScrollListener(exposureListener!!)
        binding.refreshLayout.recyclerView.addOnScrollListener(autoPlayHelper!!)
        binding.refreshLayout.recyclerView.addOnScrollListener(frescoScrollListener!!)
        binding.refreshLayout.recyclerView.setHasFixedSize(true)
        // true here means change animations are switched off (see setupItemAnimator).
        setupItemAnimator(binding.refreshLayout.recyclerView, true)
        NetworkMonitor.register(autoPlayHelper)
        if (pendingRefresh) {
            if (subDiscoverViewModel.tabModel.get()?.isCalendar != true) {
                pendingRefresh = false
                // Posted to the layout, so the refresh runs after onViewCreated returns rather
                // than in the middle of view setup.
                binding.refreshLayout.post { autoRefresh() }
            }
        }
        // Applied again here, now that the view exists, to match the calendar setting.
        binding?.refreshLayout?.setPullRefreshEnabled(subDiscoverViewModel.tabModel.get()?.isCalendar != true)
    }

    override fun onRangesReady(stashList: LinkedList<Pair<Int, Int>>) {
        // Reads the adapter's list on the main thread, then clears the consumed ranges so that the
        // next callback starts with an empty list.
        TraceParamsHelper.mainHandler.post {
            val appendParams = HashMap<String, Any?>()
            TraceParamsHelper
                .addCommunityArticleParams((adapter as SubDiscoverAdapter).dataList, stashList, appendParams, "discover")
            stashList.clear()
            // The stats request runs on the io scheduler and is observed on the main thread;
            // SuccessSubscriber ignores its errors.
            TraceParamsHelper.fetchCommunityStat(appendParams, SuccessModel::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuccessSubscriber())
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isVisibleToUser) {
            if (backPressHandler?.isFull() != true && viewModel != null) {
                playingPosition.set(-1)
                autoPlayHelper?.resumePlayCheck()
            }
            // The calendar is reloaded each time the page becomes visible, even when autoplay is
            // skipped for full screen.
            viewModel?.loadCalendar()
        } else {
            if (viewModel != null) {
                // When the page is hidden, the play position is reset and any post placeholder is
                // removed at once instead of waiting for its timer.
                autoPlayHelper?.resetPlayPosition()
                removePlaceholder()
            }
        }
    }

    override fun getShareBitmap(): Bitmap? {
        // Null until createAdapter has run.
        return subDiscoverAdapter?.bitmap
    }

    fun setBackPressHandler(backPressHandler: BackPressHandler?) {
        this.backPressHandler = backPressHandler
    }

    override fun getViewModel(): SubDiscoverViewModel {
        return subDiscoverViewModel
    }

    override fun createAdapter(): SubDiscoverAdapter {
        // Cached, so repeated calls return the same adapter that getShareBitmap reads from.
        if (subDiscoverAdapter == null) {
            subDiscoverAdapter = SubDiscoverAdapter(context!!, this, subDiscoverViewModel)
        }
        return subDiscoverAdapter!!
    }

    private var placeholderArticle: ArticleModel? = null
    fun insertPlaceholder(articleId: Long, avatar: String?) {
        // Only one placeholder at a time, and only for a positive id: an articleId of 0 leaves the
        // list untouched.
        if (placeholderArticle == null && articleId > 0) {
            // false turns change animations on, and the new animator is then given position 0 to
            // animate.
            setupItemAnimator(binding?.refreshLayout?.recyclerView, false)
            (binding.refreshLayout.recyclerView?.itemAnimator as? DiscoverItemAnimator)?.setAnimatePosition(0)
            placeholderArticle = ArticleModel().apply {
                this.articleId = articleId
                this.avatar = avatar
                itemType = 12
            }
            adapter?.dataList?.add(0, placeholderArticle)
            adapter?.notifyItemInserted(0)
            // Posted so that the scroll to the top runs after the insertion has been laid out.
            binding?.refreshLayout?.recyclerView?.post {
                binding?.refreshLayout?.recyclerView?.scrollTo(0, 0)
                viewModel?.layoutManager?.scrollToPositionWithOffset(0, 0)
            }
            //5秒后删除发帖占位
            binding?.refreshLayout?.recyclerView?.postDelayed({
                removePlaceholder()
            }, 5000)
        }
    }

    fun removePlaceholder() {
        // Removal is notified at the placeholder's current position, if it is still listed. The
        // animator is restored 400 ms later, after the remove animation.
        placeholderArticle?.run {
            val index = adapter?.dataList?.indexOf(this) ?: -1
            if (index >= 0) {
                adapter?.dataList?.removeAt(index)
                adapter?.notifyItemRemoved(index)
            }
            // Cleared even when the row is no longer listed, for example after appendContent
            // replaced the data, so the 5-second timer then finds nothing to remove.
            placeholderArticle = null
            binding?.refreshLayout?.recyclerView?.postDelayed({
                setupItemAnimator(binding?.refreshLayout?.recyclerView, true)
            }, 400)
        }
    }

    /**
     * Replaces the whole list rather than appending: it clears, adds every item and redraws
     * everything.
     */
    override fun appendContent(list: List<ListItem>) {
        adapter?.clean()
        adapter?.addData(list)
        adapter?.notifyDataSetChanged()
    }

    /**
     * A new DiscoverItemAnimator is installed on each call; the change-animation flag applies only
     * if that animator is a SimpleItemAnimator, and it is set to the inverse of enable.
     */
    fun setupItemAnimator(recyclerView: RecyclerView?, enable: Boolean) {
        recyclerView?.itemAnimator = DiscoverItemAnimator()
        (recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = !enable
    }

    override fun updateGoodsState(index: Int, isReset: Boolean) {

        // Despite its name, isEmpty holds the item count, with 0 when there is no adapter.
        var isEmpty = subDiscoverAdapter?.dataList?.size ?: 0
        // For example, with 10 items, lastTabIndex 0 and index 2, the list refreshes and 2 is
        // recorded; the same index again without a reset does nothing.
        if (isEmpty == 0 || isReset || lastTabIndex != index) {
            lastTabIndex = index
            autoRefresh()
        }
    }

    override fun setEmpty(isEmpty: Boolean) {
        // Acts only when the page is visible and has become empty, and never while the video is
        // full screen.
        if (isEmpty && userVisible) {
            if (backPressHandler?.isFull() == true) {
                return
            }
            playingPosition.set(-1)
            autoPlayHelper?.resumePlayCheck()
        }
    }

    fun setTab(tabModel: TabModel, index: Int) {
        // Does nothing if arguments is null; otherwise onCreateView reads these values when the
        // view is built later.
        arguments?.putSerializable("extra_tab_model", tabModel)
        arguments?.putInt("extra_tab_index", index)
        // The lazy view model needs a context, so it is updated only while the fragment is
        // attached.
        if (context != null) {
            subDiscoverViewModel.tabModel.set(tabModel)
            binding?.refreshLayout?.setPullRefreshEnabled(!tabModel.isCalendar)
            subDiscoverViewModel.isCacheMode = index == 0
        }
    }


    companion object {
        fun newInstance(tabModel: TabModel, index: Int): SubDiscoverFragment {
            val fragment = SubDiscoverFragment()
            val args = Bundle()
            // Uses the same keys that onCreateView and setTab read and write.
            args.putInt("extra_tab_index", index)
            args.putSerializable("extra_tab_model", tabModel)
            fragment.arguments = args
            return fragment
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: IndexCountEvent) {
        // The article id arrives in event.timestamp, the new collected state in event.index and
        // the new total in event.count.
        if (event.eventId == EventID.ARTICLE_COLLECT_SUCCESS) {
            val list = adapter.dataList
            var item: ListItem? = null
            var find = false
            for (o in list) {
                val model = o as ListItem
                find = when (model.itemType) {
                    2 -> model is DynamicModel && model.articleId == event.timestamp
                    3 -> model is TextDynamicModel && model.articleId == event.timestamp
                    6 -> model is VideoDynamicModel && model.articleId == event.timestamp
                    else -> false
                }
                if (find) {
                    item = model
                    break
                }
            }

            when (item?.itemType) {
                2 -> (item as? DynamicModel)?.run {
                    isCollected = event.index
                    collectCount = event.count
                    adapter.notifyDataSetChanged()
                }
                3 -> (item as? TextDynamicModel)?.run {
                    isCollected = event.index
                    collectCount = event.count
                    adapter.notifyDataSetChanged()
                }
                6 -> (item as? VideoDynamicModel)?.run {
                    isCollected = event.index
                    collectCount = event.count
                    adapter.notifyDataSetChanged()
                }
            }

        }
    }

}
