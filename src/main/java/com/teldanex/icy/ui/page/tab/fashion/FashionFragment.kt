/*
 * Shows the fashion tab as a pull-to-refresh recycler list with inline video, a fly-by update
 * banner, and a background and cover overlay that fade in and out with scroll distance. The scroll
 * listener added in onCreateView drives the navibar, the overlay fades and the release of videos
 * scrolled off screen. getUserVisibleHint is true only when the pager hint holds and onResume has
 * set isPageVisible, so startUpdateAnimation runs only on a visible page. EventBus subscribers,
 * registered in onCreate and removed in onDestroy, refresh on login and patch balance and collect
 * state in the adapter data. setRefreshing uses the module id stored by setFashionPosition to
 * scroll to that module.
 */
package com.teldanex.icy.ui.page.tab.fashion

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmFragment
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.fashion.NewFashionActivity
import com.teldanex.icy.ui.page.tab.fashion.model.FashionBalanceHotspotModel
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionViewModel
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel
import com.teldanex.icy.video.StandardICYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import app.databinding.FashionBinding
import app.event.TitledTextEvent
import app.event.LoginStateEvent
import app.event.RatioTextEvent
import app.fashion.view.FashionView
import app.goods.filter.viewholder.GridSpacingDecoration
import app.media.Analytics
import app.fashion.adapter.FashionAdapter
import com.app.core.video.BackPressHandler
import app.util.ScreenUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.video.VideoManager

class FashionFragment : RecyclerMvvmFragment<FashionBinding, FashionViewModel, FashionAdapter>(), FashionView {
    private var videoPlayer: StandardICYVideoPlayer? = null
    private var backPressHandler: BackPressHandler? = null

    /**
     * A single view model per fragment instance; getViewModel always returns this same object.
     */
    private val fashionViewModel = FashionViewModel()
    override  fun getViewModel(): FashionViewModel {
        return fashionViewModel
    }

    override fun createAdapter(): FashionAdapter {
        // activity!! throws if the base class asks for the adapter before the fragment is
        // attached.
        return FashionAdapter(activity!!, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fashion_tab_fragment
    }

    /**
     * updateId is the highest update id accepted so far, and hasNewUpdate marks a banner animation
     * still waiting to run.
     */
    private var updateId = 0
    private var hasNewUpdate: Boolean = false
    /**
     * Set by onResume and onPause and combined into getUserVisibleHint.
     */
    private var isPageVisible: Boolean = false
    /**
     * When true, becoming visible or resuming also resumes video through backPressHandler.
     */
    private var needResume: Boolean = false
    /**
     * backgroundEnabled and coverShown hold the last requested overlay state, so the setters
     * animate only on a real change. coverShown starts true, so showEmpty acts until scrolling
     * hides the cover.
     */
    private var backgroundEnabled: Boolean = false
    /**
     * Zero means no module is waiting to be scrolled to.
     */
    private var pendingModuleId = 0
    private var layoutManager: LinearLayoutManager? = null
    private var spacingDecoration: GridSpacingDecoration? = null
    private var coverShown: Boolean = true

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return binding.refreshLayout
    }

    fun getLayoutManager(): LinearLayoutManager? {
        return layoutManager
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager?) {
        this.layoutManager = layoutManager
    }

    fun getBackPressHandler(): BackPressHandler? {
        return backPressHandler
    }

    fun getVideoPlayer(): StandardICYVideoPlayer? {
        return videoPlayer
    }

    companion object {
        fun newInstance(): FashionFragment {
            val fashionFragment = FashionFragment()
            fashionFragment.arguments = Bundle()
            return fashionFragment
        }
    }


    /**
     * Ids not above the stored one are ignored. With 5 stored, calls with 5 or 3 return at once,
     * while 7 is stored and flags a new update.
     */
    fun setNewFashionCount(updateId: Int) {
        if (updateId <= this.updateId) {
            return
        }
        this.updateId = updateId
        hasNewUpdate = true

        // 尝试开始动画
        startUpdateAnimation()
    }

    private fun startUpdateAnimation() {
        // Continues while the flag is set or while any id above zero has been stored, even after
        // the flag was cleared.
        if (!(this.hasNewUpdate || this.updateId > 0)) {
            return
        }
        // Uses the overridden getter, so both the pager hint and isPageVisible must hold.
        if (!userVisibleHint) {
            return
        }
        val binding = this@FashionFragment.binding ?: return
        if (binding.updateLayout == null) {
            return
        }

        // 消息飘过
        if (binding.updateLayout.alpha == 1f) {
            // Runs only when the banner is fully opaque. If animateCover has faded it,
            // hasNewUpdate stays true and a later call tries again.
            this@FashionFragment.binding?.updateLayout?.startAnimation()
            this.hasNewUpdate = false
        }
    }


    override fun showEmpty() {
        // Opens NewFashionActivity only while the cover is shown, then clears the pending update
        // state.
        if (coverShown) {
            NewFashionActivity.start(activity)
            hasNewUpdate = false
            updateId = 0
        }
    }
    fun setupScrollListener() {
        // The background starts transparent, and the first scroll near the top fades it in through
        // setBackgroundEnabled.
        binding?.backgroundView?.setAlpha(0f)
        binding?.refreshLayout?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private var firstVisibleItemPosition = 0
            private var lastVisibleItemPosition = 0
            private var scrollDistance = 0
            // Thresholds are measured in screen heights. On a 2000 px screen the background stays
            // enabled up to 4000 px of scroll, and the cover appears from 8000 px.
            private val TOP_SCROLL_HEIGHT = ScreenUtils.getScreenHeight() * 2
            private val BOTTOM_SCROLL_HEIGHT = ScreenUtils.getScreenHeight() * 4

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast throws if the list uses another layout manager, and the stored manager
                // is read right away with !!.
                setLayoutManager(recyclerView.layoutManager as LinearLayoutManager)
                firstVisibleItemPosition = getLayoutManager()!!.findFirstVisibleItemPosition()
                lastVisibleItemPosition = getLayoutManager()!!.findLastVisibleItemPosition()
                // The distance is the running sum of dy. It is reset to zero whenever the real
                // scroll offset reaches the top, so it restarts from the top each time.
                scrollDistance += dy
                if (recyclerView.computeVerticalScrollOffset() == 0) {
                    scrollDistance = 0
                    //时尚换新
                    if (hasNewUpdate) {
                        startUpdateAnimation()
                    }
                    binding.navibarView.visibility = View.INVISIBLE
                } else {
                    binding.navibarView.visibility = View.VISIBLE
                }
                setBackgroundEnabled(scrollDistance <= TOP_SCROLL_HEIGHT)
                // The cover shows only far down the list and only when floatIconStyle is not 0.
                animateCover(scrollDistance >= BOTTOM_SCROLL_HEIGHT && viewModel.floatIconStyle != 0)
                val videoPlayer = getVideoPlayer()
                // The video player made in onCreate must exist here. Only a non-negative play
                // position is treated as a playing item.
                val playPosition = videoPlayer!!.playPosition
                if (playPosition >= 0) {
                    //如果滑动未当前播放的视频,则释放
                    if (playPosition < firstVisibleItemPosition || playPosition > lastVisibleItemPosition) {
                        //释放所有视频
                        getBackPressHandler()!!.releaseVideos()
                        // If the playing item has left the visible range, for example playing 3
                        // while 5 to 9 are visible, every video is released and all rows rebind.
                        GSYVideoPlayer.releaseAllVideos()
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })

    }

    fun resetUpdateLayout() {
        binding?.updateLayout?.reset()
    }

    /**
     * On hide, the banner is reset, video is paused and any share dialog is dismissed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (this.needResume) {
                backPressHandler?.onResume()
            }
            startUpdateAnimation()
        } else {
            resetUpdateLayout()

            backPressHandler?.onPause()

            viewModel?.dismissShareFragment()
        }
    }
    override fun getUserVisibleHint(): Boolean {
        return super.getUserVisibleHint() && this.isPageVisible
    }
    fun setFashionPosition(moduleId: Int) {
        pendingModuleId = moduleId
    }

    fun setNeedResume(needResume: Boolean) {
        this.needResume = needResume
    }

    /**
     * Besides the fade, the background's enabled, clickable and focusable states follow the same
     * flag.
     */
    private fun setBackgroundEnabled(enabled: Boolean) {
        if (backgroundEnabled == enabled) {
            return
        }
        backgroundEnabled = enabled
        animateViewAlpha(binding?.backgroundView, enabled)
        binding?.backgroundView?.isEnabled = enabled
        binding?.backgroundView?.isClickable = enabled
        binding?.backgroundView?.isFocusable = enabled
    }

    /**
     * updateLayout always fades with the cover state. coverView fades only when floatIconStyle is
     * 1; otherwise it is made fully opaque.
     */
    private fun animateCover(show: Boolean) {
        if (coverShown == show) {
            return
        }
        coverShown = show
        animateViewAlpha(binding?.updateLayout, show)
        if (viewModel.floatIconStyle == 1) {
            animateViewAlpha(binding?.coverView, show)
        } else {
            binding?.coverView?.alpha = 1f
        }
    }

    override fun hideLoading() {
        // Jumps back to the top only while the background is enabled, which means the list is
        // within two screen heights of the top.
        if (backgroundEnabled) {
            binding?.refreshLayout?.recyclerView?.scrollToPosition(0)
        }
    }

    fun onBackPressed(): Boolean? {
        return backPressHandler?.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the view exists, because the scroll listener reads both with !!.
        videoPlayer = StandardICYVideoPlayer(activity)
        backPressHandler = BackPressHandler(activity, videoPlayer)
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        setupScrollListener()
        return v
    }

    override fun onDestroy() {
        // The shared media player is released before the fragment stops receiving events.
        VideoManager.instance().releaseMediaPlayer() //for close the media
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginStateEvent) {
        if (event.eventId == EventID.LOGIN_SUCCESS) {
            viewModel.onRefresh()
        }
    }


    override fun onPause() {
        // Cleared before super.onPause, so visibility checks made during the pause already see the
        // page as hidden.
        isPageVisible = false
        super.onPause()
        if (backPressHandler != null) {
            backPressHandler!!.onPause()
        }
        resetUpdateLayout()
    }

    override fun onResume() {
        // Set before super.onResume and before startUpdateAnimation, which needs the page to count
        // as visible.
        isPageVisible = true
        super.onResume()
        val analytics = Analytics.newEvent()
        analytics.setEventId("enter_FASHION")
        analytics.send()
        if (needResume) {
            if (backPressHandler != null) {
                backPressHandler!!.onResume()
            }
        }
        startUpdateAnimation()
    }

    fun scrollToTopRefresh() {
        // Stops any fling, jumps to the top, then smooth scrolls. After 100 ms it resets the
        // overlays and load-more state and starts the refresh.
        binding?.refreshLayout?.recyclerView?.stopScroll()
        val layoutManager: RecyclerView.LayoutManager? = binding?.refreshLayout?.recyclerView?.layoutManager
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        binding?.refreshLayout?.recyclerView?.smoothScrollToPosition(0)
        binding?.refreshLayout?.postDelayed({
            binding.navibarView.visibility = View.INVISIBLE
            setBackgroundEnabled(true)
            animateCover(false)
            if (adapter != null) {
                adapter.loadMore?.reset()//重置加载更多
            }
            binding?.refreshLayout?.autoRefresh()
        }, 100)
    }

    override fun setRefreshing(refreshing: Boolean) {
        // The spacing decoration is added only once, on the first call. Later calls leave it in
        // place.
        if (spacingDecoration == null) {
            spacingDecoration = GridSpacingDecoration(this.activity!!,
                    viewModel?.lastPositionField ?: ObservableInt(0))
            binding.refreshLayout.recyclerView.addItemDecoration(spacingDecoration!!)
        } else {
            val lastPosition = viewModel?.lastPositionField
            lastPosition?.set(viewModel?.lastPositionField?.get() ?: Int.MAX_VALUE)
        }
        // Looks for the pending module while refreshing. The loop never breaks, so the last
        // matching index wins, and with no match the pending id is cleared.
        if (pendingModuleId != 0 && refreshing) {
            var selected = -1
            val currentData = (getAdapter() as FashionAdapter).dataList
            if (currentData != null) {
                for (i in currentData.indices) {
                    val current = currentData[i]
                    if (current is FashionModule) {
                        if (current.getModuleId() == pendingModuleId) {
                            selected = i
                        }
                    }
                }
            }
            if (selected < 0) {
                pendingModuleId = 0
                return
            }
            val finalSelected = selected
            val recyclerView = binding?.refreshLayout?.recyclerView
            // Waits 700 ms before smooth scrolling to the module. The pending id is cleared at
            // once, so each request is used at most once.
            recyclerView?.postDelayed({
                //延迟后滚动到目标模块
                setLayoutManager(recyclerView.layoutManager as? LinearLayoutManager)
                getLayoutManager()?.smoothScrollToPosition(recyclerView, null, finalSelected)
            }, 700)
            pendingModuleId = 0
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RatioTextEvent) {
        // Each hotspot model gets the new ratio, and its row is notified once for every model in
        // its list.
        if (event.eventId == EventID.ACCOUNT_BALANCE_CHANGED) {
            val currentData = adapter?.dataList
            if (currentData != null) {
                for (i in currentData.indices) {
                    val current = currentData[i]
                    if (current is FashionBalanceHotspotModel) {
                        val models = current.list
                        if (models != null) {
                            for (model in models) {
                                val rect = model.textRect
                                rect?.accountBalanceAmount = event.ratio
                                adapter?.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        }
    }

    fun animateViewAlpha(view: View?, show: Boolean) {
        if (view == null) {
            return
        }
        view.animate().cancel()
        view.isEnabled = show
        // Showing from alpha 0.2 leaves 0.8 to cover. Hiding from 0.8 covers the same 0.8.
        var alphaToCover = if (show)1f - view.alpha else view.alpha
        // Duration scales inversely with the alpha still to cover. A full fade (alphaToCover = 1) takes
        // 500 ms; from alpha 0.5 it takes 500 / 0.5 = 1000 ms.
        val duration = (500.0f/alphaToCover).toLong()
        val interpolator = AccelerateDecelerateInterpolator()
        view.animate().setDuration(duration).setInterpolator(interpolator).alpha(if (show) 1f else 0f).start()

    }

    /**
     * 在收藏列表修改时,也同步修改时尚tab的收藏状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TitledTextEvent) {
        // title carries the goods id, and a text of "1" marks it collected; any other text marks
        // it not collected. A full refresh is posted for each matching item.
        if (event.eventId == EventID.GOODS_COLLECT) {
            val currentData = adapter?.dataList
            if (currentData != null) {
                for (data in currentData) {
                    if ((data as? GoodsModel)?.getGoodsId() == event.title) {
                        (data as? GoodsModel)?.setIsCollected(if ("1" == event.text) 1 else 0)
                        Handler(Looper.getMainLooper()).post { adapter?.notifyDataSetChanged() }
                    }
                }
            }
        }
    }
}
