/*
 * Shows an order-confirmation list for a set of SKUs and submits the order for payment. The
 * companion launchers pack the SKU list, order ID, source page, bargain ID and internal-buy flag
 * into the Intent, after closing any older confirm, payment-type or result pages. createAdapter
 * builds the shared OrderConfirmData and the presenter, and onCreate copies the extras into the
 * presenter and calls loadPreview. The presenter fills the shared data and calls back
 * refreshComplete, which rebuilds the list and price bar. The pay button checks the address, may
 * show a reserve-order dialog, then calls submitPayment, whose result arrives in
 * goToPaymentTypePage.
 */
package com.teldanex.icy.ui.page.order.confirm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.BaseRecyclerViewActivity
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.consignee.model.AddressModel
import com.teldanex.icy.ui.page.gift.RedeemCardModel
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.navibar.NavibarGradientView
import com.teldanex.icy.ui.page.order.OrderResultActivity
import com.teldanex.icy.ui.page.order.SelectPaymentTypeActivity
import com.teldanex.icy.ui.page.order.confirm.model.DiscountModel
import com.teldanex.icy.ui.page.order.confirm.model.OrderPreviewModel
import com.teldanex.icy.ui.page.order.model.OrderPayModel
import com.teldanex.icy.util.UIUtils
import com.yourdream.common.utils.StringUtils
import app.AppManager
import app.core.AppStorage
import app.common.ui.recycler.DebouncedClickListener
import app.event.TextDataEvent
import app.event.TextOnlyEvent
import app.media.Analytics
import app.redeem.RedeemCardCallback
import app.order.confirm.BalanceSuccessListener
import app.order.confirm.OrderConfirmMvpView
import app.order.confirm.OrderConfirmPresenter
import app.order.confirm.adapter.OrderConfirmAdapter
import app.order.confirm.data.OrderConfirmData
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @class describe确认订单Activity
 */
class ConfirmOrderActivity :
    BaseRecyclerViewActivity<ICYRecyclerLoadMoreAdapter>(), OrderConfirmMvpView,
    ShopCouponsDialog.OnCouponSelectedListener, BalanceSuccessListener, RedeemCardCallback {

    /**
     * Shared with the presenter, which writes items, address, discounts and preview into it; this
     * activity only reads those and sets the selected discount.
     */
    private lateinit var orderAdapterModel: OrderConfirmData
    /**
     * Read from the Intent in createAdapter, given to the presenter, and forwarded again to the
     * payment-type page.
     */
    private lateinit var skuList: ArrayList<GoodsSKUModel>
    /**
     * Order ID from the Intent; when it is null or empty, goToPaymentTypePage sets RESULT_OK for
     * the caller.
     */
    var mOrderId: String? = null

    /**
     * Set only in setupBottomView; refreshComplete dereferences it with !!, so the bottom view
     * must exist before a preview arrives.
     */
    private var totalPriceTextView: TextView? = null

    private lateinit var adapter: OrderConfirmAdapter
    private lateinit var presenter: OrderConfirmPresenter

    companion object {

        /**
         * Intent extra keys; the getter functions below return these same strings for callers
         * outside this class.
         */
        private val EXTRA_ORDER_SKU_LIST = "extra_order_sku_list"
        private val EXTRA_ORDER_ID = "extra_order_id"
        private val EXTRA_BARGAIN_ID = "extra_bargain_id"
        private val EXTRA_FROM_PAGE = "extra_from_page"
        private val EXTRA_INTERNAL_BUY = "extra_internal_buy"

        fun getOrderSkuListExtraKey(): String {
            return EXTRA_ORDER_SKU_LIST
        }

        fun getOrderIdExtraKey(): String {
            return EXTRA_ORDER_ID
        }

        fun getBargainIdExtraKey(): String {
            return EXTRA_BARGAIN_ID
        }

        fun getFromPageExtraKey(): String {
            return EXTRA_FROM_PAGE
        }

        fun getInternalBuyExtraKey(): String {
            return EXTRA_INTERNAL_BUY
        }

        /**
         * Puts no internal-buy extra, so onCreate reads false for it.
         */
        fun startConfirmOrder(context: Context?, skuList: ArrayList<GoodsSKUModel>, orderId: String?, fromPage: Int) {
            finishOtherConfirmPages()
            val intent = Intent(context, ConfirmOrderActivity::class.java)
            intent.putExtra(getOrderSkuListExtraKey(), skuList)
            intent.putExtra(getOrderIdExtraKey(), orderId)
            intent.putExtra(getFromPageExtraKey(), fromPage)
            context?.startActivity(intent)
        }

        /**
         * A requestCode of 0 means a plain start; any other value uses startActivityForResult so
         * the fragment gets the result. With a null fragment nothing is started.
         */
        fun startConfirmOrderFromFragment(fragment: Fragment?, skuList: ArrayList<GoodsSKUModel>, orderId: String?, fromPage: Int = 0, requestCode: Int = 0, internalBuy: Boolean = false) {
            finishOtherConfirmPages()
            val intent = Intent(fragment?.context, ConfirmOrderActivity::class.java)
            intent.putExtra(getOrderSkuListExtraKey(), skuList)
            intent.putExtra(getOrderIdExtraKey(), orderId)
            intent.putExtra(getFromPageExtraKey(), fromPage)
            intent.putExtra(getInternalBuyExtraKey(), internalBuy)
            if (requestCode == 0) {
                fragment?.startActivity(intent)
            } else {
                fragment?.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Same as the fragment variant, but a result can only be requested from an Activity; with
         * a non-Activity context and a nonzero requestCode, the safe cast yields null and nothing
         * starts.
         */
        fun startConfirmOrderFromContext(context: Context?, skuList: ArrayList<GoodsSKUModel>, orderId: String? = "", fromPage: Int = 0, requestCode: Int = 0, internalBuy: Boolean = false) {
            finishOtherConfirmPages()
            val intent = Intent(context, ConfirmOrderActivity::class.java)
            intent.putExtra(getOrderSkuListExtraKey(), skuList)
            intent.putExtra(getOrderIdExtraKey(), orderId)
            intent.putExtra(getFromPageExtraKey(), fromPage)
            intent.putExtra(getInternalBuyExtraKey(), internalBuy)
            if (requestCode == 0) {
                context?.startActivity(intent)
            } else {
                (context as? Activity)?.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Clears other confirm pages, then delegates with a null order ID, which clears them a
         * second time inside startConfirmOrderFromContext.
         */
        fun startConfirmOrderForSku(context: Context?, sku: GoodsSKUModel, fromPage: Int, internalBuy: Boolean = false) {
            finishOtherConfirmPages()//先清空其他的确认订单界面
            val skuList = ArrayList<GoodsSKUModel>()
            skuList.add(sku)
            startConfirmOrderFromContext(context, skuList, null, fromPage, internalBuy = internalBuy)
        }

        /**
         * Sets no order ID or source-page extras, so onCreate reads null and 0; the bargain ID is
         * read in onCreate and becomes the presenter's couponId.
         */
        fun startConfirmOrderForBargain(context: Context, model: GoodsSKUModel?, bargainId: Long) {
            finishOtherConfirmPages()
            val intent = Intent(context, ConfirmOrderActivity::class.java)
            val list = ArrayList<GoodsSKUModel?>()
            list.add(model)
            intent.putExtra(getOrderSkuListExtraKey(), list)
            intent.putExtra(getBargainIdExtraKey(), bargainId)
            context.startActivity(intent)
        }

        /**
         * Walks the tracked activities from the top down to index 1, so index 0 is never examined.
         * For a stack of Main, Goods, Confirm, Pay: i=3 finishes Pay, i=2 finishes Confirm, i=1
         * keeps Goods. It runs before the new Intent is started, so the new page is the only
         * confirm page left.
         */
        fun finishOtherConfirmPages() {
            var appManager = AppManager.getAppManager()
            var activities = appManager.activities
            for (i in activities.size - 1 downTo 1) {
                var activity = activities[i]
                if (activity is ConfirmOrderActivity || activity is SelectPaymentTypeActivity || activity is OrderResultActivity) {
                    activity.finish()
                }
            }
        }

        /**
         * Request codes for the address pages; onActivityResult accepts a result from either one.
         */
        private val REQUEST_CODE_EDIT_CONSIGNEE = 32

        private val REQUEST_CODE_CHOSE_CONSIGNEE = 33

        fun getEditConsigneeRequestCode(): Int {
            return REQUEST_CODE_EDIT_CONSIGNEE
        }

        fun getChoseConsigneeRequestCode(): Int {
            return REQUEST_CODE_CHOSE_CONSIGNEE
        }
    }

    override fun getPageName(): String {
        return "确认订单页"
    }

    /**
     * The SKU extra is cast to a non-null list, so starting this page without it throws here. The
     * presenter is lateinit and is created only here, so this must run before onCreate's lines
     * after super.onCreate.
     */
    override fun createAdapter(): ICYRecyclerLoadMoreAdapter {
        var intent = getIntent()
        orderAdapterModel = OrderConfirmData()
        skuList = intent.getSerializableExtra(EXTRA_ORDER_SKU_LIST) as ArrayList<GoodsSKUModel>
        presenter = OrderConfirmPresenter(skuList, orderAdapterModel)
        presenter.attach(this, this)
        adapter = OrderConfirmAdapter(this, presenter)
        return adapter
    }

    /**
     * Rebuilds the whole list from the shared items on every preview, replacing any rows shown
     * before.
     */
    @SuppressLint("SetTextI18n")
    override fun refreshComplete(model: OrderPreviewModel?) {
        getAdapter().clean()
        getAdapter().addData(orderAdapterModel.items)
        getAdapter().notifyDataSetChanged()

        if (model != null) {
            // Passes 1 when a preview arrived and 2 when the model is null, and only updates the
            // price text in the first case.
            loadComplete(1)
            totalPriceTextView!!.setText(getString(R.string.payment_confirm) + getString(R.string.rmb, model.price))
        } else {
            loadComplete(2)
        }
    }

    override fun removeProgressBar() {
        dismissLoadingDialog()
    }

    override fun showRequestBadView(show: Boolean) {

    }

    /**
     * Hides the keyboard using the price view before the window goes away.
     */
    override fun finish() {
        UIUtils.hideSoftKeyboard(this, totalPriceTextView)
        super.finish()
    }

    /**
     * A null model only dismisses the loading dialog. Otherwise the created order ID is stored in
     * the presenter so that later calls use it.
     */
    override fun goToPaymentTypePage(model: OrderPayModel?) {
        dismissLoadingDialog()
        if (model == null) {
            return
        }
        presenter.orderId = model.orderId.toString()
        if (TextUtils.isEmpty(mOrderId)) {
            setResult(Activity.RESULT_OK)
        }
        // A status above 1 opens the result page; for example status 2 goes there, while 0 or 1
        // opens the payment-type page and reloads the preview.
        if (model.status > 1) {
            OrderResultActivity.launchWithDefaultPrice(this,
                    model.orderId.toString(),
                    model.resultContent, true, model.orderLink, 0)
        } else {
            SelectPaymentTypeActivity.startOrderPayPageWithSkus(this,
                    model.orderId.toString(),
                    model.orderLink,
                    model.cancelPopupContent,
                    model.resultContent, 0, skuList)
            presenter.loadPreview()
        }
        //更新购物车数量
        ICYApplication.updateCartCount()
        //通知更新
        EventBus.getDefault().post(TextOnlyEvent(EventID.CREATED_ORDER, ""))
    }

    /**
     * After the base handling, the adapter's load state is always reset to 3, the same value
     * setupRecyclerView uses.
     */
    override fun loadComplete(state: Int) {
        super.loadComplete(state)
        getAdapter().updateLoadState(3)
    }

    /**
     * Reloads the preview, although the pull handler set in setupPtrFrameLayout never lets a pull
     * start.
     */
    override fun setPullDownRefresh() {
        presenter.loadPreview()
    }

    /**
     * Returns without a dialog when there are no promotion discounts.
     */
    override fun showPromotionDiscountDialog() {
        var discounts = orderAdapterModel.promotionDiscounts
        if (discounts == null || discounts.isEmpty()) {
            return
        }
        val dialog = PromotionDiscountDialog.newInstance(orderAdapterModel.promotionDiscounts)
        dialog.show(supportFragmentManager, "ShopCouponsDialog")
    }

    /**
     * The couponId stays -1 when there is no group data or no selected discount; otherwise the
     * selected coupon's ID is passed so the dialog can mark it.
     */
    override fun showShopCouponsDialog() {
        var couponId: Long = -1
        if (orderAdapterModel.getOrderGroupData() != null && orderAdapterModel.findSelectedDiscount() != null) {
            couponId = orderAdapterModel.findSelectedDiscount().couponId
        }
        val dialog = ShopCouponsDialog.newInstance(couponId, orderAdapterModel.getDiscounts(), this)
        dialog.show(supportFragmentManager, "ShopCouponsDialog")
    }

    /**
     * Only RESULT_OK from one of the two address request codes is handled. The intent is
     * dereferenced and its address extra cast without checks, so the address page must return
     * both; noAddress defaults to false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && (requestCode == ConfirmOrderActivity.getEditConsigneeRequestCode()
                || requestCode == ConfirmOrderActivity.getChoseConsigneeRequestCode())) {
            //配送信息
            var model = intent!!.getSerializableExtra("extra_address") as AddressModel
            var noAddress = intent.getBooleanExtra("extra_no_address", false)
            presenter.updateAddress(model, noAddress)
        }
    }

    /**
     * Builds the gradient title bar with the order title, hides its cart count, and adds it full
     * width.
     */
    override fun setupTitleView(titleLay: RelativeLayout) {
        super.setupTitleView(titleLay)
        var navibarGradientView = NavibarGradientView(this)
        navibarGradientView.setStyle(2)
        navibarGradientView.setLeftStyle(1)
        navibarGradientView.setTitle(getString(R.string.order_title))
        navibarGradientView.cartTextView.visibility = View.GONE
        navibarGradientView.setNavibarViewListener(DefaultNavibarViewListener(this))
        titleLay.addView(navibarGradientView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Linear list on a gray background, with load-more turned on and the adapter's load state set
     * to 3.
     */
    override fun setupRecyclerView() {
        var linearLayoutManager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = linearLayoutManager
        mRecyclerView.adapter = getAdapter()
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_f5))
        getAdapter().updateLoadState(3)
        mDataState.isLoadMoreEnable = true
    }

    /**
     * checkCanDoRefresh always returns false, so pull-to-refresh never starts; if a refresh does
     * begin, it is ended at once.
     */
    override fun setupPtrFrameLayout() {
        super.setupPtrFrameLayout()
        mPtrFrameLayout.setPtrHandler(object : PtrHandler {
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                return false
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                mPtrFrameLayout.refreshComplete()
            }
        })
    }

    /**
     * Inflates the bottom bar holding the total price and the pay button; the debounced listener
     * guards against double submits.
     */
    override fun setupBottomView(bottomLay: RelativeLayout) {
        super.setupBottomView(bottomLay)
        var bottomView = LayoutInflater.from(this).inflate(R.layout.order_bottom_view, bottomLay, false)
        bottomLay.addView(bottomView, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        totalPriceTextView = bottomView.findViewById<TextView>(R.id.orderTotalPrice)
        bottomView.findViewById<TextView>(R.id.orderPayBtn).setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                val orderModel = orderAdapterModel
                // A missing address or a provinceId of 0 blocks payment: the list scrolls to the
                // first item and a toast is shown.
                if (orderModel.getAddress() == null || orderModel.getAddress().provinceId == 0) {
                    mRecyclerView.smoothScrollToPosition(0)
                    UIUtils.showToast(getString(R.string.invalid_address_text))
                } else {
                    // A reserve order, when the stored flag is not yet set, shows the privacy
                    // dialog first; onAccept does nothing here, and only onDecline goes on to pay.
                    if (orderAdapterModel.preview.isReserveOrder != 0.toByte()
                            && !AppStorage.getInstance().getBoolean("key_had_showed_reserve_privacy_dialog", false)) {
                        //预约订单
                        val reservePrivacyDialogFragment = ReservePrivacyDialogFragment.companion.newInstance()
                        reservePrivacyDialogFragment.actionListener = object : ReservePrivacyDialogFragment.PrivacyActionListener {
                            override fun onAccept() {
                            }

                            override fun onDecline() {
                                Analytics
                                        .newEvent()
                                        .setEventId("order_confirm")
                                        .send()
                                //直接去支付
                                showLoadingDialog()
                                presenter.submitPayment()
                            }
                        }
                        reservePrivacyDialogFragment.show(supportFragmentManager, LoginActivity::class.java.simpleName)
                    } else {
                        // The analytics event is sent, then the loading dialog is shown;
                        // goToPaymentTypePage or removeProgressBar dismisses it.
                        Analytics
                                .newEvent()
                                .setEventId("order_confirm")
                                .send()
                        //直接去支付
                        showLoadingDialog()
                        presenter.submitPayment()
                    }
                }
            }
        })
    }

    /**
     * Copies the Intent extras into the presenter before the first load. The defaults are a source
     * page of 0, a bargain ID of 0 and internalBuy false; internalBuy becomes useBalance and the
     * bargain ID becomes couponId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mOrderId = getIntent().getStringExtra(EXTRA_ORDER_ID)
        var payType = getIntent().getIntExtra(EXTRA_FROM_PAGE, 0)
        var couponId = getIntent().getLongExtra(EXTRA_BARGAIN_ID, 0)
        var internalBuy = getIntent().getBooleanExtra(EXTRA_INTERNAL_BUY, false)
        presenter.orderId = mOrderId
        presenter.useBalance = internalBuy
        presenter.payType = payType
        presenter.couponId = couponId
        presenter.loadPreview()

        // Registered here and unregistered in onDestroy, so payment events reach this page for its
        // whole life.
        EventBus.getDefault().register(this)
    }

    /**
     * PAY_SUCCESS closes this page and PAY_FAIL reloads the preview; other event IDs are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TextDataEvent) {
        if (event.eventId == EventID.PAY_SUCCESS) {
            finish()
        } else if (event.eventId == EventID.PAY_FAIL) {
            //刷新数据
            presenter.loadPreview()
        }
    }

    override fun onDestroy() {
        // Detaches the presenter before unregistering, so late callbacks do not reach a destroyed
        // view.
        presenter.detach()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Acts only when success is 1 and the redeemed amount is positive: it shows a toast with the
     * amount at two decimals, applies the amount to the presenter's balance deduction and marks
     * the adapter as loading.
     */
    override fun onRedeemCardResult(model: RedeemCardModel) {
        if (model.success == 1 && model.redeemAmount > 0) {
            UIUtils.showToast(getString(R.string.redeem_card_success_tip, StringUtils.formatDecimal(model.redeemAmount.toDouble(), 2)))
            presenter.applyBalanceDeduction(model.redeemAmount.toDouble())
            adapter.setLoading(true)
        }
    }

    /**
     * Stores the chosen discount, which may be null, in the shared data, then reloads the preview
     * so the price reflects it; the loading dialog covers the wait.
     */
    override fun onSelected(model: DiscountModel?) {
        showLoadingDialog()
        orderAdapterModel.setSelectedDiscount(model)
        presenter.loadPreview()
    }

    /**
     * Reloads the preview after balance is opened, so the totals include it.
     */
    override fun openBalanceSuccess() {
        presenter.loadPreview()
    }
}
