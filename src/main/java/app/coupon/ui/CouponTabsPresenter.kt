/*
 * Builds the three-tab coupon screen for one page type. It creates one MyCouponFragment for each
 * of the statuses 0, 1 and 2 up front, provides a pager adapter that serves them under the
 * available, used and expired titles, and provides a default navibar listener. The fragments list
 * is shared by getItem and instantiateItem, and instantiateItem keeps each entry in step with the
 * fragment the pager actually shows.
 */
package app.coupon.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import d.g.a.i0.f.viewmodel.BasePresenter
import app.navibar.NavibarListener
import app.notify.contract.NotifyView
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.coupon.CouponPageType
import com.teldanex.icy.ui.page.coupon.MyCouponFragment
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener

class CouponTabsPresenter(val type: CouponPageType) : BasePresenter<NotifyView>() {

    private val fragments: MutableList<MyCouponFragment> = mutableListOf(
            MyCouponFragment.Companion().newInstance(0, type),
            MyCouponFragment.Companion().newInstance(1, type),
            MyCouponFragment.Companion().newInstance(2, type))

    fun createNavibarListener(): NavibarListener {
        return object : DefaultNavibarViewListener(activity) {

        }
    }

    fun createPagerAdapter(): FragmentStatePagerAdapter? {
        // The activity must be a FragmentActivity, or this cast throws.
        return object : FragmentStatePagerAdapter((activity as FragmentActivity).supportFragmentManager) {

            private val tabs = arrayOf(activity!!.getString(R.string.coupon_status_available),
                    activity!!.getString(R.string.coupon_status_be_used),
                    activity!!.getString(R.string.coupon_status_expired))

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                // This is fixed at 3 to match both the fragments list and the tabs array, so all
                // three have to change together.
                return 3
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tabs[position]
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The superclass can return a fragment restored from saved state instead of
                // calling getItem; the list entry is then replaced and its status reset to the
                // position, so a restored fragment at position 2 gets status 2.
                val item = super.instantiateItem(container, position)
                if (fragments[position] != item) {
                    fragments[position] = item as MyCouponFragment
                    fragments[position].status = position
                }
                return item
            }

        }
    }

    /**
     * Returns one of two fixed titles, chosen by whether the page type is APP.
     */
    fun getTitle(): String = if (type == CouponPageType.APP) "线上优惠券" else "门店优惠券"

}
