/*
 * Builds the order-detail screen as one flat list of typed rows in a load-more adapter, filled
 * from a single order request. Attaching a view starts the request on an IO thread and delivers
 * the result on the main thread. bindOrder then rebuilds the adapter contents in a fixed order:
 * header, then per group an optional brand block, dividers, store row and goods, then a total row
 * and a bottom row. Later, refreshItemStatus edits the header row in place. The pending request is
 * kept in disposable so that detach and onDestroy can dispose it.
 */
package app.order.detail

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiObserver
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.media.Analytics
import app.media.Disposables
import com.app.core.base.recycler.model.ListItem
import app.navibar.NavibarListener
import app.order.detail.api.OrderApi
import app.order.detail.contract.OrderDetailContract
import app.order.detail.contract.OrderDetailListener
import app.order.detail.contract.OrderDetailView
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.recyclerview.divider.DividerInfo
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.order.confirm.model.OrderGoodsModel
import com.teldanex.icy.ui.page.order.confirm.model.OrderGroupModel
import com.teldanex.icy.ui.page.order.detail.OrderDetailActivity
import com.teldanex.icy.ui.page.order.detail.model.OrderDetailBottomModel
import com.teldanex.icy.ui.page.order.detail.model.OrderDetailCouponModel
import com.teldanex.icy.ui.page.order.detail.model.OrderDetailModel
import com.teldanex.icy.ui.page.order.list.model.OrderGroupInfoModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OrderDetailFragment(val orderId: String) : BaseListPresenter<OrderDetailView>(), OrderDetailContract {


    /**
     * Holds the value returned by the latest loadOrderDetail call, so it is overwritten on each
     * load.
     */
    private var disposable: Disposable? = null

    /**
     * Disposes the pending request and then calls onRetry on every listener registered through
     * setListener, in the order they were added.
     */
    override fun detach() {
        super.detach()
        Disposables.disposeQuietly(disposable)
        mObserverList.forEach {
            it.onRetry()
        }
    }

    /**
     * Disposes the request again; this covers the case where onDestroy runs without a prior
     * detach.
     */
    override fun onDestroy() {
        super.onDestroy()
        Disposables.disposeQuietly(disposable)
    }

    /**
     * The rows are laid out as a single linear list.
     */
    override fun getLayoutManager2(): RecyclerView.LayoutManager {
        return LinearLayoutManager(getActivity())
    }


    /**
     * The order id comes from the constructor, so every call fetches the same order.
     */
    fun loadOrderDetail() {
        hideLoading()
        // The let block returns the observer from also, so the value stored here is the observer
        // itself, after it has been subscribed to the stream.
        disposable = OrderApi.companion.getOrderInfo(orderId, OrderDetailModel::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let {
                object : ApiObserver<OrderDetailModel>() {
                    /**
                     * Runs on the main thread because of observeOn. It rebuilds all rows, ends the
                     * loading state and hides the error view.
                     */
                    override fun onNext(t: OrderDetailModel) {
                        bindOrder(t)
                        finishLoading(true, true)
                        showRequestBadView(false)
                        dismissLoadingDialog()
                        loadMoreAdapter?.notifyDataSetChanged()
                    }

                    /**
                     * Shows the error view and closes the dialog, but leaves the rows from any
                     * earlier load in place.
                     */
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        showRequestBadView(true)
                        dismissLoadingDialog()
                    }
                }.also { observer ->
                    it.subscribe(observer)
                }
            }
    }

    /**
     * Back clicks keep the default behaviour and also send an analytics event.
     */
    fun createNavibarListener(): NavibarListener {
        return object : DefaultNavibarViewListener(getActivity()) {
            override fun onBackClick() {
                super.onBackClick()
                Analytics.INSTANCE.trackServiceClick("订单页")
            }
        }
    }

    /**
     * Left empty, so pull-to-refresh and load-more do not trigger a new request.
     */
    override fun onRefresh() {
    }

    override fun onLoadMore() {

    }

    /**
     * Created on first use; a listener that is already present is not added a second time.
     */
    private val mObserverList by lazy { mutableListOf<OrderDetailListener>() }
    override fun setListener(listener: OrderDetailListener) {
        if (!mObserverList.contains(listener)) {
            mObserverList.add(listener)
        }
    }

    override fun showMessage(orderStatus: String) {
        view.showToast(orderStatus)
    }

    /**
     * The load starts only after super.attach has stored the view, because the observer's
     * callbacks act on it.
     */
    override fun attach(view: OrderDetailView?, savedInstance: Bundle?) {
        super.attach(view, savedInstance)
        loadOrderDetail()
    }

    /**
     * Clears the adapter first, so calling this again replaces the rows instead of appending to
     * them. Row types used are 1 for the header, 7 for the top brand row, 6 for dividers, 2 for
     * store rows and 3 for goods.
     */
    fun bindOrder(order: OrderDetailModel) {

        loadMoreAdapter.clean()
        order.itemType = 1

        loadMoreAdapter.addData(order)
        // 商品详情
        var goodsCount = 0
        // One list is reused for every group and cleared at the start of each pass.
        val goods: MutableList<ListItem> = arrayListOf()
        if (order.groups != null && order.groups.isNotEmpty()) {
            for ((index, group: OrderGroupModel) in order.groups.withIndex()) {
                goods.clear()

                // Only the first group can get the brand row of type 7 with a line and a gap below
                // it. This needs a non-zero supplier flag and a status other than 1. Every later
                // group instead starts with a gap and an inset line.
                if (order.isThirdSupplier != 0 && index == 0 && order.status != 1) {
                    var orderBrand =
                        OrderGroupInfoModel(
                            order.orderId.toString(),
                            group.brandAuth,
                            group.designerName,
                            group.designerLink,
                        order.isThirdSupplier
                        )
                    orderBrand.itemType = 7
                    loadMoreAdapter.addData(orderBrand)


                    //横线
                    var divider = DividerInfo(
                        0f,
                        0f,
                        0f,
                        0f,
                        ContextCompat.getColor(ICYApplication.baseContext, R.color.c_gray_5),
                        0.5f,
                        ContextCompat.getColor(ICYApplication.baseContext, R.color.c_gray_5)
                    )
                    divider.itemType = 6
                    loadMoreAdapter.addData(divider)

                    var divider2 = DividerInfo(
                        0f,
                        4f,
                        0f,
                        0f,
                        ContextCompat.getColor(ICYApplication.baseContext, R.color.c_gray_8),
                        0f,
                        ContextCompat.getColor(ICYApplication.baseContext, R.color.c_gray_8)
                    )
                    divider2.itemType = 6
                    loadMoreAdapter.addData(divider2)
                } else if (index != 0) {
                    var divider =
                        DividerInfo(
                            0f,
                            4f,
                            0f,
                            0f,
                            ContextCompat.getColor(ICYApplication.baseContext,
                                R.color.c_gray_8),
                            0f,
                            ContextCompat.getColor(ICYApplication.baseContext, R.color.c_gray_8),
                        )
                    divider.itemType = 6
                    loadMoreAdapter.addData(divider)
                    var dividerLine = DividerInfo(
                        20f,
                        0f,
                        20f,
                        0f,
                        ContextCompat.getColor(ICYApplication.baseContext, R.color.c_gray_5),
                        0.5f,
                        ContextCompat.getColor(ICYApplication.baseContext, R.color.c_gray_8)
                    )
                    dividerLine.itemType = 6
                    loadMoreAdapter.addData(dividerLine)
                }

                // Every group gets a store row of type 2, including the first group even when it
                // already has a type 7 row above it.
                var orderBrand =
                    OrderGroupInfoModel(
                        order.orderId.toString(),
                        group.brandAuth,
                        group.designerName,
                        group.designerLink,
                    order.isThirdSupplier
                    )
                orderBrand.itemType = 2 // 店铺
                loadMoreAdapter.addData(orderBrand)

                // 店铺下的商品
                group.goodsList?.forEach { goodsItem: OrderGoodsModel ->
                    goodsCount += goodsItem.count
                    goodsItem.itemType = 3
                    goodsItem.orderId = order.orderId.toString()

                    goods.add(goodsItem)
                }
                loadMoreAdapter.addData(goods)

                // 间隔
                var groupDivider =
                    DividerInfo(
                        0f,
                        4f,
                        0f,
                        0f,
                        ContextCompat.getColor(ICYApplication.baseContext,
                            R.color.c_gray_8),
                        0f,
                        ContextCompat.getColor(ICYApplication.baseContext, R.color.c_gray_8),
                    )
                groupDivider.itemType = 6
                // A 4-unit gap closes each group. For example, with two groups where the first
                // qualifies for the brand row, the rows are: 7, line, gap, 2, goods, gap, then
                // gap, line, 2, goods, gap.
                loadMoreAdapter.addData(groupDivider)
            }

        }

        // 大间隔
        var bigDivider =
            DividerInfo(
                0f,
                6f,
                0f,
                0f,
                ContextCompat.getColor(ICYApplication.baseContext, R.color.c_gray_8),
            0f,
            ContextCompat.getColor(ICYApplication.baseContext, R.color.c_gray_8),
            )
        bigDivider.itemType = 6
        // This 6-unit gap is added even when there are no groups, so an order without groups shows
        // the header, this gap, the total row and the bottom row.
        loadMoreAdapter.addData(bigDivider)

        // 流水总计
        if (order.groups != null &&
            order.groups.isNotEmpty() &&
            order.groups[0].promotionDiscountPrice == 0.0) {
            // Changes the first group in place before the groups are passed to the total row. It
            // copies the order-level promotion discount into that group, but only when the group's
            // own value is exactly 0.0.
            order.groups[0].promotionDiscountPrice = order.promotionDiscountPrice
        }

        // 流水总计
        loadMoreAdapter.addData(
            OrderDetailCouponModel(
                order.groups,
                order.promotionDiscounts,
                if (order.groups != null &&
                    order.groups.isNotEmpty()
                ) order.groups[0].balanceDeductionPrice else 0.0,
                order.cancelOrderFee,
                order.icyOrderVipLevelName ?: "",
                order.price,
                goodsCount,
                order.chatLink,
                order.requestLink,
                order.underTotalTip
            )
        )

        // 物流
        loadMoreAdapter.addData(
            OrderDetailBottomModel(
                "",
                order.orderId,
                order.changeLog,
                order.supportPhone ?: "",
                order.supportTime ?: ""
            )
        )

        // A single full refresh after all rows are added, instead of one notification per row.
        loadMoreAdapter.notifyDataSetChanged()
    }

    /**
     * Looks only at rows of type 1 that are OrderDetailModel instances.
     */
    fun refreshItemStatus(type: Int) {
        val dataList = loadMoreAdapter.dataList
        dataList.forEachIndexed { index: Int, listItem: ListItem ->
            if (listItem.itemType == 1 &&
                listItem is OrderDetailModel
            ) {
                // For the two evaluation statuses, it marks the order with status 128, turns on
                // appended comments and turns off commenting. For any other type, the row is left
                // as it is but still redrawn.
                if (type == OrderDetailActivity.STATUS_NOT_EVALUATED ||
                    type == OrderDetailActivity.STATUS_EVALUATED
                ) {
                    listItem.status = 128
                    listItem.isAppendComment = true
                    listItem.canComment = false
                }
                loadMoreAdapter.notifyItemChanged(index)
            }
        }
    }
}
