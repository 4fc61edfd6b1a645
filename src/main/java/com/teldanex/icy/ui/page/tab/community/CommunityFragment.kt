/*
 * Hosts a two-page pager, with the discover page at position 0 and the new club page at position
 * 1, under a shared header whose background opacity and text gray follow how far the visible page
 * has scrolled. The adapter registers itself as each child's callback when the pager instantiates
 * it, and then acts only on callbacks from the page currently shown. Each page's last offset is
 * kept in a field, so switching pages reapplies that page's header state, swaps the tab title
 * styles and fades a hidden header back in. The header is never fully opaque until the scroll
 * offset reaches dp80.
 */
package com.teldanex.icy.ui.page.tab.community

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.databinding.ViewPagerBinding
import app.binding.adapters.BindingAdapters
import ui.community.discover.view.CommunityTabListener
import app.community.feed.PublishPresenter
import app.transition.TransitionManagerCompat
import com.teldanex.icy.R
import com.teldanex.icy.ui.base.MvvmFragment
import com.transitionseverywhere.extra.Scale

/**
 * 发现，最新球会
 *
 */
class CommunityFragment : MvvmFragment<ViewPagerBinding, PublishPresenter>(), CommunityTabListener {
    /**
     * Lazy because childFragmentManager is only usable once the fragment is attached; the first
     * access is in onViewCreated.
     */
    private val mPagerAdapter: CommunityPagerAdapter by lazy { CommunityPagerAdapter(childFragmentManager) }
    /**
     * These instances may be replaced in instantiateItem by fragments the FragmentManager
     * restored, so callbacks and isActiveNow checks reach the attached instances.
     */
    private var discoverFragment : DiscoverFragment = DiscoverFragment.newInstance()
    private var newClubFragment : NewClubFragment = NewClubFragment.newInstance()
    /**
     * Scroll distance in pixels at which the header becomes fully opaque; needs an attached
     * context on first use.
     */
    private val dp80 by lazy { context!!.resources.getDimension(R.dimen.dp_80) }
    /**
     * Last offsets reported by each page, reapplied when the user switches back to that page.
     */
    private var discoverScroll : Int = 0
    private var newClubScroll: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.view_pager
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.adapter = mPagerAdapter
        binding.pager.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    if (discoverFragment.isActiveNow()) {
                        applyScrollAlpha(discoverScroll)
                    } else {
                        applyScrollAlpha(dp80.toInt())
                    }
                    selectDiscoverTab()
                } else if (position == 1) {
                    applyScrollAlpha(newClubScroll)
                    selectNewClubTab()
                }
                // A header hidden by a page's visibility callback is faded back in on every page
                // change, starting from its current alpha.
                if (binding.rootLayout.alpha != 1f) {
                    fadeView(binding.rootLayout, true)
                }
            }
        })
    }


    override fun getViewModel(): PublishPresenter {
        return PublishPresenter(this)
    }

    /**
     * Runs under a Scale delayed transition, so the size and visibility changes animate; the
     * discover title becomes 20sp bold and the count text 15sp regular.
     */
    private fun selectDiscoverTab() {
        TransitionManagerCompat.beginDelayedTransition(binding.rootLayout, Scale())
        binding.indicatorBar.visibility = View.VISIBLE
        binding.underline.visibility = View.GONE
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
        BindingAdapters.setBold(binding.titleText, true)

        binding.countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
        BindingAdapters.setBold(binding.countText, false)
    }

    /**
     * Mirror of selectDiscoverTab: the underline replaces the indicator bar and the two text sizes
     * and weights swap.
     */
    private fun selectNewClubTab() {
        TransitionManagerCompat.beginDelayedTransition(binding.rootLayout, Scale())
        binding.underline.visibility = View.VISIBLE
        binding.indicatorBar.visibility = View.GONE
        binding.countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
        BindingAdapters.setBold(binding.countText, true)
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
        BindingAdapters.setBold(binding.titleText, false)
    }

    inner class CommunityPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm),
        NewClubFragment.NewClubScrollCallback, DiscoverFragment.DiscoverScrollCallback {
        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            // Position 1 gives the new club page and any other position gives the discover page.
            return if (position == 1) newClubFragment else discoverFragment
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // super may return a fragment the FragmentManager already holds without calling
            // getItem, so the listener and the field are set again here.
            val fragment = super.instantiateItem(container, position)
            if (fragment is NewClubFragment) {
                fragment.setListener(this)
                newClubFragment = fragment
            } else if (fragment is DiscoverFragment) {
                fragment.setListener(this)
                discoverFragment = fragment
            }
            return fragment
        }

        override fun onActiveChanged(isStatus: Boolean) {
            // If the binding or pager is null, the elvis gives -1, which matches no page, and the
            // callback is ignored.
            if (binding?.pager?.currentItem ?: -1 == 0) {
                applyTitleStyle(isStatus)
            }
        }

        override fun onHeaderVisibilityChanged(isVisibility: Boolean) {
            if (binding?.pager?.currentItem ?: -1 == 0) {
                fadeView(binding.rootLayout, isVisibility)
            }
        }

        //”最新“类型
        override fun onNewClubHeaderVisibilityChanged(isVisibility: Boolean) {
            if (binding?.pager?.currentItem ?: -1 == 1) {
                fadeView(binding.rootLayout, isVisibility)
            }
        }

        /**
         * Only the discover page's offset is stored and applied while it is the current page, so a
         * background page cannot recolor the header.
         */
        override fun onScrollOffsetChanged(offset: Int) {
            //发现
            if (binding?.pager?.currentItem ?: -1 == 0) {
                discoverScroll = offset
                applyScrollAlpha(offset)
            }
        }

        /**
         * Same rule for the new club page at position 1.
         */
        override fun onOffsetChanged(offset: Int) {
            if (binding?.pager?.currentItem ?: -1 == 1) {
                newClubScroll = offset
                applyScrollAlpha(offset)
            }
        }

    }

    /**
     * 根据滚动偏距，调整标题Alpha
     */
    private fun applyScrollAlpha(offset: Int) {
        // The offset is scaled by dp80 and capped at 1. For example, at half of dp80, alpha is
        // 0.5, the background alpha is 127 (255 * 0.5 truncated), and the text gray is 255 - 102 =
        // 153. At alpha 1 these become 255 and 51.
        if (!discoverFragment.isActiveNow()) return
        var alpha = offset / dp80
        if (alpha > 1) alpha = 1f
        val progress = (255 * alpha).toInt()
        binding.rootLayout.setBackgroundColor(Color.argb(progress, 255, 255, 255))
        val color = (255 - 204 * alpha).toInt()
        binding.titleText.setTextColor(Color.rgb(color, color, color))
        binding.countText.setTextColor(Color.rgb(color, color, color))
        // The arrow drawable switches once alpha passes 0.8.
        val rightArrow = if (alpha > 0.8f) R.drawable.filter_arrow_right_one else R.drawable.filter_arrow_right_two
        binding.rightArrow.setImageResource(rightArrow)
    }


    /**
     * 渐入渐出标题
     */
    private fun fadeView(target: View?, visible: Boolean) {
        if (target != null) {
            // Cancelling first stops any running fade, so the new fade starts from the view's
            // current alpha rather than from a finished value.
            target.animate().cancel()
            // Duration is 200 times the alpha distance left to cover. Fading in from alpha
            // 0.75 gives 200 * 0.25 = 50 ms.
            target.animate().setDuration((200f * (if (visible) 1 - target.alpha else target.alpha)).toLong())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .alpha(if (visible) 1f else 0f)
                .start()
        }
    }

    /**
     * 根据状态设置标题样式
     */
    private fun applyTitleStyle(isTransparent: Boolean) {
        // Transparent mode only swaps the arrow. Opaque mode also sets a white background and the
        // title color, and leaves countText unchanged.
        if (isTransparent) {
            binding.rightArrow.setImageResource(R.drawable.filter_arrow_right_two)
        } else {
            binding.rootLayout.setBackgroundColor(Color.WHITE)
            binding.titleText.setTextColor(ContextCompat.getColor(context!!, R.color.text_black))
            binding.rightArrow.setImageResource(R.drawable.filter_arrow_right_one)
        }
    }

    override fun getPageName(): String? {
        return "首页-社区tab"
    }

    override fun onTabSelected(position: Int) {
        // Setting currentItem to a different page runs onPageSelected, which restyles the tabs and
        // the header.
        binding?.pager?.currentItem = position
    }

    companion object

}
