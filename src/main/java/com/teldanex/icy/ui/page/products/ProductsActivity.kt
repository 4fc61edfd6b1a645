/*
 * Shows a pull-to-refresh list of goods whose kind comes from the launching intent. start() writes
 * the "type" and "isForecastGoods" extras, getExtraData() reads them into listType and
 * forecastGoods, and createAdapter() passes both to GoodsAdapter2, so the extras must be read
 * before the adapter is built. A scroll listener toggles a back-to-top icon. An EventBus
 * subscription, registered in onCreate and dropped in onDestroy, keeps collected flags in step
 * with GOODS_COLLECT events, and analytics events mark entering the page.
 */
package com.teldanex.icy.ui.page.products

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmActivity
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.products.model.ProductModel

import app.databinding.NavibarListBinding3
import app.event.TitledTextEvent
import app.products.banner.ProductsPresenter
import com.teldanex.icy.ui.page.tab.goods.adapter.GoodsAdapter2
import app.media.Analytics
import app.core.EventLogger
import app.util.ScreenUtils
import app.products.overlap.callback.OverLapStateCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *    desc   : 商品列表(热卖/新品)
 */
class ProductsActivity : RecyclerMvvmActivity<NavibarListBinding3, ProductsPresenter, GoodsAdapter2>(), OverLapStateCallback {

    companion object {
        fun start(context: Context, type: Int, isForecastGoods: Boolean = false) {
            val intent = Intent(context, ProductsActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("isForecastGoods", isForecastGoods)
            context.startActivity(intent)
        }
    }

    private var listType = 0
    private var forecastGoods: Boolean = false

    override fun getViewModel(): ProductsPresenter {
        return ProductsPresenter()
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        (binding.refreshLayout.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        return binding.refreshLayout

    }

    override fun getLayoutId() = R.layout.products_activity

    /**
     * Only the platform is forwarded to the presenter; extra is not used.
     */
    override fun didClickSharePlatform(platform: Int, extra: Any?) {
        // 分享
        viewModel.shareToPlatform(platform)
    }

    override fun createAdapter(): GoodsAdapter2 {
        // Type 10 pulls the list up by space_10 through a negative top margin. This reads
        // listType, so it gives the right result only after getExtraData has run.
        if (listType == 10) {
            (binding.refreshLayout.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                -resources.getDimension(R.dimen.space_10).toInt()
        }
        return GoodsAdapter2(this, binding.refreshLayout.recyclerView, listType, forecastGoods)
    }

    override fun getExtraData() {
        // A missing type gives 10 and a missing flag gives false.
        listType = intent.getIntExtra("type", 10)
        forecastGoods = intent.getBooleanExtra("isForecastGoods", false)
        if (forecastGoods) {
            // This logs enter_new_arrival each time the extras are read, separate from the event
            // sent in onResume.
            val event = Analytics.newEvent()
            event.setEventId("enter_new_arrival")
            event.send()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        binding.refreshLayout.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // A running total of dy. It is reset to 0 when it goes negative or when the
            // RecyclerView reports a zero scroll offset, so drift from summed deltas is cleared at
            // the top.
            private var scrollOffset = 0
            // The icon shows only past one screen height less 70dp. For example, on a 2000px
            // screen where dpToPx(70f) gives 210, the threshold is 1790px.
            private var goToTopThreshold = ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(70f)
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy
                if (scrollOffset < 0 || recyclerView.computeVerticalScrollOffset() == 0) {
                    scrollOffset = 0
                }
                // INVISIBLE rather than GONE keeps the icon's layout space.
                binding.icon.visibility =
                    if (scrollOffset > goToTopThreshold) View.VISIBLE else View.INVISIBLE
            }
        })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread. event.title is matched against goodsId, and
     * text "1" marks the item collected while any other text clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TitledTextEvent) {
        when (event.eventId) {
            EventID.GOODS_COLLECT -> {
                // Every item whose goodsId matches is updated, and each match posts its own full
                // refresh; the index is not used.
                adapter?.dataList?.forEachIndexed { _, item ->
                    if ((item as? ProductModel)?.goodsId == event.title) {
                        (item as? ProductModel)?.isCollected = if (event.text == "1") 1 else 0
                        // The refresh is posted to the main looper
                        Handler(Looper.getMainLooper()).post {
                            adapter?.notifyDataSetChanged()
                        }
                    }

                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        val event = Analytics.newEvent()
        // Runs on every resume, so returning to the page logs again. Type 10 logs enter_salegoods,
        // and any other type logs enter_newgoods.
        event.setEventId(if (listType == 10) "enter_salegoods" else "enter_newgoods")
        event.send()
    }

    override fun shareWxSucceed() {
        super.shareWxSucceed()
        // The share is logged under the presenter's title, with the other fields empty or null.
        EventLogger.log(
            viewModel.getTitle(),
            "",
            "share",
            "",
            null
        )

    }

    override fun onActionTriggered() {
     // When the overlap callback fires, any scroll in progress is halted.
     binding?.refreshLayout?.recyclerView?.stopScroll()
    }
}
