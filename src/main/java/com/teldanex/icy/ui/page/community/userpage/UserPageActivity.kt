/*
 * Shows a user's profile page: two tab pages in a ViewPager inside a sticky scrolling layout,
 * wrapped in a pull-to-refresh frame. onCreate reads the user id from the intent before the setup
 * calls, because the lazy pager adapter captures userId the first time it is touched. A pull is
 * forwarded to the current tab's fragment unless the view model is already loading. showUserPage
 * closes the refresh header, rebuilds the tab titles with counts and updates the edit and publish
 * buttons. Scroll events from the sticky layout drive the nav bar offset, whether refresh is
 * enabled and a scroll-to-top of every tab fragment.
 */
package com.teldanex.icy.ui.page.community.userpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import app.databinding.FashionPagerBinding
import app.media.Analytics
import com.teldanex.icy.ui.base.MvvmActivity
import app.community.userpage.adapter.UserPageAdapter
import app.user.page.contract.UserPageView
import com.teldanex.icy.ui.page.community.userpage.model.UserPageModel
import app.user.page.viewmodel.UserPageViewModel
import com.teldanex.icy.ui.page.navibar.CartTextView
import com.teldanex.icy.ui.page.notify.NotifyCenterActivity
import com.teldanex.icy.ui.page.personal.PersonalActivity
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout
import com.teldanex.icy.widget.StickyNavLayout
import app.util.ScreenUtils
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

/**
 * @desc: 他人/自己的个人主页Activity
 */
// Buttons of the layout that FashionPagerBinding has no field for
private val FashionPagerBinding.editImageView: View get() = root.findViewById(R.id.editImageView)
/**
 * Each access runs findViewById again, so the views are never cached.
 */
private val FashionPagerBinding.publishImageView: View get() = root.findViewById(R.id.publishImageView)

class UserPageActivity : MvvmActivity<FashionPagerBinding, UserPageViewModel>(), UserPageView {
    private var userId: Long = 0
    // Used only as the argument to the nav bar's scroll-offset update on every sticky-layout
    // scroll.
    val layoutManager = LinearLayoutManager(this)

    // Index 0 is the article tab and index 1 the favorites tab, so the order must match the
    // adapter's pages; formatTabTitles(3, 5) puts 3 in the first title and 5 in the second.
    private fun formatTabTitles(articleCount: Int, collectCount: Int): Array<String> {
        val comment = String.format(application.getString(R.string.user_page_tab_comment), articleCount)
        val favorite = String.format(application.getString(R.string.user_page_tab_favorite), collectCount)
        return arrayOf(comment, favorite)
    }

    override fun getLayoutId(): Int {
        return R.layout.userpage_activity
    }

    // 开启沉浸式状态栏
    override fun needSetTranslucentStatus(): Boolean {
        return true
    }

    override fun getViewModel(): UserPageViewModel? {
        return UserPageViewModel()
    }

    override fun showUserPage(model: UserPageModel?, type: Int) {
        // Runs before the null check, so the refresh header closes even when no model arrives; a
        // null model leaves the page unchanged.
        binding.refreshLayout.refreshComplete()
        if (model != null) {
            viewModel.setUserPageModel(model)
            binding.refreshLayout.visibility = View.VISIBLE

            // Null counts from the model are shown as 0 in the tab titles.
            var articleCount = model.articleCount
            if (articleCount == null) {
                articleCount = 0
            }
            var collectCount = model.collectCount
            if (collectCount == null) {
                collectCount = 0
            }
            // Rebinding with new titles rebuilds the tabs, so the current pager item is selected
            // again to keep the highlight in sync.
            binding.tabLayout.setViewPager(binding.viewPager, formatTabTitles(articleCount, collectCount))
            binding.tabLayout.updateTabSelection(binding.viewPager.getCurrentItem())
            // Posted so the title is hidden after the nav bar's pending UI work has run.
            binding.navibar.post {
                // 隐藏标题栏文字
                binding.navibar.getTextView().setVisibility(View.GONE)
            }
            // 根据是否为自己及当前页，显示编辑和发布按钮
            updateButtons(binding.viewPager.currentItem)
        }
    }

    // Edit shows on the own profile on any tab; publish only on the own profile's first tab.
    // Publish uses INVISIBLE and keeps its space, while edit uses GONE. Example: own page at
    // position 1 gives edit visible, publish invisible.
    private fun updateButtons(position: Int) {
        if (userId == ICYApplication.getUser().userId) {
            binding.editImageView.visibility = View.VISIBLE
        } else {
            // 隐藏“编辑”按钮
            binding.editImageView.visibility = View.GONE
        }
        if (position == 0 && ICYApplication.getUser().userId == userId) {
            binding.publishImageView.visibility = View.VISIBLE
        } else {
            binding.publishImageView.visibility = View.INVISIBLE
        }
    }

    fun setScrollStopped(stop: Boolean) {
        // Safe calls make this do nothing when binding or stickyLayout is null.
        binding?.stickyLayout?.setStopScroll(stop)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent on every onCreate, including when the activity is recreated.
        val event = Analytics.newEvent()
        event.setEventId("enter_community_page")
        event.send()
        // A missing extra gives 0, which is then compared with the logged-in user's id.
        userId = intent.getLongExtra("extra_user_id", 0)

        setupPtrFrameLayout()
        setupViewPager()
        setupTabLayout()
        setupListener()
        binding.navibar.hideLineView()
        binding.navibar.cartTextView.setType(CartTextView.TEXTVIEW_TYPE.MESSAGE)
    }

    // Opens the personal page instead of reloading this one.
    override fun refresh() {
        //goto personal
        PersonalActivity.goToPage(this)
    }

    override fun onRestart() {
        super.onRestart()
        // Forces the sticky layout to measure again when the activity comes back from stopped.
        binding.stickyLayout.requestLayout()
    }



    override fun onResume() {
        super.onResume()
        // Started on every resume.
        viewModel.startNotifyPolling()
    }

    // 打开消息中心
    override fun onBack() {
        // Opens the message center with 0 instead of closing the page.
        NotifyCenterActivity.launcher(this, 0)
    }

    fun setupListener() {
        binding.navibar.setScrollValue(ScreenUtils.dpToPx(113f))
        val textView = binding.navibar.getTextView()
        textView.textSize = 16f
        binding.navibar.setNeedControlTitle(true)
        binding.stickyLayout.setScrollListener(object : StickyNavLayout.OnScrollListener {
            // Holds the previous state value so each event can work out the scroll delta.
            private var lastY: Int = 0

            override fun onScroll(scrollY: Int, state: Int) {
                if (binding == null) {
                    return
                }
                // 仅在滚动值不大于0时允许下拉刷新
                binding.refreshLayout.setEnabled(state <= 0)
                binding.navibar.updateScrollOffset(layoutManager, state - lastY)

                // Example: lastY 200 and state 160 gives 160 < 170, so every tab fragment scrolls
                // to top; state 175 does not.
                if (state < lastY - 30) {
                    // 反向滚动超过30时通知所有子页面
                    for (fragment in pagerAdapter.fragments) {
                        fragment.scrollToTop()
                    }
                }

                lastY = state
            }
        })
    }

    fun setupPtrFrameLayout() {
        binding.refreshLayout.setResistance(3f)
        binding.refreshLayout.setRatioOfHeaderHeightToRefresh(0.3f)
        binding.refreshLayout.setDurationToClose(200)
        binding.refreshLayout.setDurationToCloseHeader(1000)
        binding.refreshLayout.disableWhenHorizontalMove(true)
        // With pull-to-refresh off, refresh starts on release after passing 30% of the header
        // height, not while still pulling.
        binding.refreshLayout.isPullToRefresh = (false)
        binding.refreshLayout.setKeepHeaderWhenRefresh(true)
        binding.refreshLayout.setPtrHandler(RefreshHandler(binding.refreshLayout, this@UserPageActivity))
    }

    fun setupTabLayout() {
        binding.tabLayout.setTabWidthAutoMeasureCalc(true)
        binding.tabLayout.setClipToPadding(false)
        // First binding without counts; showUserPage binds again with formatted titles.
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                updateButtons(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    // Built on first access with zero counts and the userId held at that moment, so onCreate must
    // set userId before setupViewPager.
    private val pagerAdapter: UserPageAdapter by lazy {
        UserPageAdapter(this, supportFragmentManager,
                formatTabTitles(0, 0), userId)
    }

    fun setupViewPager() {
        binding.viewPager.adapter = pagerAdapter
        // Tells the sticky layout which child scrolls inside it.
        binding.stickyLayout.setInnerScrollViewId(R.id.view_pager)
        binding.navibar.setScrollValue(ScreenUtils.dpToPx(113f))
        binding.navibar.setReallyGradient(true)
        setRequestBadLayout(R.id.content)
        pagerAdapter.notifyDataSetChanged()
    }

    override fun getOffsetView(): View? {
        return findViewById(R.id.content)
    }

    override fun showNotifyCount(count: Int) {
        // Puts the count on the nav bar's message text view.
        binding.navibar.cartTextView.setCountTextView(count)
    }

    // Keeps a reference to the activity so it can reach its view model, adapter and binding.
    class RefreshHandler : PtrHandler {

        private val frameLayout: ICYPtrFrameLayout
        private val activity: UserPageActivity

        constructor(frameLayout: ICYPtrFrameLayout, activity: UserPageActivity) {
            this.frameLayout = frameLayout
            this.activity = activity
        }

        override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
            // Allows a pull only when the default check says the content can be pulled down.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
        }

        override fun onRefreshBegin(frame: PtrFrameLayout?) {
            // While loading, the header closes at once. Otherwise the header stays until
            // refreshComplete, which showUserPage calls.
            if (!activity.viewModel.isLoading) {
                activity.pagerAdapter.fragments[activity.binding.viewPager.currentItem].onRefresh()
            } else {
                frameLayout.refreshComplete()
            }
        }
    }

    companion object {
        /**
         * The extra key must match the one read in onCreate.
         */
        fun launch(userId: Long, context: Context) {
            val intent = Intent()
            intent.putExtra("extra_user_id", userId)
            intent.setClass(context, UserPageActivity::class.java)
            context.startActivity(intent)
        }
    }
}
