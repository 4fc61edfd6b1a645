/*
 * Runs a VIP center list screen: on attach it fetches the home payload, fills the adapter with the
 * payload's converted items, and then loads pages of recommended goods through one shared
 * subscriber. Paging state lives in adapter.dataState. The load paths check hasPendingRequest
 * before starting and call markLoadStarted when they begin. refreshHome fetches the home payload
 * again and updates the header, benefits and point exchange data held in homeData in place,
 * without rebuilding the list. Detach disposes the home request and the goods subscriber.
 */
package com.teldanex.icy.ui.page.vip.center.viewmodel

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.vip.center.model.VipHeaderModel
import com.teldanex.icy.ui.page.vip.center.model.VipHome

import com.app.core.base.recycler.model.ListItem
import app.api.ApiObserver
import app.binding.adapters.autoDetach
import d.g.a.i0.f.viewmodel.BaseListPresenter
import app.vip.VipApi
import app.vip.center.ui.GoodsLoadSubscriber
import app.vip.list.item.ItemCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class VipCenterViewModel(val homeType: Int) : BaseListPresenter<ItemCallback>() {

    var navibarListener: DefaultNavibarViewListener? = null

    /**
     * Shared subscriber for pages of recommended goods. Its callbacks read and advance
     * adapter.dataState, so the adapter's page counter must match the page being loaded.
     */
    private val loadSubscriber = object : GoodsLoadSubscriber() {
        override fun onNext(t: List<ListItem>) {
            // 第一页没有该类型的条目时，隐藏加载状态
            if (adapter.dataState.page == 1 && t.none { it.itemType == RESULT_ITEM_TYPE }) {
                // The page counter is not advanced on this path, so the next load asks for page 1
                // again.
                finishLoading(adapter.dataState.page == 1, true)
                adapter.setState(RecyclerLoadMoreAdapter.STATE.HIDDEN)
            } else {
                if (t.isNotEmpty()) {
                    adapter.addData(t)
                    // Only the appended range is notified. For example, 12 items plus 20 new ones
                    // gives a size of 32, so positions 12 to 31 are reported as inserted.
                    adapter.notifyItemRangeInserted(adapter.dataList.size - t.size, t.size)
                }
                // Whether the page was empty is passed as the second argument. The page still
                // advances even when nothing was added.
                finishLoading(adapter.dataState.page == 1, t.isEmpty())
                adapter.dataState.nextPage()
            }
        }

        override fun onStart() {
            adapter.setState(RecyclerLoadMoreAdapter.STATE.LOADING)
            // onLoadMore also marks the load just before calling loadPage, so that path marks the
            // same page twice.
            adapter.dataState.markLoadStarted(adapter.dataState.page)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // The page is left unchanged, so the next load retries the same page.
            finishLoading(adapter.dataState.page == 1, false)
        }
    }

    //会员主页数据
    var homeData: VipHome? = null

    override fun attach(mvvmView: ItemCallback, savedInstanceState: Bundle?) {
        super.attach(mvvmView, savedInstanceState)
        // This is created after super.attach. The first load then starts straight away behind a
        // loading dialog.
        navibarListener = DefaultNavibarViewListener(activity)
        view?.showLoadingDialog(false)
        loadData()
    }

    private var disposable: Disposable? = null
    override fun detach() {
        // Both the home request and the goods subscriber are released so that no callbacks reach
        // the adapter after detach.
        disposable?.dispose()
        loadSubscriber.dispose()
        super.detach()
    }


    override fun onRefresh() {
        loadData()
    }

    override fun onLoadMore() {
        // This skips load-more while another request is marked pending, so repeated scroll
        // callbacks do not start duplicate page requests.
        if (adapter.dataState.hasPendingRequest()) {
            return
        }
        adapter.dataState.markLoadStarted(adapter.dataState.page)
        loadSubscriber.loadPage(adapter, RECOMMEND_PAGE_SIZE)
    }

    /**
     * With refresh set, a successful response clears the adapter and replaces homeData. Without
     * it, the items are appended and homeData is kept. In both cases the response then triggers
     * the goods load.
     */
    fun loadData(refresh: Boolean = true) {

        if (adapter.dataState.hasPendingRequest()) return

        if (refresh) {
            adapter.dataState.currentPage()
        }
        adapter.dataState.markLoadStarted(adapter.dataState.page)

        // Only the latest home request is kept in disposable. autoDetach ties the subscription to
        // this view model as well.
        disposable = VipApi.getHome(homeType, VipHome::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiObserver<VipHome>() {
                    override fun onNext(vipHome: VipHome) {
                        if (refresh) {
                            adapter?.clean()
                            homeData = vipHome
                        }
                        // The refresh flag is passed to convert before dataList is read, so
                        // convert runs before the items are added.
                        vipHome.convert(refresh)
                        adapter?.addData(vipHome.dataList)

                        // A full notify is used because clean may have removed every earlier item.
                        adapter?.notifyDataSetChanged()
                        view?.dismissLoadingDialog()
                        // The goods load starts only after the home items are in place, so
                        // recommendations are appended below them.
                        loadSubscriber.loadPage(adapter, RECOMMEND_PAGE_SIZE)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.dismissLoadingDialog()
                        // A failed home request ends loading with true and starts no goods load.
                        finishLoading(adapter.dataState.page == 1, true)
                    }
                }).apply { autoDetach(this@VipCenterViewModel) }

    }

    fun refreshHome() {
        // Without homeData from an earlier refreshing load this does nothing. This path never
        // calls markLoadStarted, so it does not block other loads.
        homeData ?: return
        if (adapter.dataState.hasPendingRequest()) {
            return
        }
        disposable = VipApi.getHome(homeType, VipHome::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiObserver<VipHome>() {
                    override fun onNext(vipHome: VipHome) {
                        //更新头部VIP信息
                        if (homeData?.vip?.isShow != vipHome.vip?.isShow) {
                            // The header is the first item whose itemType is 1, cast to
                            // VipHeaderModel. If no such item exists, nothing is updated, but
                            // notify still runs.
                            adapter.dataList.firstOrNull {
                                it.itemType == 1
                            }?.apply {
                                (this as VipHeaderModel).update(vipHome.vip, vipHome.userInfo)
                                homeData?.vip = vipHome.vip
                            }
                            adapter?.notifyDataSetChanged()
                        }
                        //更新头部我的积分
                        if (homeData?.vip?.point != vipHome.vip?.point) {
                            adapter.dataList.firstOrNull {
                                it.itemType == 1
                            }?.apply {
                                (this as VipHeaderModel).update(vipHome.vip, vipHome.userInfo)
                                homeData?.vip = vipHome.vip
                            }
                            adapter?.notifyDataSetChanged()
                        }
                        //更新头像
                        if (homeData?.userInfo?.avatar != vipHome.userInfo?.avatar) {
                            adapter.dataList.firstOrNull {
                                it.itemType == 1
                            }?.apply {
                                (this as VipHeaderModel).avatar = vipHome.userInfo?.avatar
                                homeData?.userInfo = vipHome.userInfo
                            }
                            adapter?.notifyDataSetChanged()
                        }
                        //更新权益
                        if (homeData?.benefits?.size == vipHome.benefits.size) {
                            var needRefresh = false
                            homeData?.benefits?.forEachIndexed { index, vipBenefits ->
                                if (vipBenefits.type == vipHome.benefits[index].type && vipBenefits.status != vipHome.benefits[index].status) {
                                    vipBenefits.status = vipHome.benefits[index].status
                                    needRefresh = true
                                }
                            }
                            if (needRefresh) {
                                adapter?.notifyDataSetChanged()
                            }
                        } else {
                            homeData?.benefits?.clear()
                            homeData?.benefits?.addAll(vipHome.benefits)
                            adapter?.notifyDataSetChanged()
                        }
                        //更新积分兑换
                        if (homeData?.pointExchangeList?.size == vipHome.pointExchangeList.size) {
                            // With equal sizes, containsAll counts a list with the same elements
                            // as unchanged, so a change in order alone is not applied.
                            if (homeData?.pointExchangeList?.let { vipHome.pointExchangeList.containsAll(it) } == false) {
                                homeData?.pointExchangeList?.clear()
                                homeData?.pointExchangeList?.addAll(vipHome.pointExchangeList)
                                adapter?.notifyDataSetChanged()
                            }
                        } else {
                            homeData?.pointExchangeList?.clear()
                            homeData?.pointExchangeList?.addAll(vipHome.pointExchangeList)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }).apply { autoDetach(this@VipCenterViewModel) }

    }

    val layoutManager: GridLayoutManager by lazy {
        object : GridLayoutManager(activity!!, 2) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                // An IndexOutOfBoundsException during layout is swallowed, and that layout pass is
                // skipped.
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                }
            }
        }.apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Items of RESULT_ITEM_TYPE take one of the two columns, and every other item
                    // spans the full width. After disposal every item gets 1 and the adapter is
                    // not queried.
                    return if (isDisposed() || adapter.getItemViewType(position) == RESULT_ITEM_TYPE) {
                        1
                    } else {
                        2
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is the item type of a recommended goods entry. Both the first-page check and the
         * span lookup use it.
         */
        const val RESULT_ITEM_TYPE = 25
        const val RECOMMEND_PAGE_SIZE = 20
    }
}
