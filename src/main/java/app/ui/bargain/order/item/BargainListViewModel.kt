/*
 * Presents the bargain list screen, a pager with a goods tab for bargainId and a my-bargain tab.
 * The pager adapter creates both fragments and stores references to them, and later calls use
 * these to refresh, scroll or check loading. The fragments report back through the
 * onRefreshComplete overloads, which update the title, image URL and explain-link source. When
 * bargainId is positive, attach also loads barrages and passes them to the view. Across its
 * methods, position 0 means the goods tab only when bargainId is nonzero.
 */
package app.ui.bargain.order.item

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import com.teldanex.icy.BR
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.bargain.list.BargainGoodsFragment
import com.teldanex.icy.ui.page.bargain.list.MyBargainFragment
import com.teldanex.icy.ui.page.bargain.list.model.BargainGoodsListModel
import com.teldanex.icy.ui.page.bargain.list.model.BargainOrderListModel
import com.teldanex.icy.ui.page.bargain.list.model.BarragesListModel
import com.teldanex.icy.ui.page.bargain.list.view.BargainMvvmView
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import app.ui.page.bargain.BargainController
import app.media.DeepLinkRouter
import app.util.ScreenUtils
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import d.g.a.i0.f.viewmodel.BasePresenter
import app.navibar.NavibarListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class BargainListViewModel(
        val bargainId: Long
) : BasePresenter<BargainMvvmView>() {

    /**
     * Set only when the pager adapter creates the tab; it stays null until then.
     */
    var goodsFragment: BargainGoodsFragment? = null

    var myFragment: MyBargainFragment? = null

    private var disposable: Disposable? = null

    var goodsListModel: BargainGoodsListModel? = null
        private set

    private var orderListModel: BargainOrderListModel? = null

    val titleField = ObservableField("")

    @Bindable
    fun getImageUrl(): String? {
        return goodsListModel?.image?.image
    }

    fun openExplainLink() {
        // Prefers the goods link. TextUtils.isEmpty treats null as empty, so a missing goods link
        // falls back to the order model's link.
        val explainLink = if (TextUtils.isEmpty(goodsListModel?.explainLink)) {
            orderListModel?.explainLink
        } else {
            goodsListModel?.explainLink
        }
        DeepLinkRouter.openUri(explainLink, activity)
    }

    // 屏幕高度减去标题栏和顶部区域的高度
    val contentHeight: Int by lazy {
        // 50 dp is taken off for the title bar. This is lazy, so it is computed once, on first
        // access, and needs an attached activity. For example, a 1920 px screen at density 3 gives
        // 1770 px, from which the top area height is then subtracted.
        val screenHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(50f)
        (screenHeight - activity!!.resources.getDimension(R.dimen.bargain_list_top_height)).toInt()
    }

    private fun updateTitle() {
        if (bargainId > 0) {
            titleField.set(goodsListModel?.title ?: activity!!.getString(R.string.bargain_list_goods_tab))
        } else {
            titleField.set(activity!!.getString(R.string.bargain_list_my_tab))
        }
    }

    fun isFragmentLoading(position: Int): Boolean {
        return if (bargainId != 0L && position == 0) {
            // Returns the goods fragment's hasMore, or false before that fragment exists.
            goodsFragment?.hasMore ?: false
        } else {
            myFragment?.getHeaderFlag() ?: false
        }
    }

    fun refreshCurrentFragment(position: Int) {
        if (bargainId != 0L && position == 0) {
            goodsFragment?.refresh()
        } else {
            myFragment?.refresh()
        }
    }

    override fun detach() {
        disposable?.dispose()
        disposable = null
        super.detach()
    }

    override fun attach(view: BargainMvvmView?, args: Bundle?) {
        super.attach(view, args)
        // Barrages load only for a positive bargainId.
        if (bargainId > 0) {
            loadBarrages()
        }
    }

    fun loadBarrages() {
        BargainController.getBarrages(bargainId, BarragesListModel::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiObserver<BarragesListModel>() {
                    override fun onNext(model: BarragesListModel) {
                        // A result that arrives when the view is null is dropped.
                        view?.getBarragesResult(model)
                    }
                }).autoDetach(this)
    }

    /**
     * The order model is used only as the fallback source of the explain link.
     */
    fun onRefreshComplete(orderModel: BargainOrderListModel?) {
        orderListModel = orderModel
        updateTitle()
    }

    fun onRefreshComplete(goodsModel: BargainGoodsListModel?) {
        goodsListModel = goodsModel
        updateTitle()
        // Tells data binding to read getImageUrl again for the new model.
        notifyPropertyChanged(BR.imageUrl)
    }

    fun refreshFragments() {
        goodsFragment?.scrollToTop()
        myFragment?.scrollToTop()
    }

    fun createNavibarListener(): NavibarListener {
        return object : DefaultNavibarViewListener(activity){

        }
    }

    fun createPagerAdapter(): FragmentStatePagerAdapter {
        return object : FragmentStatePagerAdapter((activity as FragmentActivity).supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return if (bargainId != 0L && position == 0) {
                    // Each getItem call replaces the stored reference, so the field points at the
                    // most recently created instance.
                    goodsFragment = BargainGoodsFragment.newInstance(bargainId)
                    goodsFragment!!
                } else {
                    myFragment = MyBargainFragment.newInstance(false)
                    myFragment!!
                }
            }

            override fun getCount(): Int {
                // A zero bargainId gives no pages at all; any other value gives exactly two.
                return if (bargainId == 0L) 0 else 2
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return if (bargainId != 0L && position == 0) {
                    // Until the first goods refresh, the tab shows the default goods title.
                    goodsListModel?.title ?: activity!!.getString(R.string.bargain_list_goods_tab)
                } else {
                    activity!!.getString(R.string.bargain_list_my_tab)
                }
            }
        }
    }
}
