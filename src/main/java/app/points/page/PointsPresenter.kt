/*
 * Presenter for a points page with two fixed tabs, point details and point exchange. bindViewPager
 * starts a GraphQL PointQuery whose result fills pointsAvailable and ruleLink. It then refreshes
 * the PointsFragment at the given position through the lazily built adapter.
 */
package app.points.page

import android.view.View
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.PointQuery
import app.binding.adapters.autoDetachObservable
import d.g.a.i0.f.viewmodel.BasePresenter
import app.media.DeepLinkRouter
import app.navibar.NavibarListener
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.vip.points.PointsFragment
import com.teldanex.icy.ui.page.vip.points.model.PointQueryModel
import com.teldanex.icy.ui.page.vip.points.view.PointsMvvmView
import com.teldanex.icy.util.GraphqlUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class PointsPresenter : BasePresenter<PointsMvvmView>() {
    /**
     * Stays 0 until a query result arrives, and a result without point data also sets 0.
     */
    val pointsAvailable = ObservableInt(0)
    /**
     * Stays null until a result arrives. onRuleClick passes whatever is stored at the time of the
     * click.
     */
    var ruleLink: String? = null

    /**
     * Built once, on first access, at which point activity must be a FragmentActivity.
     */
    val adapter by lazy {
        createAdapter()
    }

    fun onRuleClick(view: View) {
        DeepLinkRouter.openUri(ruleLink, view.context)
    }

    fun createNavibarListener(): NavibarListener = object : DefaultNavibarViewListener(activity) {
    }

    fun createAdapter(): FragmentStatePagerAdapter {
        return object : FragmentStatePagerAdapter((activity as FragmentActivity).supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // The position, 0 or 1, is passed as the fragment's argument.
                return PointsFragment.Companion().newInstance(position)
            }

            override fun getPageTitle(position: Int): CharSequence {
                // Position 0 gets the detail title and any other position gets the exchange title.
                return if (position == 0) {
                    activity!!.getString(R.string.point_detail)
                } else {
                    activity!!.getString(R.string.point_exchange)
                }
            }

            override fun getCount(): Int {
                return 2
            }
        }
    }

    /**
     * The fragment refresh runs right after the query chain is set up, without waiting for its
     * result. The item at position must be a PointsFragment or the cast throws.
     */
    fun bindViewPager(viewPager: ViewPager, position: Int) {
        GraphqlUtils.Rx2Apollo.from(PointQuery(), PointQueryModel::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    pointsAvailable.set(it.point?.available ?: 0)
                    ruleLink = it.point?.ruleLink
                }
                .doOnError {
                    // errors are ignored
                }
                .autoDetachObservable(this)

        (adapter.instantiateItem(viewPager, position) as PointsFragment).refreshData()
    }
}
