/*
 * Shows the bargain list page: tabbed lists under a sticky header with pull-to-refresh, plus a
 * rotating strip of helper barrages. The page reads an activity ID and a tab index from its launch
 * intent; an ID of zero or less shows only the user's own bargains in a separate container.
 * Barrage data arrives through getBarragesResult, and each batch starts a self-repeating chain of
 * animations that cycles three fixed views. A batch counter, barragesId, ends a chain when a newer
 * batch arrives. Scroll, header-hide and pull offsets all move the cover, sticky background and
 * barrage strip together.
 */
package com.teldanex.icy.ui.page.bargain.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.databinding.CommunityPageBindingBase
import app.event.HintTextEvent
import app.ui.bargain.order.item.BargainListViewModel
import app.binding.adapters.BindingAdapters
import com.teldanex.icy.R
import com.teldanex.icy.base.ICYDraweeView
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.MvvmActivity
import com.teldanex.icy.ui.page.bargain.list.model.BargainGoodsListModel
import com.teldanex.icy.ui.page.bargain.list.model.BargainOrderListModel
import com.teldanex.icy.ui.page.bargain.list.model.BarragesListModel
import com.teldanex.icy.ui.page.bargain.list.view.BargainMvvmView
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout
import com.teldanex.icy.ui.ptr.ICYPtrHeader
import com.teldanex.icy.widget.StickyNavLayout
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 砍价列表页
 */
class BargainListActivity : MvvmActivity<CommunityPageBindingBase, BargainListViewModel>(), BargainMvvmView {

    companion object {

        /**
         * 启动当前activity
         */
        fun start(context: Context, activityId: Long?, tab: Int?) {
            // A null activityId or tab is stored as a null extra, so getExtraData later reads it
            // back as 0.
            val intent = Intent(context, BargainListActivity::class.java)
            intent.putExtra(EXTRA_ACTIVITY_ID, activityId)
            intent.putExtra(EXTRA_TAB_INDEX, tab)
            context.startActivity(intent)
        }

        const val EXTRA_ACTIVITY_ID: String = "activityId"

        const val EXTRA_TAB_INDEX: String = "tab"
    }

    /**
     * 活动ID
     */
    var activityId: Long = 0L

    /**
     * 选中的tab下标
     */
    var tab: Int = 0

    /**
     * 动画高度
     */
    private val dp30 by lazy { resources.getDimension(R.dimen.dp_30) }

    /**
     * 弹幕控件
     */
    private val barragesLayouts by lazy { arrayListOf(binding.leftTab, binding.centerTab, binding.rightTab) }

    /**
     * 助力头像
     */
    private val barragesAvatars by lazy { arrayListOf(binding.barragesAvatar1, binding.barragesAvatar2, binding.barragesAvatar3) }

    /**
     * 助力信息(姓名：内容)
     */
    private val barragesMsg by lazy { arrayListOf(binding.barragesMsg1, binding.barragesMsg2, binding.barragesMsg3) }

    /**
     * 弹幕数据
     */
    var barragesModel: BarragesListModel? = null

    /**
     * 当前弹幕的下标
     */
    var barragesPosition: Int = 0

    /**
     * 弹幕批次ID
     */
    var barragesId: Int = 0

    /**
     * 显示时间
     */
    var animatorDuration = 2000L

    /**
     * 得到弹幕显示数据
     */
    @SuppressLint("SetTextI18n")
    override fun getBarragesResult(barragesModel: BarragesListModel?) {
        if (barragesModel != null && barragesModel.list != null && !barragesModel.list.isEmpty()) {
            // Bumping the batch counter makes any chain still running from an earlier batch fail
            // its ID check and stop, so only one chain plays at a time.
            barragesId += 1
            barragesPosition = 0
            animatorDuration = 2000L
            this.barragesModel = barragesModel

            //播放助力弹幕动画
            playBarragesAnimator(barragesId)
        }
    }

    override fun getExtraData() {
        super.getExtraData()

        //活动ID和选中的tab
        activityId = intent?.extras?.getLong(EXTRA_ACTIVITY_ID, 0L) ?: 0L
        tab = intent?.extras?.getInt(EXTRA_TAB_INDEX, 0) ?: 0
    }

    override fun getLayoutId(): Int {
        return R.layout.bargain_list_activity
    }

    override fun getViewModel(): BargainListViewModel {
        return BargainListViewModel(activityId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Wires up the tabs, scrolling and pull-to-refresh; it relies on tab already having been
        // read from the intent.
        switchTab()

        EventBus.getDefault().register(this)

        //没有活动ID时只显示我的砍价
        if (activityId <= 0) {
            // Without an activity ID, the page falls back to the user's own bargain list, shown in
            // the container view.
            viewModel.myFragment = MyBargainFragment.newInstance(true)
            supportFragmentManager.beginTransaction().replace(R.id.container, viewModel.myFragment!!).commitAllowingStateLoss()
            binding.container.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HintTextEvent) {
        //砍价成功后，重新加载弹幕数据
        if (event.eventId == EventID.BARGAIN_CHOP_SUCCESS) {
            // Reloading leads back into getBarragesResult, which restarts the animation from the
            // first item with a new batch ID.
            viewModel?.loadBarrages()
        }
    }

    private fun switchTab() {
        //切换tab
        binding.tabLayout.currentTab = tab
        binding.viewPager.setCurrentItem(tab, false)
        binding.tabLayout.currentTab = tab
        binding.stickyNavLayout.setInnerScrollViewId(R.id.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
            }
        })
        binding.tabLayout.apply {
            setTabWidthAutoMeasureCalc(true)
            setClipToPadding(false)

            // 配置viewpager
            setViewPager(binding.viewPager)
            updateTabSelection(tab)
        }
        binding.stickyNavLayout.setScrollListener(object : StickyNavLayout.ScrollListener {

            private var previousY = 0

            override fun onScrolled(scrollX: Int, scrollY: Int) {
                binding?:return
                // Pull-to-refresh is allowed only when the sticky layout is scrolled fully to the
                // top.
                binding.ptrFrameLay.isEnabled = scrollY <= 0
                binding.coverImage.translationY = -scrollY.toFloat()
                binding.stickyBgView.translationY = -scrollY.toFloat()
                binding.barragesLayout.translationY = -scrollY.toFloat()

                // Refreshes only when the view scrolls back up by more than 30 px since the last
                // callback: with previousY 100, a scrollY of 60 refreshes, but 75 does not.
                if (scrollY < previousY - 30) {//下滑30，刷新列表
                    viewModel?.refreshFragments()
                }

                previousY = scrollY
            }
        })
        binding.stickyNavLayout.setTopHideListener(object : StickyNavLayout.TopHideListener {
            override fun onTopHide(hide: Boolean) {
                // The shadow and the sticky background swap visibility, so exactly one of them
                // shows at a time.
                binding?.shadowView?.visibility = if (hide) View.INVISIBLE else View.VISIBLE
                binding?.stickyBgView?.visibility = if (hide) View.VISIBLE else View.INVISIBLE
            }
        })

        val ptrHeader = binding.ptrFrameLay.ptrHeader
        ptrHeader.setUiPositionChangeListener(object : ICYPtrHeader.OnPositionChangeListener {
            override fun onPositionChanged(offsetY: Int, ratio: Float) {
                // These views follow the pull-down offset of the header, so the cover moves down
                // with the pull; the scroll listener moves them up by scrollY.
                binding?.coverImage?.translationY = offsetY.toFloat()
                binding?.stickyBgView?.translationY = offsetY.toFloat()
                binding?.barragesLayout?.translationY = offsetY.toFloat()
            }
        })

        val refreshLayout: ICYPtrFrameLayout = binding.ptrFrameLay

        refreshLayout.apply {
            resistance = 3f
            setRatioOfHeaderHeightToRefresh(0.3f)
            setDurationToClose(200)
            setDurationToCloseHeader(1000)
            disableWhenHorizontalMove(true)
            // With this set to false, a refresh starts only when the pull is released past 30% of
            // the header height, not while the finger is still moving.
            isPullToRefresh = false
            setKeepHeaderWhenRefresh(true)
            setPtrHandler(ChopPtrHandler(refreshLayout, this@BargainListActivity))
        }
    }


    /**
     * 播放助力弹幕动画
     * @param barrageId 弹幕id
     */
    internal fun playBarragesAnimator(barrageId: Int) {
        val count = barragesModel?.list?.size ?: 0
        // A call whose ID is not the current batch comes from a replaced chain and does nothing.
        if (count == 0 || barragesId != barrageId) return

        // The three barrage slots rotate by position: position 4 uses slot 4 % 3 = 1, the centre
        // view. The message and avatar lists are indexed with the same modulus, so all three lists
        // must stay the same size.
        val barrageLayout = barragesLayouts[barragesPosition % barragesLayouts.size]
        val msgView = barragesMsg[barragesPosition % barragesLayouts.size]
        val avatarView = barragesAvatars[barragesPosition % barragesLayouts.size]

        //初始化弹幕控件
        initBarragesView(avatarView, msgView)

        //view动画
        animateView(barrageLayout, barrageId)
    }

    /**
     * view动画
     * @param view 动画控件
     * @param barrageId 弹幕id
     */
    private fun animateView(view: View?, barrageId: Int) {
        if (view == null) return
        // The view's alpha and offset are reset first, because a slot is reused after its earlier
        // fade-out left it transparent and raised.
        view.alpha = 1f
        view.translationY = 0f
        // Each barrage fades out and rises by 30dp over 3.5 s. The next one is scheduled from the
        // start of this one, so the fades overlap on different slots.
        view.animate()
                .setDuration(3500)
                .setInterpolator(AccelerateDecelerateInterpolator() as TimeInterpolator)
                .alpha(0f)
                .translationY(-dp30)
                .setListener(BarragesAnimatorListener(this, view, barrageId))
                .start()
    }

    /**
     * 初始化弹幕控件
     * @param avatarView 弹幕头像控件
     * @param msgView 弹幕信息控件
     */
    @SuppressLint("SetTextI18n")
    private fun initBarragesView(avatarView: ICYDraweeView, msgView: TextView) {
        val count = barragesModel?.list?.size ?: 0
        // The data index wraps separately from the slot index: with 5 items, position 7 shows item
        // 2 in slot 1.
        if (barragesModel == null || barragesModel?.list == null || barragesModel?.list?.isEmpty() == true) return

        val index = barragesPosition % count
        //设置头像
        BindingAdapters.setAvatarUrl(avatarView, barragesModel?.list?.getOrNull(index)?.avatar)

        //设置文案
        val text = "${barragesModel?.list?.getOrNull(index)?.name}：${barragesModel?.list?.getOrNull(index)?.content}"
        msgView.text = text
    }

    /**
     * 订单列表刷新完成回调
     * @param entity
     */
    override fun onRefreshComplete(entity: BargainOrderListModel?) {
        binding?.ptrFrameLay?.refreshComplete()
        binding?.ptrFrameLay?.visibility = View.VISIBLE

        viewModel?.onRefreshComplete(entity)
    }

    /**
     * 刷新列表，回调
     * @param entity
     */
    override fun onRefreshComplete(entity: BargainGoodsListModel?) {
        // Goods-list completions are ignored when there is no activity ID; in that mode only the
        // order-list callback ends the refresh.
        if (activityId <= 0) return

        binding?.ptrFrameLay?.refreshComplete()
        binding?.ptrFrameLay?.visibility = View.VISIBLE

        viewModel?.onRefreshComplete(entity)
    }

    /**
     * 弹幕动画监听
     */
    class BarragesAnimatorListener(private val activity: BargainListActivity, private val view: View, private val barrageId: Int) : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            // The next barrage is timed from the moment this animation starts, not from when it
            // ends, using the delay set when this step was scheduled.
            view.postDelayed(BarragesRunnable(this), activity.animatorDuration)
        }

        class BarragesRunnable(private val listener: BarragesAnimatorListener) : Runnable {
            override fun run() {
                //viewModel被销毁或者barrageId id不与页面上一致，不继续请求播放下一个了
                if (listener.activity.viewModel == null || listener.activity.viewModel.isDisposed() || (listener.activity.barragesId != listener.barrageId)) return
                listener.activity.barragesPosition += 1
                // When the position wraps to a multiple of the list size, the delay becomes 7 s
                // instead of 2 s. With 5 items, position 5 shows item 0 again, and the following
                // item appears 7 s later, which gives a pause once per round.
                listener.activity.animatorDuration = if (listener.activity.barragesPosition % listener.activity.barragesModel!!.list.size == 0) 7000L else 2000L
                listener.activity.playBarragesAnimator(listener.barrageId)
            }
        }
    }


    /**
     * 下拉刷新当前tab页面，正在加载时直接结束刷新
     */
    class ChopPtrHandler(private val refreshLayout: ICYPtrFrameLayout, private val activity: BargainListActivity) : PtrHandler {
        override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
            // The default pull-down check is used, so a pull begins only when the content cannot
            // scroll further up.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
        }

        override fun onRefreshBegin(frame: PtrFrameLayout) {
            val currentItem = activity.binding.viewPager.currentItem
            // If the current page is already loading, the header closes at once instead of
            // starting a second load for that page.
            if (!activity.viewModel.isFragmentLoading(currentItem)) {
                activity.viewModel.refreshCurrentFragment(currentItem)
            } else {
                refreshLayout.refreshComplete()
            }
        }
    }

}
