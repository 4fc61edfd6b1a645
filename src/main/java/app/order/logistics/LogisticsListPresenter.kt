/*
 * Shows a shipment's tracking history in a list. The history is fetched once on attach and again
 * on each refresh, and nothing is loaded on scrolling down. loadLogistics asks the talent API for
 * the order's shipping info and turns it into list items with LogisticsModels.buildList on an IO
 * thread. It then swaps them into the adapter on the main thread. On error the list is emptied and
 * loading ends the same way, so the refresh indicator stops in both cases.
 */
package app.order.logistics

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.order.logistics.detail.model.LogisticsModels
import com.teldanex.icy.ui.page.talent.center.model.ShippingInfoModel
import com.app.core.base.recycler.model.ListItem
import app.api.ApiObserver
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.navibar.NavibarListener
import app.shipping.contract.ShippingItemContract
import app.talent.net.TalentApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 *
 * 订单物流信息的列表Presenter
 *
 */

class LogisticsListPresenter constructor(val orderId: String, private val logisticsNo: String) : BaseListPresenter<ShippingItemContract>() {

    /**
     * Made on first use, when activity is available, and reused afterwards.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }

    override fun getLayoutManager2(): RecyclerView.LayoutManager {
        return linearLayoutManager
    }

    /**
     * Pull-to-refresh refetches the whole history.
     */
    override fun onRefresh() {
        loadLogistics()
    }

    override fun onLoadMore() {
        //暂不支持上拉
    }

    private var shippingInfo: ShippingInfoModel? = null

    fun loadLogistics() {
        // Any loading indicator is hidden before the request starts.
        hideLoading()
        val api = TalentApi.getShippingInfo(orderId, logisticsNo, ShippingInfoModel::class.java)
        api.map(object : Function<ShippingInfoModel, List<ListItem>> {
            override fun apply(t: ShippingInfoModel): List<ListItem> {
                // Runs on the IO thread because of subscribeOn, and keeps the raw response along
                // with the built rows.
                shippingInfo = t
                val ret = LogisticsModels.buildList(t)
                return ret
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<List<ListItem>>() {

                override fun onNext(dataList: List<ListItem>) {

                    // The old rows are dropped before the new ones are added, so a refresh
                    // replaces the list rather than appending to it.
                    loadMoreAdapter.clean()
                    loadMoreAdapter.addData(dataList)
                    loadMoreAdapter.notifyDataSetChanged()
                    finishLoading(true, true)
                    dismissLoadingDialog()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed load leaves an empty list rather than stale rows.
                    loadMoreAdapter?.clean()
                    loadMoreAdapter?.notifyDataSetChanged()
                    view?.dismissLoadingDialog()
                    finishLoading(true, true)
                    dismissLoadingDialog()
                }
            })
    }

    fun createNavibarListener(): NavibarListener {
        val ret = object : DefaultNavibarViewListener(activity) {
            override fun onBackClick() {
                super.onBackClick()
            }
        }
        return ret
    }

    override fun attach(view: ShippingItemContract, savedInstanceState: Bundle?) {
        super.attach(view, savedInstanceState)
        // Loads as soon as the view is attached, without waiting for a refresh.
        loadLogistics()
    }

}
