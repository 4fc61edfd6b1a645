/*
 * Runs the bargain detail screen, a pull-to-refresh list whose view model is built from the
 * activity id, goods id and bargain id read from the launch intent. The view model reports back
 * through showName and showDetail, and the screen hears buy and chop-help events from EventBus
 * between onCreate and onDestroy. A buy event is routed by the model's status to order
 * confirmation, order detail, a help dialog or a goods dialog. Dialog listeners and the chop-help
 * event all end in the view model's share call. The companion's start sends anonymous users to
 * login instead of opening this screen.
 */
package com.teldanex.icy.ui.page.bargain.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.databinding.RecyclerListBaseBinding
import app.event.BargainDetailEvent
import bargain.detail.listener.CountDownTicker
import bargain.detail.view.BargainDetailView
import app.bargain.detail.viewmodel.BargainDetailFragment

import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmActivity
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.bargain.detail.adapter.BargainDetailAdapter
import com.teldanex.icy.ui.page.bargain.detail.dialog.BargainChopDialog
import com.teldanex.icy.ui.page.bargain.detail.dialog.BargainChopHelpDialog
import com.teldanex.icy.ui.page.bargain.detail.dialog.BargainGoodsDetailDialog
import com.teldanex.icy.ui.page.bargain.detail.model.BargainDetailModel
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.order.confirm.ConfirmOrderActivity
import com.teldanex.icy.ui.page.order.detail.OrderDetailActivity
import com.yourdream.common.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 讨价还价详情界面
 */
class BargainDetailActivity : RecyclerMvvmActivity<RecyclerListBaseBinding, BargainDetailFragment, BargainDetailAdapter>(), BargainDetailView {
    /**
     * Stays 0 when the bargain is opened by its bargain id, because start only puts this extra
     * when bargainId is 0.
     */
    private var activityId: Long = 0 //活动 id
    private var goodsId: String = ""
    /**
     * When start gets a non-zero bargainId it puts only this extra, so goodsId stays empty and
     * activityId stays 0.
     */
    private var bargainId: Long = 0 //砍价助力 id


    /**
     * Passes the three fields read in getExtraData, so they need to be set before this is called
     * or the view model gets 0 and an empty string.
     */
    override fun getViewModel(): BargainDetailFragment {
        return  BargainDetailFragment(this.bargainId, this.activityId, this.goodsId)
    }

    override fun getExtraData() {
        super.getExtraData()
        // Missing extras, or a null intent, fall back to 0 and an empty string.
        activityId = intent?.getLongExtra(ACTIVITY_ID_EXTRA, 0)?:0
        goodsId = intent?.getStringExtra(GOODS_ID_EXTRA)?:""
        bargainId = intent?.getLongExtra(BARGAIN_ID_EXTRA, 0)?:0
    }

    override fun createAdapter(): BargainDetailAdapter {
        return BargainDetailAdapter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.bargain_detail_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with the unregister in onDestroy, so a destroyed screen gets
        // no more events.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return binding.refreshLayout
    }

    override fun showName(title: String) {
        binding.navibar.setTitle(title)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BargainDetailEvent) {
        if (event.eventId == EventID.BARGAIN_BUY_EVENT) {
            val detailModel = event.detailModel
            // Status 6 opens order confirmation with the SKU list, status 2 opens order detail,
            // and any other status is decided by the remaining price.
            if (detailModel?.status == 6) {
                //跳入订单确认页面
                ConfirmOrderActivity.startConfirmOrderFromContext(this,
                        detailModel.skuList as ArrayList<GoodsSKUModel>, detailModel.orderId)
            } else if (detailModel?.status == 2) {
                //跳入订单详情页面
                OrderDetailActivity.startOrderDetail(this, detailModel.orderId ?: "")
            } else {
                // Example: with price 100.0 and shoppingPrice 60.0 the remainder is 40.0, so the
                // help dialog shows 40.0 to help and 60.0 current. If shoppingPrice has reached
                // price, the remainder is 0 or less and the goods detail dialog opens instead.
                val remainingPrice = detailModel!!.price - detailModel.shoppingPrice
                if (remainingPrice > 0) {
                    //跳入助砍弹框
                    val helpPrice = StringUtils.roundingDouble(Math.abs(remainingPrice), 2)
                    val currentPrice = StringUtils.roundingDouble(detailModel.shoppingPrice, 2)
                    val dialog = BargainChopHelpDialog.Companion().newInstance(helpPrice, currentPrice)
                    dialog.show(supportFragmentManager, BargainChopHelpDialog::class.java.simpleName)
                    // The listener is attached after show, and its tick starts sharing through
                    // platform 1 with the event's model.
                    dialog.setHelpListener(object : CountDownTicker {
                        override fun tick() {
                            viewModel.didClickSharePlatform(1, event.detailModel)
                        }
                    })
                } else {
                    //跳入商品详情
                    val dialog = BargainGoodsDetailDialog.FACTORY.newInstance(event.detailModel)
                    dialog.show(supportFragmentManager, BargainGoodsDetailDialog::class.java.simpleName)
                }
            }
        }
        else if (event.eventId == EventID.BARGAIN_CHOP_HELP_EVENT){
            // A chop-help event skips the dialogs and starts sharing right away.
            viewModel.didClickSharePlatform(1, event.detailModel)
        }
    }

    /**
     * Shows the first chop price rounded to two decimals; when the dialog ticks, sharing starts
     * with this model.
     */
    override fun showDetail(model: BargainDetailModel) {
        //弹出首刀价格
        val computePrice = StringUtils.roundingDouble(model.firstChopPrice, 2)
        val dialog = BargainChopDialog.Companion().newInstance(computePrice)
        dialog.show(supportFragmentManager, BargainChopDialog::class.java.simpleName)
        dialog.setChopListener(object : CountDownTicker {
            override fun tick() {
                viewModel.didClickSharePlatform(1, model)
            }
        })
    }

    companion object {
        // 活动 id
        private const val ACTIVITY_ID_EXTRA = "activityId"

        // 商品 id
        private const val GOODS_ID_EXTRA = "goodsId"

        // 砍价 id
        private const val BARGAIN_ID_EXTRA = "bargainId"

        /**
         * 进入详情的入口函数
         *
         * @param context    Context
         * @param bargainId  砍价 id
         * @param activityId 砍价活动 id
         * @param goodsId    商品id
         */
        fun start(context: Context, bargainId: Long, activityId: Long, goodsId: String?) {
            // A user flagged 1 as anonymous is sent to login, and the detail screen is not
            // started.
            if (ICYApplication.getUser().isAnonymousUser == 1) {
                LoginActivity.start(context, true, false)
            } else {
                val intent = Intent(context, BargainDetailActivity::class.java)
                // A non-zero bargainId is enough on its own; otherwise the goods id and activity
                // id identify the bargain.
                if (bargainId != 0L) {
                    intent.putExtra(BARGAIN_ID_EXTRA, bargainId)
                } else {
                    intent.putExtra(GOODS_ID_EXTRA, goodsId)
                    intent.putExtra(ACTIVITY_ID_EXTRA, activityId)
                }
                context.startActivity(intent)
            }
        }
    }
}
