/*
 * Supplies the two tabs of a topic page. Each tab is a TopicDetailFragment for the same view and
 * topicId, with type 0 or 1, and its title comes from a string resource.
 */
package app.topic.detail.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.community.topic.fragment.TopicDetailFragment
import app.topic.detail.contract.TopicDetailView

class TopicDetailPagerAdapter(val view: TopicDetailView, fragmentManager: FragmentManager, private val topicId: Long) : FragmentPagerAdapter(fragmentManager) {
    private val titles = arrayOf(ICYApplication.baseContext.getString(R.string.topic_detail_notes), ICYApplication.baseContext.getString(R.string.topic_detail_produce))
    /**
     * Built once on first access and then reused. Index 0 is type 0 and index 1 is type 1,
     * matching titles, and getCount uses titles.size, so both arrays must keep the same length.
     */
    val fragments by lazy { arrayListOf(TopicDetailFragment.newInstance(view, topicId, 0), TopicDetailFragment.newInstance(view, topicId, 1)) }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
