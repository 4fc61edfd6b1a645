/*
 * Loads pages of coupons for one status into the adapter inherited from CouponPresenterBase.
 * attach starts a first refresh, and both onRefresh and onLoadMore go through loadCoupons.
 * loadCoupons refuses to start while the adapter's data state reports a pending request, requests
 * 20 items for the chosen page and handles the result on the main thread. The subscription is
 * stored so that detach can dispose it before the base class detaches, and both callbacks also
 * return early once the view is gone. Whether the list is empty is kept in an ObservableField
 * exposed through getEmptyState.
 */
package app.coupon.ui

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiObserver
import app.coupon.api.CouponApi
import app.coupon.view.CouponMvvmView
import com.app.core.base.recycler.model.ListItem
import com.teldanex.icy.ui.page.coupon.model.CouponListModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CouponListPresenter(val status: Int) : CouponPresenterBase(status) {
    private val empty = ObservableField<Boolean>(false)

    override fun attach(mvvmView: CouponMvvmView, bundle: Bundle?) {
        super.attach(mvvmView, bundle)
        onRefresh()
        hideLoading()
    }

    override fun onRefresh() {
        loadCoupons(true)
    }

    private var disposable: Disposable? = null

    fun loadCoupons(refresh: Boolean) {
        // This guard drops overlapping loads: a load-more that arrives while a refresh is still
        // running is ignored rather than queued.
        if (adapter.dataState.hasPendingRequest()) {
            return
        }

        if (refresh) {
            adapter.dataState.currentPage()
        } else {
            adapter.dataState.nextPage()
        }

        adapter.dataState.markLoadStarted(adapter.dataState.page)

        disposable = CouponApi.getCouponList(adapter.dataState.page, 20, status, CouponListModel::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiObserver<CouponListModel>() {

                    override fun onNext(couponListModel: CouponListModel) {
                        dismissLoadingDialog()

                        if (isViewDetached || view == null) {
                            return
                        }

                        // A refresh replaces the list, so old rows are cleared first; an empty or
                        // null first page sets the empty flag and ends loading as the last page.
                        if (refresh) {
                            adapter.clean()
                            if (couponListModel.list == null || couponListModel.list.size == 0) {
                                getEmptyState().set(true)
                                finishLoading(true, true)
                                return
                            } else {
                                getEmptyState().set(false)
                            }
                        }
                        // On a later page a null list ends loading as the last page and leaves the
                        // rows already shown untouched.
                        if (couponListModel.list == null) {
                            finishLoading(refresh, true)
                            return
                        }
                        adapter.addData(couponListModel.list as ArrayList<ListItem>)
                        // fewer than 20 coupons means this was the last page
                        finishLoading(refresh, couponListModel.list.size < 20)

                        adapter?.notifyDataSetChanged()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)

                        dismissLoadingDialog()

                        if (isViewDetached || view == null) {
                            return
                        }

                        // A failure passes false as the last-page flag, so the error is not
                        // treated as the end of the list.
                        finishLoading(refresh, false)
                    }
                })
    }

    override fun onLoadMore() {
        loadCoupons(false)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager? {
        return LinearLayoutManager(activity)
    }

    override fun getEmptyState(): ObservableField<Boolean> = empty

    override fun detach() {
        // Disposing first stops pending callbacks from running against this presenter after it has
        // detached.
        disposable?.dispose()
        disposable = null
        super.detach()
    }

}
