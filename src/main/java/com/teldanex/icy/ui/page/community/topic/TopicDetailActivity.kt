/*
 * Shows a topic's detail screen: a header with tappable banners above a two-tab pager, wrapped in
 * a pull-to-refresh frame and a sticky scrolling layout. The launch helper puts the topic id and
 * tab index into the intent, getExtraData reads them back, and onCreate then sets up refresh,
 * pager, tabs and scroll listeners in that order. The lazy pager adapter and the presenter both
 * read topicId when they are created, so they see the real id only if getExtraData ran before
 * them. When the presenter delivers a topic through showTopicDetail, the refresh ends and the
 * banner row is rebuilt.
 */
package com.teldanex.icy.ui.page.community.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.teldanex.icy.R
import com.teldanex.icy.ui.base.MvvmActivity
import com.teldanex.icy.ui.page.community.topic.fragment.TopicDetailFragment
import com.teldanex.icy.ui.page.community.topic.model.TopicDetailModel
import com.teldanex.icy.widget.FitWidthImageView
import com.teldanex.icy.widget.StickyNavLayout
import app.databinding.MainTabsBinding
import app.databinding.TopicItemBinding2
import app.media.Analytics
import app.media.DeepLinkRouter
import app.media.Logger2
import app.core.StatisticsController
import app.util.ScreenUtils
import app.binding.adapters.BindingAdapters
import app.topic.detail.pager.TopicDetailPagerAdapter
import app.topic.detail.contract.TopicDetailView
import app.community.topicshare.TopicSharePresenter
import app.common.ui.recycler.DebouncedClickListener
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

// Banner row of the header, which TopicItemBinding2 has no field for
private val TopicItemBinding2.bannerContainer: LinearLayout get() = root.findViewById(R.id.bannerContainer)

class TopicDetailActivity : MvvmActivity<MainTabsBinding, TopicSharePresenter>(), TopicDetailView {
    private var topicId: Long = 0
    // Built on first use, which is in setupViewPager, with whatever topicId holds at that moment.
    private val pagerAdapter: TopicDetailPagerAdapter by lazy {
        TopicDetailPagerAdapter(this, supportFragmentManager, topicId)
    }

    // Tab requested through the intent; setupTabLayout accepts only 0 or 1.
    private var tabIndex: Int = 0
    // Handed to the navibar on every sticky-layout scroll in setupListener.
    val layoutManager = LinearLayoutManager(this)


    // Besides attaching the pager, this sets a 170dp navibar scroll value that setupListener later
    // replaces with 270dp, because onCreate calls setupListener afterwards.
    private fun setupViewPager() {
        binding.viewPager.adapter = pagerAdapter
        binding.stickyLayout.setInnerScrollViewId(R.id.viewPager)
        binding.navibar.setScrollValue(ScreenUtils.dpToPx(170f))
        binding.navibar.setReallyGradient(true)
        setRequestBadLayout(R.id.bad_connection)
        pagerAdapter.notifyDataSetChanged()
        // Only selecting page 1 sends a tab click event.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 1) {
                    Analytics.INSTANCE.trackTopicClick("最新Tab")
                }
            }
        })
        binding.stickyLayout.addOnScrollListener(object : StickyNavLayout.OnScrollListener {
            var lastY: Int = 0
            override fun onScroll(scrollX: Int, scrollY: Int) {
                if (binding == null) {
                    return
                }
                // Notify every tab fragment once the layout scrolls back up by more than 30px
                if (scrollY < lastY - 30) {
                    // For example, with lastY 200 a scrollY of 150 is below 170 and triggers the
                    // loop, while 180 does not; every fragment in the adapter is cast to
                    // TopicDetailFragment.
                    val fragments = pagerAdapter.fragments
                    for (fragment in fragments) {
                        (fragment as TopicDetailFragment).scrollToTop()
                    }
                }
                lastY = scrollY
            }
        })
    }

    // Both values fall back to 0 when the intent has no extras or lacks the key.
    override fun getExtraData() {
        super.getExtraData()
        topicId = if (intent?.extras != null) intent.extras!!.getLong("topicId", 0L) else 0L
        tabIndex = if (intent?.extras != null) intent.extras!!.getInt("tab", 0) else 0
    }

    fun logTab(tab: Int) {
        Logger2.log(tab.toString())
    }

    // Does nothing when there is no binding.
    fun setStickyScrollStopped(stopped: Boolean) {
        binding?.stickyLayout?.setStopScroll(stopped)
    }

    companion object {
        /**
         * A null or zero topicId is logged as an error and no screen is started; JvmOverloads
         * gives Java callers a version without tab.
         */
        @JvmOverloads
        fun launch(context: Context, topicId: Long?, tab:Int = 0) {
            if (topicId == null || topicId == 0L) {
                Logger2.logError("TopicDetailActivity", Throwable("topicId must not be null"))
                return
            }
            val intent = Intent()
            intent.setClass(context, TopicDetailActivity::class.java)
            intent.putExtra("topicId", topicId)
            intent.putExtra("tab", tab)
            context.startActivity(intent)
        }
    }


    // The setup order matters: setupViewPager sets the pager adapter before setupTabLayout binds
    // the tab layout to that pager.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.newEvent().apply {
            setEventId("enter_topic")
            send()
        }
        setupPtrFrameLayout()
        setupViewPager()
        setupTabLayout()
        setupListener()
    }

    private fun setupTabLayout() {
        binding.tabLayout.apply {
            setTabWidthAutoMeasureCalc(true)
            setClipToPadding(false)
            setViewPager(binding.viewPager)
            // Fall back to the first tab for out-of-range values
            val index = if (tabIndex in 0..1) {
                tabIndex
            } else {
                0
            }

            updateTabSelection(index)
            currentTab = index
        }
    }

    // This second sticky-layout listener drives the refresh frame and the navibar, while the one
    // in setupViewPager handles fragment scrolling.
    private fun setupListener() {
        binding.navibar.setScrollValue(ScreenUtils.dpToPx(270F))
        binding.navibar.getTextView().textSize = 16f
        binding.navibar.setNeedControlTitle(true)
        binding.stickyLayout.addOnScrollListener(object : StickyNavLayout.OnScrollListener {
            var lastY: Int = 0
            override fun onScroll(scrollX: Int, scrollY: Int) {
                // Pull-to-refresh works only while the sticky layout sits at its top, at scrollY 0
                // or less.
                binding.refreshLayout.isEnabled = (scrollY <= 0)
                // Passes the change since the last call, so moving from 100 to 130 passes 30.
                binding.navibar.updateScrollOffset(layoutManager, scrollY - lastY)
                lastY = scrollY
            }
        })
    }

    private fun setupPtrFrameLayout() {
        binding.refreshLayout.apply {
            setResistance(3f)
            setRatioOfHeaderHeightToRefresh(0.3f)
            setDurationToClose(200)
            setDurationToCloseHeader(1000)
            disableWhenHorizontalMove(true)
            // With pull-to-refresh off, the refresh starts on release rather than as soon as the
            // pull passes the 0.3 header ratio.
            setPullToRefresh(false)
            setKeepHeaderWhenRefresh(true)
            setPtrHandler(object : PtrHandler {
                override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
                }

                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    // If canPublish is false, the current page's fragment reloads; if it is true,
                    // the frame closes at once and nothing reloads.
                    if (!viewModel.canPublish) {
                        pagerAdapter.fragments[binding.viewPager.currentItem].onRefresh()
                    } else {
                        this@apply.refreshComplete()
                    }
                }
            })
        }
    }

    override fun shareWxSucceed() {
        super.shareWxSucceed()
        shareDialogFragment?.dismiss()
    }


    override fun showTopicDetail(topic: TopicDetailModel) {
        viewModel.updateTopic(topic)
        // Ends any pending refresh and makes the frame visible, which the first delivered topic
        // needs.
        binding.refreshLayout.refreshComplete()
        binding.refreshLayout.visibility = View.VISIBLE
        addBanners(topic)
    }

    // Clearing first keeps repeated loads from stacking banners; only the first banner gets a 10dp
    // top margin, the rest 0dp.
    private fun addBanners(topicInfo: TopicDetailModel) {
        binding.header.bannerContainer.removeAllViews()
        topicInfo.bannerList.forEachIndexed { index, it ->
            val bannerView = FitWidthImageView(this)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin =
                if (index == 0) resources.getDimension(R.dimen.dimen_10dp).toInt() else resources.getDimension(
                    R.dimen.dimen_0dp
                ).toInt()
            // A missing image size becomes 0 for width or height.
            val w = it.image?.width ?: 0
            val h = it.image?.height ?: 0
            bannerView.setImageSize(w, h)
            BindingAdapters.setImageUrl(bannerView, it.image?.image)
            binding.header.bannerContainer.addView(bannerView, layoutParams)
            // The debounced listener opens the banner's deep link and records two click events,
            // one with the banner id.
            bannerView.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(view: View?) {
                    DeepLinkRouter.openUri(it.link, this@TopicDetailActivity)
                    Analytics.INSTANCE.trackTopicClick("广告banner")
                    StatisticsController.track(286, it.bannerId.toString(), "")
                }
            })
        }
    }

    // Built from topicId at creation, so getExtraData must already have set it.
    override fun getViewModel(): TopicSharePresenter {
        return TopicSharePresenter(topicId)
    }

    override fun getLayoutId(): Int {
        return R.layout.topic_detail_activity
    }
}
