/*
 * Hosts a tabbed pager in which each TabModel passed to showTabs becomes a SubDiscoverFragment
 * page. showTabs rebuilds the fragments list and the adapter. Both tab taps and page swipes go
 * through selectPage, which records currentPosition. The adapter writes restored page instances
 * back into fragments, so lookups by index reach the page actually shown. A tab id that matches no
 * tab yet is held in pendingTabId and tried again when showFirstPage delivers content.
 */
package com.teldanex.icy.ui.page.tab.community2

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.core.base.recycler.model.ListItem
import app.databinding.TabPagerBinding2
import app.media.Analytics
import app.discover.view.DiscoverView
import app.discover.view.GoodsView
import app.calendar.community.DiscoverViewModel
import com.teldanex.icy.R
import com.teldanex.icy.ui.base.MvvmFragment
import com.teldanex.icy.ui.page.tab.community2.model.TabModel
import com.yourdream.common.widget.tablayout.SlidingTabLayout

class NewCommunityFragment : MvvmFragment<TabPagerBinding2, DiscoverViewModel>(), DiscoverView {

    private var tabs: List<TabModel> = emptyList()
    val fragments = ArrayList<Fragment>()
    private var currentPosition = 0

    /**
     * -1 means nothing is pending. selectTabById stores an id it could not match and resets this
     * to -1 once the id matches or 0 is requested.
     */
    private var pendingTabId: Long = -1L

    // instances
    val communityViewModel by lazy { DiscoverViewModel() }
    /**
     * A lazy single instance, so every showTabs call attaches the same listener object.
     */
    val tabSelectListener: SlidingTabLayout.OnTabSelectListener by lazy {
        object : SlidingTabLayout.OnTabSelectListener {
            override fun onTabReselect(position: Int) {}
            override fun onTabSelect(position: Int) {
                selectPage(position)
            }
        }
    }
    /**
     * The same instance across showTabs calls is what lets showTabs remove it before adding it
     * again.
     */
    val onPageChangeListener: ViewPager.OnPageChangeListener by lazy {
        object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(x: Int) {
                selectPage(x)
            }

            override fun onPageScrolled(x: Int, x1: Float, x2: Int) {}
            override fun onPageScrollStateChanged(x: Int) {}
        }
    }

    companion object factory {
        fun newInstance(): NewCommunityFragment {
            return NewCommunityFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.community_fragment2
    override fun getViewModel(): DiscoverViewModel {
        return communityViewModel
    }

    /**
     * Does nothing until showTabs has built pages. instantiateItem returns the existing page-0
     * fragment or creates it, so content goes to the first tab; any pending tab id is then
     * retried.
     */
    override fun showFirstPage(content: List<ListItem>) {
        if (fragments.isEmpty()) {
            return
        }
        val fragment = binding.pager.adapter?.instantiateItem(binding.pager, 0)
        (fragment as? GoodsView)?.appendContent(content)
        selectTabById(pendingTabId)
    }

    /**
     * position indexes fragments, which showTabs fills in the same order as tabs.
     */
    private fun selectPage(position: Int) {
        currentPosition = position
        val fragment = fragments[position]
        if (fragment is GoodsView) {
            fragment.updateGoodsState(position, false)
        }
    }

    /**
     * Returns null when the binding or adapter is missing, or when the current page is not a
     * SubDiscoverFragment; otherwise it returns that page's own result.
     */
    fun onBackPressed(): Boolean? {
        val fragment = binding?.pager?.adapter?.instantiateItem(binding.pager, currentPosition) as? SubDiscoverFragment
        return fragment?.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The tab strip is refreshed 200 ms after the change, and binding is checked again inside
        // the delayed block.
        binding?.tabLayout?.postDelayed({
            binding?.tabLayout?.notifyDataSetChanged()
            binding?.tabLayout?.invalidate()
        }, 200)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the toolbar title clears the loading flag, notifies its observers and reloads
        // the data.
        binding.toolbar.textView.setOnClickListener {
            viewModel.loading.set(false)
            viewModel.loading.notifyChange()
            viewModel.loadData()
        }
    }

    /**
     * Makes the same call as selectPage but passes true. Does nothing when no page exists at
     * currentPosition or the page is not a GoodsView.
     */
    fun scrollToTopRefresh() {
        val fragment = fragments.getOrNull(currentPosition)
        if (fragment is GoodsView) {
            fragment.updateGoodsState(currentPosition, true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Passes visibility on to the current child page, and sends an enter_find event each time
        // this fragment becomes visible.
        fragments.getOrNull(currentPosition)?.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            val event = Analytics.newEvent()
            event.setEventId("enter_find")
            event.send()
        }
    }

    fun selectSubTab(tabId: Long, title: String?) {
        // Negative ids are ignored. Otherwise the pager jumps to the first page without animation,
        // and that page is asked to insert a placeholder.
        if (tabId < 0) {
            return
        }
        binding.pager.setCurrentItem(0, false)
        (binding?.pager?.adapter?.instantiateItem(binding.pager, 0) as? SubDiscoverFragment)?.insertPlaceholder(tabId, title)
    }

    @SuppressLint("ResourceType", "InflateParams")
    override fun showTabs(tabs: List<TabModel>, tabId: Long) {
        this.tabs = tabs
        fragments.clear()
        val strings = Array(tabs.size) { "" }
        var currenIndext = 0
        tabs.forEachIndexed { index, tabModel ->
            strings[index] = tabModel.tabTitle
            fragments.add(SubDiscoverFragment.newInstance(tabModel, index))
            if (tabModel.tabId == tabId) {
                currenIndext = index
            }
        }
        currentPosition = currenIndext
        binding.pager.adapter = CommunityPagerAdapter(childFragmentManager)
        binding.tabLayout.setOnTabSelectListener(tabSelectListener)
        // Removing before adding keeps exactly one registration across repeated showTabs calls.
        binding.pager.removeOnPageChangeListener(onPageChangeListener)
        binding.pager.addOnPageChangeListener(onPageChangeListener)
        setupTabLayout(strings, currenIndext)
    }

    private fun setupTabLayout(strings: Array<String>, currenIndext: Int) {
        // With no tabs, the tab layout is left untouched.
        if (strings.isNotEmpty()) {
            binding.tabLayout.setViewPager(binding.pager, strings)
            binding.pager.currentItem = currenIndext
            binding.tabLayout.updateTabSelection(currenIndext)
            binding.tabLayout.setCurrentTab(currenIndext)
            binding.tabLayout.updateIndicator()
        }
    }

    /**
     * Negative ids are ignored, and 0 jumps to the first page. Example: tab ids [3, 7] with tabId
     * 7 select page 1 and clear the pending id. An id with no match stays pending for
     * showFirstPage.
     */
    fun selectTabById(tabId: Long) {
        if (tabId < 0) {
            return
        }
        if (tabId == 0L) {
            binding.pager.setCurrentItem(0, false)
            pendingTabId = -1
            return
        }
        pendingTabId = tabId
        // After a match pendingTabId becomes -1, so later entries no longer match and the first
        // matching tab wins.
        for (i in 0 until tabs.size) {
            val model = tabs.getOrNull(i)
            if (model?.tabId == pendingTabId) {
                binding.pager.setCurrentItem(i, false)
                pendingTabId = -1
            }
        }
    }

    inner class CommunityPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // super may return a fragment restored from saved state rather than
            // fragments[position]. Storing it keeps later index lookups pointed at the displayed
            // instance.
            val fragment = super.instantiateItem(container, position)
            if (fragment !== fragments[position]) {
                fragments[position] = fragment as Fragment
            }
            // Applies the tab model and index to the page again, falling back to a default
            // TabModel.
            if (position < tabs.size) {
                (fragment as? SubDiscoverFragment)?.setTab(tabs.getOrNull(position) ?: TabModel(), position)
            }
            return fragment
        }
    }
}
