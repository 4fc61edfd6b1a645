/*
 * Builds the navigation-bar listener and a two-page adapter of TaoCodeListFragment pages, titled
 * valid and invalid, for a screen hosted by a FragmentActivity.
 */
package app.talent.code.item

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.talent.code.TaoCodeListFragment
import d.g.a.i0.f.view.LoadingView
import d.g.a.i0.f.viewmodel.BasePresenter
import app.navibar.NavibarListener

/**
 * Function:淘口令
 */
class TaoCodePagerPresenter(val tabCount: Int) : BasePresenter<LoadingView>() {

    fun createNavibarListener(): NavibarListener {
        return object : DefaultNavibarViewListener(this.activity) {}
    }

    fun createPagerAdapter(): FragmentStatePagerAdapter {
        // Casts activity to FragmentActivity, so a host of another type throws here.
        return object : FragmentStatePagerAdapter((activity as FragmentActivity).supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // Page 0 gets tabCount when it is at most 1, else 1; page 1 always gets 2. For
                // example, tabCount 0 gives 0 and 2, and tabCount 3 gives 1 and 2.
                return TaoCodeListFragment.Companion().newInstance(if (position == 0) if (tabCount <= 1) tabCount else 1 else 2)
            }

            override fun getCount(): Int {
                return 2
            }

            override fun getPageTitle(position: Int): CharSequence {
                return if (position == 0) activity!!.getString(R.string.tao_code_valid) else activity!!.getString(
                    R.string.tao_code_invalid
                )
            }
        }
    }
}
