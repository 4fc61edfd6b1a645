/*
 * Hosts a tabbed, paged list of goods videos whose starting tab and sort state come from the
 * "type" and "sortType" intent extras. The presenter is built from sortType and later calls
 * showSortOptions, which binds the tabs to the pager, marks the sortable tabs with an arrow and
 * installs the tab listener. On each tab change, playback is paused, the fragment is refreshed and
 * the shared scrollListener is moved onto that tab's list. The listener slides the whole root view
 * up or down by slideDistance to hide or show the header. The tag of videoFullContainer, when it
 * is a BackPressHandler, handles back presses, and its player's fullscreen callbacks switch
 * swipe-back interception.
 */
package com.teldanex.icy.ui.page.goods.video

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.core.video.BackPressHandler
import app.databinding.ScrollableTabBinding
import media.list.EmptyVideoListener
import app.ui.goods.detail.view.SortView
import app.ui.goods.video.presenter.VideoGoodsListPresenter
import app.util.ScreenUtils
import app.video.VideoManager
import com.teldanex.icy.R
import com.teldanex.icy.ui.base.MvvmActivity
import com.teldanex.icy.ui.page.goods.video.model.SortTypeModel
import com.teldanex.icy.ui.page.goods.video.viewmodel.VideoGoodsItemVM
import com.yourdream.common.widget.tablayout.SlidingTabLayout
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.jude.swipbackhelper.SwipeBackHelper
import com.nineoldandroids.animation.ValueAnimator

class VideoGoodsActivity : MvvmActivity<ScrollableTabBinding, VideoGoodsListPresenter>(), SortView {

    override fun getStatusBarColor(): Int {
        return Color.BLACK
    }

    override fun getLayoutId(): Int {
        return R.layout.goods_video_activity
    }

    override fun getViewModel(): VideoGoodsListPresenter {
        // Only sortType is read here, and it defaults to 0 when there are no extras or the key is
        // absent.
        return VideoGoodsListPresenter(if (intent.extras != null) intent.extras!!.getInt("sortType", 0) else 0)
    }

    val currentTabIndex: Int
        get() = this.binding.tabLayout.currentTab

    lateinit var videoFullContainer: FrameLayout

    private var listType = -1
    var sortType = -1
    /**
     * The 94dp value converted to pixels serves both as the animation travel and as the scroll
     * threshold for hiding.
     */
    private var slideDistance = ScreenUtils.dpToPx(94f)
    /**
     * Sum of every dy received, reset to 0 whenever the list reports a vertical offset of 0.
     */
    var scrollY = 0
    private fun animateShowHeader() {
        // Nothing animates if the binding or its root is null.
        val translationY = binding?.root?.translationY ?: return
        // Shows only from the fully hidden position, so a root part way through a slide, such as
        // one at -40px, is left where it is.
        if (translationY > -slideDistance) {
            return
        }

        // Moves the entire root view, not only the header, from -slideDistance to 0 over 250ms.
        val valueAnimator = ValueAnimator.ofInt(-slideDistance, 0)
        valueAnimator.setDuration(250L)
        valueAnimator.setInterpolator(DecelerateInterpolator())
        valueAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            binding?.root?.translationY = (animation.getAnimatedValue() as Int).toFloat()
        })
        valueAnimator.start()

    }

    private fun animateHideHeader() {
        val translationY = binding?.root?.translationY ?: return
        // Hides only from a translation of 0 or more, so a hidden or moving root is not restarted.
        if (translationY < 0) {
            return
        }

        val valueAnimator = ValueAnimator.ofInt(0, -slideDistance)
        valueAnimator.setDuration(250L)
        // The overshoot carries the root past -slideDistance before it settles on that value.
        valueAnimator.setInterpolator(OvershootInterpolator())
        valueAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            binding?.root?.translationY = (animation.getAnimatedValue() as Int).toFloat()
        })
        valueAnimator.start()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollY += dy
            // An offset of 0 means the list is at the top, so the running total is counted again
            // from there.
            if (recyclerView.computeVerticalScrollOffset() == 0) {
                scrollY = 0
            }
            if (dy == 0) {
                return
            }
            // A fast upward scroll, more than 10px in one callback, shows the header no matter how
            // far down the list is.
            if (dy < -10) {
                animateShowHeader()
            }
            // With slideDistance at 282px, a dy of 30 does nothing at scrollY 200 but hides the
            // header at scrollY 300.
            if (scrollY <= slideDistance) {
                return
            }
            if (dy > 10) {
                animateHideHeader()
            }
        }
    }

    companion object {
        /**
         * 全局的 是否自动播放选项
         */
        private var autoPlayEnabled = true

        /**
         * Process-wide flag shared by every instance; onDestroy sets it back to true.
         */
        fun isAutoPlayEnabled(): Boolean {
            return autoPlayEnabled
        }

        fun setAutoPlayEnabled(enabled: Boolean) {
            autoPlayEnabled = enabled
        }

        private var listKey = "videoGoodsList"
        fun getListKey(): String {
            return listKey
        }

        /**
         * The value of type picks the initial tab through listType in onCreate.
         */
        fun start(context: Context, type: Int?, sortType: Int?) {
            val intent = Intent(context, VideoGoodsActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("sortType", sortType)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Back presses go to the handler kept in the container's tag, and fall back to the default
        // behaviour when there is no handler or it returns false.
        if (videoFullContainer.tag !is BackPressHandler) {
            super.onBackPressed()
        } else {
            val handler = (videoFullContainer.tag as? BackPressHandler)!!
            if (!handler.onBackPressed()) {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before onBackPressed or showSortOptions reads it, because reading the
        // lateinit property earlier throws.
        videoFullContainer = FrameLayout(this)
        // 传进来的内容
        val intent = intent
        if (intent.extras != null) {
            // Both values default to 0 when a key is missing, but listType stays -1 if the intent
            // has no extras at all.
            listType = intent.extras!!.getInt("type", 0)
            sortType = intent.extras!!.getInt("sortType", 0)
            binding.tabLayout.currentTab = listType
        }

        showLoadingDialog()

        // Turns off swipe-back for this page.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false)
    }

    override fun onDestroy() {
        // Resets the static item state so that a later instance starts with no focused or playing
        // position.
        VideoGoodsItemVM.focusedPosition = -1
        VideoGoodsItemVM.playingPosition = -1
        // 网络状态改变后 是否允许播放状态 置false
        VideoGoodsItemVM.mobileDataConfirmed = false
        // 自动播放
        autoPlayEnabled = true
        GSYVideoPlayer.releaseAllVideos()
        super.onDestroy()
    }

    override fun onPause() {
        // Pausing and resuming are forwarded to VideoManager.
        VideoManager.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.navBar.textView.setTextColor(0xffffffff.toInt())
        VideoManager.onResume()
    }

    override fun showSortOptions(
        tabs: List<SortTypeModel>,
        tabNames: Array<String>
    ) {
        // 更新头部UI展示逻辑
        binding.viewPager.adapter?.notifyDataSetChanged()
        binding.tabLayout.setViewPager(binding.viewPager, tabNames, false)
        // The loop does not break, so this ends as the last tab whose type equals listType, or 0
        // if no tab matches.
        var lastVisibleIndex = 0  // 与传入类型对应的 tab 位置
        tabs.forEachIndexed { index, sorts ->
            if (sorts.type == listType) {
                lastVisibleIndex = index
            }
            var mTabTextView: TextView? = binding.tabLayout.getTitleView(index)
            // Sortable tabs get a 12dp arrow on the right, and isSelected reflects whether
            // sortType is 1.
            if (sorts.isSort > 0) {
                var drawable =
                    ContextCompat.getDrawable(this, R.drawable.arrow_rank_filter_closed_down)
                drawable?.setBounds(
                    0,
                    0,
                    ScreenUtils.dpToPx(12f),
                    ScreenUtils.dpToPx(12f)
                )
                mTabTextView?.gravity = Gravity.CENTER
                mTabTextView?.compoundDrawablePadding = ScreenUtils.dpToPx(1f)
                mTabTextView?.isSelected = false
                mTabTextView?.setCompoundDrawables(null, null, drawable, null)
                mTabTextView = binding.tabLayout.getTitleView(index)
                // lastVisibleIndex here only covers tabs up to this one, so a sortable first tab
                // is activated even when its type differs from listType, because both values are
                // 0.
                mTabTextView?.isActivated = lastVisibleIndex == index
                mTabTextView = binding.tabLayout.getTitleView(index)
                mTabTextView?.isSelected = sortType == 1
            } else {
                // Non-sortable tabs lose the arrow and their activated state.
                mTabTextView?.setCompoundDrawables(null, null, null, null)
                binding.tabLayout.getTitleView(index)?.isActivated = false
            }
        }
        var handler: BackPressHandler? = null
        if (videoFullContainer.tag as? BackPressHandler != null) {
            handler = videoFullContainer.tag as? BackPressHandler
            // When the handler's player is already fullscreen, swipe-back is told it may intercept
            // touches again.
            if (handler?.player != null && handler!!.player!!.isIfCurrentIsFullscreen()) {  // 全屏的情况
                val immersionBar = SwipeBackHelper.getCurrentPage(this)
                immersionBar.setDisallowInterceptTouchEvent(false)
            }
        }
        if (videoFullContainer.tag as? BackPressHandler != null) {
            handler = videoFullContainer.tag as? BackPressHandler
            if (handler?.player != null) {
                // Replaces the player's callbacks so that entering fullscreen blocks swipe-back
                // interception and leaving fullscreen restores it.
                handler?.player!!.setVideoAllCallBack(object : EmptyVideoListener() {
                    override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                        super.onQuitFullscreen(url, *objects)
                        SwipeBackHelper.getCurrentPage(this@VideoGoodsActivity)
                            .setDisallowInterceptTouchEvent(false)
                    }

                    override fun onEnterFullscreen(url: String?, vararg objects: Any) {
                        super.onEnterFullscreen(url, *objects)
                        SwipeBackHelper.getCurrentPage(this@VideoGoodsActivity)
                            .setDisallowInterceptTouchEvent(true)
                    }
                })
            }
        }
        binding.tabLayout.setOnTabSelectListener(object : SlidingTabLayout.OnTabSelectListener {
            // Reselecting a tab activates it, flips its selected state, and asks the presenter to
            // refresh that fragment.
            override fun onTabReselect(position: Int) {
                val view = binding.tabLayout.getTitleView(position)
                view?.isActivated = true
                if (view != null) {
                    view.isSelected = !view.isSelected
                }
                viewModel?.refreshFragment(position)
            }

            override fun onTabSelect(position: Int) {
                // 1. 暂停正在播放的视频
                var handler: BackPressHandler? = null
                if (videoFullContainer.tag as? BackPressHandler != null) {
                    handler = videoFullContainer.tag as? BackPressHandler
                    // The forced unwrap follows the null check on the same tag cast above.
                    var player = handler!!.player
                    // Before switching tabs, the player held by the container is paused if it is
                    // playing. It is also paused if it is in a playing state while mobile-data playback is not
                    // allowed.
                    if (player.isPlaying ||
                        player.isInPlayingState() && !VideoGoodsItemVM.mobileDataPlayAllowed
                    ) {
                        handler.player.onVideoPause()
                    }
                }
                // 2. 刷新列表
                viewModel?.fragments?.get(position)?.onFirstPageLoaded()
                // Posted so the fragment's list view exists by the time the listener is added. If
                // any step returns null, no listener is attached. It is removed first, so a tab
                // selected again holds it once.
                binding.viewPager.post(Runnable {
                    val fragment = viewModel?.fragments?.get(position)
                    fragment?.getRecyclerLayout()?.getRecyclerView()?.removeOnScrollListener(scrollListener)
                    fragment?.getRecyclerLayout()?.getRecyclerView()?.addOnScrollListener(scrollListener)
                })
                // 3. 刷新头部
                for ((index, value) in tabs.withIndex()) {
                    var view = binding.tabLayout.getTitleView(index)
                    // Only the newly selected tab stays activated, and only if it is sortable.
                    view?.isActivated = value.isSort > 0 && position == index
                }
            }
        });

        //数据成功后，选中默认项
        binding.tabLayout.updateTabSelection(lastVisibleIndex)
        // 设置当前选中的 tab
        binding.tabLayout.setCurrentTab(lastVisibleIndex)
        // Posted for the same reason as in onTabSelect, but the listener is added without first
        // being removed, so a later selection of this tab removes it before adding it again.
        binding.tabLayout.post {
            val fragment = viewModel?.fragments?.get(lastVisibleIndex)
            fragment?.getRecyclerLayout()?.getRecyclerView()?.addOnScrollListener(scrollListener)
        }
    }

}
