/*
 * Builds the navigation-bar listener and a pager of TalentGoodsFragment pages whose page count and
 * fragment argument both depend on tabCount. It also releases its held subscription on destroy.
 */
package app.talent.goods

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.talent.goods.TalentGoodsFragment
import d.g.a.i0.f.view.LoadingView
import d.g.a.i0.f.viewmodel.BasePresenter
import app.navibar.NavibarListener
import io.reactivex.disposables.Disposable

class TalentGoodsPagerPresenter(private val tabCount: Int) : BasePresenter<LoadingView>() {

    private var disposable: Disposable? = null

    override fun onDestroy() {
        // Disposed and cleared before the base teardown runs.
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }

    fun createNavibarListener(): NavibarListener {
        return object : DefaultNavibarViewListener(this.activity) {}
    }

    fun createPagerAdapter(): FragmentStatePagerAdapter {
        return object : FragmentStatePagerAdapter((activity as FragmentActivity).supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // With tabCount above 1 the single page gets 2; otherwise the pages get their
                // position, 0 and 1.
                return TalentGoodsFragment.Companion().newInstance(if (tabCount > 1) 2 else position)
            }

            override fun getCount(): Int {
                return if (tabCount <= 1) 2 else 1
            }

            override fun getPageTitle(position: Int): CharSequence {
                // With one page, its title is the first tab name, although the fragment receives
                // 2.
                return if (position == 0) activity!!.getString(R.string.talent_goods_tab_name_1) else activity!!.getString(R.string.talent_goods_tab_name_2)
            }
        }
    }
}
