/*
 * Pages a user's profile into two UserPageFragment tabs, tab types 1 and 2, built once on first
 * use and reused; tab count and titles come from titles.
 */
package app.community.userpage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.user.page.contract.UserPageView
import com.teldanex.icy.ui.page.community.userpage.fragment.UserPageFragment

class UserPageAdapter(val view: UserPageView, fragmentManager: FragmentManager,
                      private val titles: Array<String>, userId: Long)
    : FragmentPagerAdapter(fragmentManager) {

    // one page for each tab type (1 and 2)
    val fragments by lazy {
        arrayListOf(
                UserPageFragment.newInstance(view, 1, userId),
                UserPageFragment.newInstance(view, 2, userId))
    }

    /**
     * The titles array must not be longer than the two built fragments, since getItem indexes that
     * list directly.
     */
    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(p: Int): Fragment {
        return fragments[p]
    }

    override fun getPageTitle(p: Int): CharSequence = titles[p]
}
