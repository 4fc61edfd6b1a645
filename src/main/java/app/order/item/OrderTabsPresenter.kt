/*
 * Backs the tabbed order screen: it gives the navigation bar a default listener and builds a pager
 * adapter with one order-list fragment per tab title. Each page's fragment gets the order status
 * that MyOrderActivity.launcher.statusForTab returns for its index. Attaching hides the loading
 * indicator at once, because this presenter loads no data itself.
 */
package app.order.item

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.order.list.MyOrderActivity
import com.teldanex.icy.ui.page.order.list.MyOrderFragment
import d.g.a.i0.f.view.LoadingView
import d.g.a.i0.f.viewmodel.BasePresenter
import app.navibar.NavibarListener
import io.reactivex.disposables.Disposable

/**
 * 带Tab的订单界面的Presenter
 */
class OrderTabsPresenter : BasePresenter<LoadingView>() {

    /**
     * The order of these titles is also the page order. Position i shows
     * MyOrderActivity.launcher.statusForTab(i), and the list size (5) sets the page count.
     */
    private val titles = arrayListOf(
        R.string.order_list_label_all,
        R.string.order_list_label_unpaid,
        R.string.order_list_label_undeliveried,
        R.string.order_list_label_unreceived,
        R.string.order_list_label_unused
    )

    fun createNavibarListener(): NavibarListener {
        return object : DefaultNavibarViewListener(activity) {

        }
    }

    fun createPagerAdapter(): FragmentPagerAdapter {
        // Uses the activity's fragment manager, so the activity must be a FragmentActivity.
        // FragmentPagerAdapter keeps fragments it already made in that manager and calls getItem
        // only for pages it does not yet hold.
        return object : FragmentPagerAdapter((activity as FragmentActivity).supportFragmentManager) {

            override fun getItem(position: Int): Fragment {
                val fragment = MyOrderFragment.launcher.newInstance(MyOrderActivity.launcher.statusForTab(position))
                return fragment
            }

            override fun getCount(): Int {
                return titles.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                // Turns the title's string resource into text using the attached activity.
                return activity!!.getString(titles[position])
            }
        }
    }

    override fun attach(view: LoadingView, savedInstanceState: Bundle?) {
        super.attach(view, savedInstanceState)
        // Nothing is fetched here; each tab's fragment loads its own list.
        hideLoading()
    }

    override fun detach() {
        // Cleared after disposing so a later detach does nothing.
        disposable?.dispose()
        disposable = null
        super.detach()
    }

    private var disposable: Disposable? = null
}
