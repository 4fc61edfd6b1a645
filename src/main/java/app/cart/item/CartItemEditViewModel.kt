/*
 * A view model for one cart row. It binds a CartGoodsList entry to GoodsDetailBinding: stock and
 * sold-out tips, foreshow or future tags, a time-limited discount countdown, the quantity counter,
 * and the select, delete and SKU-edit clicks. setData stores the entry in model and derives the
 * observable flags. Every edit builds mEditedModel as a copy and sends it through refreshSku, and
 * model only takes the new values when the server accepts them. The discount countdown uses a
 * CountDownTimer and a Runnable posted on discountView; both are cleared on each rebind and in
 * reload, which the contract can call after setReloadable.
 */
package app.cart.item

import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentTransaction
import app.api.ApiObserver
import app.databinding.GoodsDetailBinding
import app.common.ui.recycler.DebouncedClickListener
import app.media.DateUtils
import app.media.DeepLinkRouter
import app.media.Disposables
import d.g.a.i0.f.viewmodel.BaseViewModel
import app.cart.contract.CartOperationContract
import app.cart.contract.CartReloadable
import app.cart.api.CartApi
import app.event.ShareBundleEvent
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.cart.dialog.CartDeleteDialog
import com.teldanex.icy.ui.page.cart.model.CartGoodsList
import com.teldanex.icy.ui.page.cart.model.CartResult
import com.teldanex.icy.ui.page.cart.model.CartSkuInfo
import com.teldanex.icy.ui.page.dialog.GoodsDetailDialog
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.widget.GoodsCounter
import com.yourdream.common.utils.StringUtils
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class CartItemEditViewModel(val cartOperationContract: CartOperationContract) : BaseViewModel<GoodsDetailBinding, CartGoodsList>(), CartReloadable {
    /**
     * The entry currently bound; it is replaced on every setData, and reading it before the first
     * setData throws because it is lateinit.
     */
    lateinit var model: CartGoodsList
        private set
    /**
     * The pending edit, assigned right before refreshSku reads it; it differs from model only in
     * count or in the SKU fields.
     */
    lateinit var mEditedModel: CartGoodsList
    private var timer: CountDownTimer? = null
    /**
     * Kept so the delayed discount start can be removed from discountView before it fires.
     */
    private var pendingDiscount: Runnable? = null
    /**
     * Once set, onDiscountEnd is not reported again from this instance even if a later timer
     * finishes.
     */
    private var timeLimitExpired: Boolean = false
    private var updateSubscription: Disposable? = null
    private var skuInfoSubscription: Disposable? = null
    private var goodsDetailDialog: GoodsDetailDialog? = null
    private var deleteDialog: CartDeleteDialog? = null

    val stockTip = ObservableField("")
    val tipVisible = ObservableField(false)
    val futureVisible = ObservableBoolean(false)
    val foreShowVisible = ObservableBoolean(false)
    val soldOut = ObservableBoolean(false)  //是否售罄
    private val stockVisible = ObservableField(false)
    val timeLimitVisible = ObservableField(false)
    val buyLimitReached = ObservableField(true)
    val tipColor = ObservableField(Color.WHITE)
    val tipTextColor = ObservableInt(Color.WHITE)
    val countdownColor = ObservableField(Color.WHITE)
    val selected = ObservableField(false)
    val priceTip = ObservableField("")

    private fun refreshSku() {
        // Sends the new skuId, the old model.skuId and the new count together, so the server can
        // replace one SKU line with another.
        updateSubscription = CartApi.Companion.editGoods(model.goodsId, mEditedModel.skuId, model.skuId, mEditedModel.count, CartResult::class.java)
            .subscribeWith(object : ApiObserver<CartResult>() {
                override fun onNext(result: CartResult) {
                    // The global cart count moves by the difference only: editing 2 to 5 adds 3,
                    // while a SKU change keeps the count, so it adds 0.
                    ICYApplication.getCartCount().count += mEditedModel.count - model.count
                    model.apply {
                        skuId = mEditedModel.skuId
                        color = mEditedModel.color
                        size = mEditedModel.size
                        image = mEditedModel.image
                        count = mEditedModel.count
                    }
                    notifyChange()
                    // The cart reloads and re-prices its selection with the new count or SKU.
                    EventBus.getDefault().post(ShareBundleEvent(EventID.CART_REFRESH, null))
                }

                // model is left unchanged on failure, and rebinding the counter resets the widget
                // to model.count, undoing the rejected value shown.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    bindCounter(model)
                }
            })
    }

    private fun fetchGoodsInfo() {
        // SKU info is loaded only when goodsInfoModel is still null; later taps reuse it and open
        // the dialog directly.
        if (model.goodsInfoModel == null) {
            skuInfoSubscription = CartApi.Companion.getSkuInfo(model.goodsId, CartSkuInfo::class.java)
                .subscribeWith(object : ApiObserver<CartSkuInfo>() {
                    override fun onNext(result: CartSkuInfo) {
                        model.convertData(result)
                        showGoodsDetail()
                    }
                })
        } else {
            showGoodsDetail()
        }
    }

    private fun bindCounterListener() {
        binding.counter.sizeListener = object : GoodsCounter.OnGoodSizeListener {
            // Returning false rejects the new count in the counter. The buy limit is checked
            // before stock, so with limit 5 and stock 3 a count of 6 shows the limit toast.
            override fun onGoodSizeChanged(goodsCount: Int): Boolean {
                val buyLimit = model.goodsBuyLimit
                val stock = model.stock

                if (goodsCount > buyLimit) {
                    UIUtils.showToast(context.getString(R.string.cart_buy_limit, buyLimit))
                    return false
                }

                if (goodsCount > stock) {
                    UIUtils.showToast(context.getString(R.string.cart_buy_stock))
                    return false
                }

                // Only count changes in the copy; the SKU fields stay as in model.
                mEditedModel = model.copy(
                    count = goodsCount
                )
                refreshSku()
                return true
            }
        }
    }

    /**
     * Each read of this property builds a new listener object, so its debounce state belongs to
     * that object.
     */
    val clickListener: View.OnClickListener
        get() = object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                when (v?.id) {
                    R.id.iv_goods_select -> {
                        // In editing mode any row can be toggled; otherwise only buyable rows can.
                        // The selection is stored per mode through the isEditing argument.
                        if (cartOperationContract.isEditing || model.goodsCanBuy) {
                            model.setSelected(cartOperationContract.isEditing, !model.getSelected(cartOperationContract.isEditing))
                            selected.set(model.getSelected(cartOperationContract.isEditing))
                            cartOperationContract.updateGoods(model)
                        }
                    }
                    R.id.tv_sku,
                    R.id.iv_arrow,
                    R.id.vg_sku -> fetchGoodsInfo()
                    R.id.iv_goods_image -> {
                        DeepLinkRouter.openUri(model.goodsLink, context)
                    }
                    R.id.tv_delete -> {
                        cartOperationContract.showEmpty()

                        if (deleteDialog == null) {
                            deleteDialog = CartDeleteDialog()
                        }

                        deleteDialog?.message = context.getString(R.string.cart_delete)
                        // The listener is reassigned on every tap and reads model at confirm time,
                        // so it deletes whichever entry is bound then.
                        deleteDialog?.listener = object : CartDeleteDialog.ConfirmListener {
                            override fun onConfirm() {
                                cartOperationContract.updateGoodsList(arrayListOf(model))
                                deleteDialog?.startAnimOut()
                            }
                        }

                        // Showing a fragment that is already added would make FragmentManager
                        // throw, hence the guard; context must be a BaseActivity for the cast.
                        if (!deleteDialog!!.isAdded && !deleteDialog!!.isVisible && !deleteDialog!!.isRemoving) {
                            val ft = (context as BaseActivity).supportFragmentManager.beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            deleteDialog?.show(ft, "CartDeleteDialog")
                        }
                    }
                }
            }
        }

    private fun showGoodsDetail() {
        if (goodsDetailDialog == null) {
            goodsDetailDialog = GoodsDetailDialog()
            // Hiding the bottom area is done only when the dialog is first created; the reused
            // dialog keeps it.
            goodsDetailDialog?.setBottomVisible(false)
        }

        goodsDetailDialog?.setGoodsData(model.goodsInfoModel, model.color, model.size, false)
        goodsDetailDialog?.setSkuListener(object : GoodsDetailDialog.OnSkuConfirmListener {
            override fun onConfirm(sku: GoodsSKUModel, goodsNumber: Int) {
                // count is kept from model, so the cart-count delta in refreshSku is 0; the SKU id
                // is converted to Long.
                mEditedModel = model.copy(
                    skuId = sku.skuId.toLong(),
                    color = sku.color,
                    size = sku.size,
                    image = sku.image
                )
                refreshSku()
                goodsDetailDialog?.startAnimOut()
            }
        })
        if (!goodsDetailDialog!!.isAdded && !goodsDetailDialog!!.isVisible && !goodsDetailDialog!!.isRemoving) {
            val ft = (context as BaseActivity).supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            goodsDetailDialog?.show(ft, "CartEditDialog")
        }
    }

    /**
     * model is assigned before the binders run; the counter listener reads model lazily when the
     * count changes.
     */
    override fun setData(data: CartGoodsList, position: Int) {
        model = data
        selected.set(data.getSelected(cartOperationContract.isEditing))
        cartOperationContract.setReloadable(this)
        bindStockTip(data)
        bindForeShow(data)
        bindCounter(data)
        bindPrice(data)
        bindCounterListener()
        notifyChange()
    }

    private fun updateTimeLimit(data: CartGoodsList, update: Boolean) {
        // A missing discount counts as 0 seconds left, which hides the countdown.
        val time = data.timeLimitDiscount?.endTimeLeft ?: 0L
        binding.discountView.setTimeColor(Color.parseColor("#999999"))

        if (time > 0) {
            timeLimitVisible.set(true)

            // update is true only when called from the delayed start in bindForeShow, which
            // switches the price to the discount price, or 0.0 if that price is missing.
            if (update)
                data.price = data.timeLimitDiscount?.price ?: 0.0

            //比例
            if (data.originalPrice != 0.0 && data.price != data.originalPrice) {
                // Discount as tenths of the original price: 60 against 100 gives 6.0, shown with
                // one decimal. Values of 0 or less, or 10 or more, show no tip.
                val precent = (data.timeLimitDiscount?.price ?: 0.0) / data.originalPrice * 10

                if (precent > 0 && precent < 10) {
                    binding.discountView.setPreContent("距离恢复原价还有：")
                    priceTip.set(context.getString(R.string.cart_recovery_price, StringUtils.formatDecimal(precent, 1)))
                }
            }

            // The previous timer is cancelled before being replaced, so two countdowns never tick
            // the same view.
            timer?.apply {
                if (timer != null) {
                    timer!!.cancel()
                }
            }
            // time is in seconds; the timer runs for time × 1000 ms and advances discountView once
            // a second.
            timer = object : CountDownTimer(time * 1000L, 1000) {
                override fun onFinish() {
                    if (!timeLimitExpired) {
                        timeLimitExpired = true
                        cartOperationContract.onDiscountEnd()
                    }
                    timeLimitVisible.set(false)
                }

                override fun onTick(millisUntilFinished: Long) {
                    binding.discountView.tick()
                }

            }

            binding.discountView.setTimes(DateUtils.toCountdownTimes(time.toLong()))
            timer?.start()
        } else {
            timeLimitVisible.set(false)
        }
    }

    private fun bindPrice(model: CartGoodsList) {
        binding.rating.paint.apply {
            // Assigning flags replaces every other paint flag, leaving only strike-through.
            flags = Paint.STRIKE_THRU_TEXT_FLAG
        }


        // Outside edit mode this is true. In edit mode it is false unless the item is sold out or
        // has zero stock.
        buyLimitReached.set(!cartOperationContract.isEditing)
        if (cartOperationContract.isEditing) {
            if (model.isSoldOut || model.stock == 0) {
                buyLimitReached.set(true)
            }
        }
    }

    /**
     * Also called from the failed-edit path to push the stored limits and count back into the
     * widget.
     */
    private fun bindCounter(model: CartGoodsList) {
        binding.counter.apply {
            goodsBuyLimit = model.goodsBuyLimit
            goodsStock = model.stock
            setGoodCount(model.count)
        }
    }

    private fun bindStockTip(model: CartGoodsList) {
        // All tip state is reset first, so a row rebound with a new entry never keeps an old tip.
        tipVisible.set(false)
        stockVisible.set(false)
        countdownColor.set(Color.WHITE)
        tipTextColor.set(Color.WHITE)

        // foreshow 1 and 0 split sold-out items into foreshow and plain sold out; any other
        // foreshow value gives neither.
        val isForeShow = model.isSoldOut && model.foreshow == 1

        soldOut.set(model.foreshow == 0 && model.isSoldOut)

        // Priority order: count above stock first, then sold out, then low stock. With stock 4 and
        // count 1, and the item not sold out, the low-stock tip shows; this branch leaves the text
        // colour white.
        if (!isForeShow && model.count > model.stock) {
            stockTip.set(context.getString(R.string.cart_stock_low))
            tipColor.set(ContextCompat.getColor(context, R.color.cart_edit_tip))
            tipTextColor.set(ContextCompat.getColor(context, R.color.white))
            tipVisible.set(true)
        } else if (soldOut.get()) {
            stockTip.set(context.getString(R.string.cart_goods_sold_out_short))
            tipColor.set(ContextCompat.getColor(context, R.color.cart_edit_tip))
            tipTextColor.set(ContextCompat.getColor(context, R.color.white))
            tipVisible.set(true)
        } else if (!isForeShow && model.stock < 5) {
            stockTip.set(context.getString(R.string.cart_spot))
            tipColor.set(ContextCompat.getColor(context, R.color.cart_tip))
            tipVisible.set(true)
        }
    }

    private fun bindForeShow(model: CartGoodsList) {
        timeLimitVisible.set(false)
        foreShowVisible.set(false)
        futureVisible.set(false)
        // A sold-out foreshow entry takes precedence over the future-goods tag, so at most one of
        // the two shows.
        if (model.isSoldOut && model.foreshow == 1) {
            foreShowVisible.set(true)
            binding.discount.text = model.foreshowTip
        } else if (model.futureGoods && model.isSkuFuture == 1) {
            futureVisible.set(true)
            binding.tag.text = model.futureGoodsShippingTip
        }

        // A countdown or delayed start left from the previous binding is cleared before a new one
        // is set up.
        timer?.cancel()
        pendingDiscount?.let { binding.discountView.removeCallbacks(it) }
        pendingDiscount = null
        if (model.timeLimitDiscount != null) {
            val timeLeft = model.timeLimitDiscount?.startTimeLeft ?: 0L
            // A start time of 0 or less means the discount is already running, so the countdown
            // starts now without changing the price.
            if (timeLeft <= 0) {
                updateTimeLimit(model, false)
            } else {
                timeLimitVisible.set(false)
                val start = Runnable { updateTimeLimit(model, true) }
                pendingDiscount = start
                // startTimeLeft is in seconds: 30 posts the start 30000 ms later, and it then runs
                // with update set to true.
                binding.discountView.postDelayed(start, timeLeft * 1000)
            }
        }
    }

    /**
     * Stops both network calls and both timing sources without rebinding; the next setData
     * restarts them as needed.
     */
    override fun reload() {
        Disposables.disposeQuietly(updateSubscription)
        Disposables.disposeQuietly(skuInfoSubscription)
        timer?.cancel()
        pendingDiscount?.let { binding.discountView.removeCallbacks(it) }
        pendingDiscount = null
    }
}
