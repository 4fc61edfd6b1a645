/*
 * Shows one order group's coupon, promotion, bargain, shipping and account-balance rows on the
 * order-confirmation page, and opens the coupon, redeem, gift-card and balance-protocol dialogs.
 * findView must run before setData, because every view field is lateinit. setData fills the rows
 * from the model and then calls bindBalance. bindBalance shows either the balance-deduction editor
 * or the prompt to open the balance account. Typed amounts go through amountWatcher for the
 * over-limit hint, then applyAmountLimit clamps them and hands them to the presenter, usually when
 * the window layout listener sees the soft keyboard close.
 */
package app.order.confirm.holder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import app.binding.adapters.BindingAdapters
import app.common.ui.recycler.DebouncedClickListener
import app.base.adapter.holder.BaseViewHolder
import app.event.FooterTextEvent
import app.order.confirm.BalanceSuccessListener
import app.order.confirm.OrderConfirmPresenter
import app.redeem.RedeemCardCallback
import app.util.ScreenUtils
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.gift.order.GiftCardDialog
import com.teldanex.icy.ui.page.order.confirm.ExchangeCouponDialog
import com.teldanex.icy.ui.page.order.confirm.model.OrderGroupModel
import com.teldanex.icy.ui.page.tab.me.AccountProtocolDialog
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.widget.SwitchView
import com.yourdream.common.utils.StringUtils
import kotlin.math.min

/**
 * Dialogs are shown by casting mContext to FragmentActivity, and the decor view is reached by
 * casting it to Activity, so the holder must be built with an activity context or those casts
 * throw.
 */
@SuppressLint("SetTextI18n")
class OrderDiscountHolder(context: Context,private val presenter: OrderConfirmPresenter,
                          parent: ViewGroup) : BaseViewHolder<OrderGroupModel>(context, parent, R.layout.view_order_discount){


    private lateinit var discountName: TextView
    private lateinit var packageDiscountText: TextView
    private lateinit var underTotalTipText: TextView
    private lateinit var shippingText: TextView
    private lateinit var afterVipPriceText: TextView
    private lateinit var promotionPriceText: TextView
    private lateinit var couponDiscountText: TextView
    private lateinit var discountBestTag: TextView
    private lateinit var packageDiscountRow: View
    private lateinit var couponRow: View
    private lateinit var redeemCouponRow: View
    private lateinit var couponsSection: View
    private lateinit var promotionRow: View
    private lateinit var couponDiscountRow: View
    private lateinit var redeemGiftCardRow: View
    private lateinit var balanceOffRow: View
    private lateinit var balanceOnRow: View
    private lateinit var balanceSwitchSubRow: View
    private lateinit var balanceDivider: View
    private lateinit var balanceOffAmount: TextView
    private lateinit var balanceDetailsText: TextView
    private lateinit var protocolIcon: ImageView
    private lateinit var balanceAmountText: TextView
    private lateinit var balanceSwitch: SwitchView
    private lateinit var balanceDeductionLabel: TextView
    private lateinit var balanceUseAll: TextView
    private lateinit var amountInput: EditText
    private lateinit var deductionText: TextView
    private lateinit var limitHint: TextView
    private lateinit var balanceContainer: View
    private lateinit var bargainDiscountText: TextView
    private lateinit var bargainPriceText: TextView
    private lateinit var bargainRowFirst: RelativeLayout
    private lateinit var bargainRowSecond: RelativeLayout
    private lateinit var bargainDivider: View
    /**
     * Shared on/off state of the balance switch. setBalanceSwitchState can swap in an outside
     * ObservableBoolean, and bindBalance reads it to decide whether the amount row is shown.
     */
    private var balanceSwitchOn: ObservableBoolean = ObservableBoolean()
    /**
     * Last model passed to setData. refresh and setBalanceSwitchState reuse it; it stays null
     * until a non-null model arrives.
     */
    private var orderGroup: OrderGroupModel? = null
    /**
     * Kept in step with the amount field's focus. The layout listener does nothing while it is
     * false.
     */
    private var amountFocused = false
    /**
     * Minimum gap in pixels, converted from 70dp, between the decor view's bottom and the visible
     * frame's bottom for the keyboard to count as open.
     */
    private val offsetPx = ScreenUtils.dpToPx(70f)
    /**
     * 0 means no keyboard was seen and 1 means the keyboard was seen open, matching the layout
     * listener's two constants. It stops the open and close branches from firing twice in a row.
     */
    private var focusState = 0
    /**
     * Upper bound on the deduction the user can enter. bindBalance sets it, and applyAmountLimit
     * and the watcher compare input against it.
     */
    private var maxUsableAmount = 0.toDouble()

    /**
     * Every cast here assumes the layout view_order_discount has a view of that type under each
     * id.
     */
    override fun findView(itemView: View) {
        discountName = findViewById(R.id.discount_name) as TextView
        findViewById(R.id.under_total_rl)
        packageDiscountText = findViewById(R.id.package_discount_text) as TextView
        underTotalTipText = findViewById(R.id.under_total_tip_text) as TextView
        shippingText = findViewById(R.id.shipping_text) as TextView
        packageDiscountRow = findViewById(R.id.package_discount_row)
        couponRow = findViewById(R.id.coupon_row)
        redeemCouponRow = findViewById(R.id.redeem_coupon_row)
        couponsSection = findViewById(R.id.coupons_section)
        afterVipPriceText = findViewById(R.id.after_vip_price_text) as TextView
        promotionPriceText = findViewById(R.id.promotion_price_text) as TextView
        promotionRow = findViewById(R.id.promotion_row)
        couponDiscountText = findViewById(R.id.coupon_discount_text) as TextView
        couponDiscountRow = findViewById(R.id.coupon_discount_row)
        discountBestTag = findViewById(R.id.discount_best_tag) as TextView
        balanceOffRow = findViewById(R.id.balance_off_row)
        balanceOnRow = findViewById(R.id.balance_on_row)
        balanceSwitchSubRow = findViewById(R.id.balance_switch_sub_row)
        balanceOffAmount = findViewById(R.id.balance_off_amount) as TextView
        balanceDivider = findViewById(R.id.balance_divider)
        balanceDetailsText = findViewById(R.id.balance_details_text) as TextView
        balanceUseAll = findViewById(R.id.balance_use_all) as TextView
        protocolIcon = findViewById(R.id.protocol_icon) as ImageView
        balanceAmountText = findViewById(R.id.balance_amount_text) as TextView
        balanceSwitch = findViewById(R.id.balance_switch) as SwitchView
        balanceDeductionLabel = findViewById(R.id.balance_deduction_label) as TextView
        amountInput = findViewById(R.id.amount_input) as EditText
        deductionText = findViewById(R.id.deduction_text) as TextView
        limitHint = findViewById(R.id.amount_hint) as TextView
        balanceContainer = findViewById(R.id.balance_container)
        bargainRowFirst = findViewById(R.id.bargain_row_first) as RelativeLayout
        bargainRowSecond = findViewById(R.id.bargain_row_second) as RelativeLayout
        bargainDiscountText = findViewById(R.id.bargain_discount_text) as TextView
        bargainPriceText = findViewById(R.id.bargain_price_text) as TextView
        bargainDivider = findViewById(R.id.bargain_divider) as View
        redeemGiftCardRow = findViewById(R.id.redeem_gift_card) as View
    }

    /**
     * A null model leaves every view as it was. Click listeners are set again on each bind,
     * replacing the earlier ones.
     */
    override fun setData(data: OrderGroupModel?) {
        data?.let {
            orderGroup = it

            // With no selected discount the row shows the empty text, and the best tag stays
            // INVISIBLE rather than GONE so the layout keeps its space.
            if (it.selectedDiscount == null || it.selectedDiscount.isEmpty()){
                discountName.text = mContext.getString(R.string.order_coupon_empty)
                discountBestTag.visibility = View.INVISIBLE
                couponDiscountRow.visibility = View.GONE
            }else{
                discountName.text = it.selectedDiscount?.getName(mContext)
                discountBestTag.visibility = if (it.selectedDiscount?.isBest == true) View.VISIBLE else View.INVISIBLE
                // A discount with type 1 shows favorablePrice; any other type shows price.
                val displayFavorablePrice = it.selectedDiscount?.run { if (type == 1) favorablePrice else price }
                couponDiscountRow.visibility = View.VISIBLE
                couponDiscountText.text = "-" + mContext.getString(R.string.ordercart_price_yuan, displayFavorablePrice)
            }
            discountName.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(v: View) {
                    // Once the presenter holds an order id, the coupon picker does not open.
                    if(!TextUtils.isEmpty(presenter.orderId)){
                        return
                    }
                    presenter.openShopCouponsDialog()
                }
            })
            // The flag is written back into the model so the couponsSection check at the end sees
            // the filtered value.
            it.isShowRedeemCoupon = it.isShowRedeemCoupon && TextUtils.isEmpty(presenter.orderId)
            redeemCouponRow.visibility = if (it.isShowRedeemCoupon) View.VISIBLE else View.GONE
            redeemCouponRow.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(v: View) {
                    val dialog = ExchangeCouponDialog.companion.newInstance()
                    dialog.show((mContext as FragmentActivity).supportFragmentManager,
                        "exchangeCoupon")
                }
            })

            // The coupon row needs both the model flag and a non-empty discount list.
            it.isShowCoupon = it.isShowCoupon && !it.discount.isNullOrEmpty()
            couponRow.visibility = if (it.isShowCoupon) View.VISIBLE else View.GONE

            if (it.packageDiscount == null) {
                packageDiscountRow.visibility = View.GONE
            } else {
                packageDiscountRow.visibility = View.VISIBLE
                // Braces are stripped from the description text, so "{10} off" shows as "10 off".
                packageDiscountText.text = it.packageDiscount.icyDescription.replace("{", "").replace("}","")
            }
            if (TextUtils.isEmpty(it.underTotalTip)) {
                underTotalTipText.visibility = View.GONE
            } else {
                underTotalTipText.visibility = View.VISIBLE
                underTotalTipText.text = it.underTotalTip
            }
            //运费
            if(it.shippingPrice <= 0) {
                // A price of zero or below shows the shipping name followed by the free label
                // instead of an amount.
                shippingText.text = it.shippingName + mContext.getString(R.string.view_order_free)
            } else {
                shippingText.text = mContext.getString(R.string.ordercart_price_yuan, it.shippingPrice)
            }

            afterVipPriceText.text = mContext.getString(R.string.ordercart_price_yuan, it.afterVipTotalPrice)

            // The promotion row and its click-through to the promotion dialog appear only for a
            // positive discount.
            if (it.promotionDiscountPrice > 0) {
                promotionRow.setOnClickListener { presenter.openPromotionDialog() }
                promotionPriceText.text = "-" + mContext.getString(R.string.ordercart_price_yuan, it.promotionDiscountPrice)
                promotionRow.visibility = View.VISIBLE
            } else {
                promotionRow.visibility = View.GONE
            }


            // The check is an exact comparison with 0.0, so any non-zero value, including a
            // negative one, shows both bargain rows.
            if(0.toDouble() != it.bargainDiscountPrice) {
                bargainRowSecond.visibility = View.VISIBLE
                bargainRowFirst.visibility = View.VISIBLE
                // A bargain hides the redeem row even when the line above showed it.
                // isShowRedeemCoupon is not changed, though, so it still counts toward
                // couponsSection below.
                redeemCouponRow.visibility = View.GONE
                val bargainDiscountString = String.format(mContext.getString(R.string.bargain_discount_price_symbol), it.bargainDiscountPrice.toString())
                bargainDiscountText.text = bargainDiscountString
                val bargainDetailString = String.format(mContext.getString(R.string.bargain_price_negative_symbol), it.bargainDiscountPrice.toString())
                bargainPriceText.text = bargainDetailString
                bargainDivider.visibility = View.VISIBLE
            } else {
                bargainDivider.visibility = View.GONE
                bargainRowSecond.visibility = View.GONE
                bargainRowFirst.visibility = View.GONE
            }

            // Balance rows are bound after the price rows, and bindBalance may hide the balance
            // container itself.
            bindBalance(it)

            redeemGiftCardRow.visibility = if (it.isShowRedeemGiftCard) View.VISIBLE else View.GONE
            BindingAdapters.setOnClickJump(redeemGiftCardRow, object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The dialog gets the activity as its callback only if the activity implements
                    // RedeemCardCallback; otherwise it gets null.
                    val dialog = GiftCardDialog.newInstance(mContext as? RedeemCardCallback)
                    dialog.show((mContext as FragmentActivity).supportFragmentManager, "GiftCardDialog")
                }
            })

            // The section wrapper is hidden only when the gift-card, redeem-coupon and coupon
            // flags are all false.
            couponsSection.visibility = if (it.isShowRedeemGiftCard || it.isShowRedeemCoupon ||
                    it.isShowCoupon) View.VISIBLE else View.GONE
        }
    }

    /**
     * Clamps the typed amount to maxUsableAmount, sends it to the presenter, and writes the
     * clamped value back into the field. For example, with a limit of 60 and input "75", the
     * presenter gets 60, the deduction line shows -60 and the field is rewritten from 60. Only the
     * upper bound is clamped. The hint is hidden first because after clamping the value is never
     * over the limit.
     */
    private fun applyAmountLimit() {
        limitHint.visibility = View.INVISIBLE
        val input = StringUtils.toDouble(amountInput.text.toString())
        val displayAmount = if (input > this.maxUsableAmount) maxUsableAmount else input
        presenter.setBalanceDeductionPrice(displayAmount)
        deductionText.text = "-" + mContext.getString(R.string.order_cart_balance, displayAmount)
        TextFieldUtils.applyText(amountInput, StringUtils.roundAndStripTrailingZeros(displayAmount, 2), "0", "")
    }

    /**
     * Rebinds the last model. It does nothing if setData has only been given null.
     */
    fun refresh(){
        setData(orderGroup)
    }

    /**
     * Must run after findView. The listener removal below undoes the registration from the
     * previous call, which is kept in the field's tag, so repeated binds do not pile up layout
     * listeners on the window.
     */
    fun bindBalance(data: OrderGroupModel) {
        if(amountInput.tag is View.OnLayoutChangeListener) {
            (mContext as Activity).window.decorView.removeOnLayoutChangeListener(amountInput.tag as View.OnLayoutChangeListener)
        }
        val balanceSwitchStatus = data.balanceSwitch
        // With the balance feature off, both balance rows and the container are hidden. The
        // divider shows only for an opened account with a positive deduction.
        if (1 != balanceSwitchStatus ) {
            balanceOnRow.visibility = View.GONE
            balanceOffRow.visibility = View.GONE

            balanceDivider.visibility = if(1 != data.accountBalanceStatus || !(data.balanceDeductionPrice > 0)) View.GONE else View.VISIBLE
            balanceContainer.visibility = View.GONE
            return
        }

        // Account status 1 means the balance account is opened and the deduction editor can be
        // shown.
        if (1 == data.accountBalanceStatus) {
            balanceOnRow.visibility = View.VISIBLE
            balanceOffRow.visibility = View.GONE
            balanceAmountText.text = mContext.getString(R.string.order_cart_balance, data.accountBalanceAmount)
            balanceSwitch.setOpened(balanceSwitchOn.get())
            balanceSwitchSubRow.visibility = if (balanceSwitchOn.get()) View.VISIBLE else View.GONE
            balanceDivider.visibility = if (balanceSwitchOn.get()) View.VISIBLE else View.GONE
            // The deduction already applied is added back onto the price, then capped by the
            // balance. For example, balance 100, price 40 and deduction 20 give min(100, 60) = 60.
            this.maxUsableAmount = min(data.accountBalanceAmount, data.price + data.balanceDeductionPrice)
            this.limitHint.visibility = View.INVISIBLE
            deductionText.text = "-" + mContext.getString(R.string.order_cart_balance, data.balanceDeductionPrice)
            // Both callbacks update the switch, the sub-row, the divider and the shared state,
            // then ask the presenter for a new preview with the new deduction.
            balanceSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                override fun toggleToOn(view: SwitchView) {
                    balanceSwitch.setOpened(true)
                    balanceSwitchSubRow.visibility = View.VISIBLE
                    balanceDivider.visibility = View.VISIBLE
                    balanceSwitchOn.set(true)
                    // Turning on applies whatever amount is already in the field, clamped, before
                    // the preview reloads.
                    applyAmountLimit()
                    presenter.loadPreview()
                }

                override fun toggleToOff(view: SwitchView) {
                    balanceSwitch.setOpened(false)
                    balanceSwitchSubRow.visibility = View.GONE
                    balanceDivider.visibility = View.GONE
                    balanceSwitchOn.set(false)
                    // Turning off sends a zero deduction so the preview drops the balance.
                    presenter.setBalanceDeductionPrice(0.0)
                    presenter.loadPreview()
                }
            })

            // The label shows the cap, not the full balance.
            balanceDeductionLabel.text = mContext.getString(R.string.order_cart_user_balance_use, maxUsableAmount)
            BindingAdapters.setUnderline(balanceUseAll, true)

            balanceUseAll.setOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View) {
                    // Fills the field with the cap, then commits it straight away instead of
                    // waiting for the keyboard to close.
                    TextFieldUtils.applyText(amountInput, StringUtils.roundAndStripTrailingZeros(maxUsableAmount, 2), "0", "")
                    applyAmountLimit()
                    presenter.loadPreview()
                }
            })
            amountInput.addTextChangedListener(amountWatcher)
            amountInput.setOnFocusChangeListener(object:View.OnFocusChangeListener{
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    amountFocused = hasFocus
                }
            })
            // The tag keeps this listener so the next bindBalance call can find and remove it.
            amountInput.tag = layoutListener
            (mContext as Activity).window.decorView.addOnLayoutChangeListener(layoutListener)

            // Enter only hides the keyboard and consumes the key. The commit then comes from the
            // layout listener when the window grows back.
            amountInput.setOnKeyListener(object:View.OnKeyListener{
                override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        UIUtils.hideSoftKeyboard(mContext, view);
                        return true;
                    }
                    return false;
                }
            })
        } else {
            // For an account that is not yet opened, only the prompt row with the balance and the
            // protocol link is shown.
            balanceDivider.visibility = View.GONE
            balanceOnRow.visibility = View.GONE
            balanceOffRow.visibility = View.VISIBLE

            balanceOffAmount.text = mContext.getString(R.string.order_cart_balance, data.accountBalanceAmount)
            // The icon forwards to a click on the details text rather than opening the
            // protocol dialog itself.
            protocolIcon.setOnClickListener { balanceDetailsText.performClick() }
            // Each bind creates a new listener holding this model, so a successful opening updates
            // the model bound at that time.
            balanceDetailsText.setOnClickListener(ProtocolClickListener(this, data))
        }
        // Reached by both the opened and the not-opened branches. The order-id check below can
        // still hide the container.
        balanceContainer.visibility = View.VISIBLE

        // 已下单，隐藏余额界面
        if(!TextUtils.isEmpty(presenter.orderId) && "0" != presenter.orderId) {
            // With a real order id (not empty and not "0"), the balance editor is hidden. The
            // divider still shows for an opened account.
            balanceOnRow.visibility = View.GONE
            balanceOffRow.visibility = View.GONE
            balanceDivider.visibility = if(1 == data.accountBalanceStatus) View.VISIBLE else View.GONE
            balanceContainer.visibility = View.GONE
        }
    }


    /**
     * Keeps the holder and model as fields so the nested callback can reach them after the dialog
     * reports success.
     */
    internal inner class ProtocolClickListener(val holder: OrderDiscountHolder, val model: OrderGroupModel) : DebouncedClickListener() {

        override fun onSingleClick(v: View) {
            // The protocol dialog gets a callback that opens the balance UI once the user agrees.
            val dialog = AccountProtocolDialog.newInstance(BalanceOpenCallback(this))
            dialog.show((mContext as FragmentActivity).supportFragmentManager, "protocol")
        }

        /**
         * On success it posts a footer event on the default EventBus, tells the activity if it
         * implements BalanceSuccessListener, marks the model opened, and turns the switch on. It
         * then rebinds so the deduction editor replaces the prompt.
         */
        internal inner class BalanceOpenCallback(val listener: ProtocolClickListener) : BalanceSuccessListener{
            override fun openBalanceSuccess() {
                org.greenrobot.eventbus.EventBus.getDefault().post(FooterTextEvent(EventID.OPEN_BALANCE_STATUS, ""))
                val callback = listener.holder.mContext as? BalanceSuccessListener?
                callback?.openBalanceSuccess()
                listener.model.accountBalanceStatus = 1
                listener.holder.balanceSwitchOn.set(true)
                listener.holder.bindBalance(listener.model)
            }
        }
    }

    /**
     * Replaces the shared switch state with the caller's observable, so later reads in bindBalance
     * and the toggle callbacks use it. The field is reset to the model's current deduction, or 0.0
     * before any model is bound. It must run after findView.
     */
    public fun setBalanceSwitchState(isOpen: ObservableBoolean) {
        this.balanceSwitchOn = isOpen
        balanceSwitch.setOpened(balanceSwitchOn.get())
        val newAmount = orderGroup?.run { balanceDeductionPrice } ?: 0.0
        TextFieldUtils.applyText(amountInput, StringUtils.roundAndStripTrailingZeros(newAmount, 2), "0", "")
    }

    /**
     * Only shows or hides the over-limit hint as the user types, and never changes the text. For
     * example, with a limit of 60, typing "75" shows the hint until applyAmountLimit clamps the
     * value.
     */
    private val amountWatcher : TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            val input = StringUtils.toDouble(amountInput.text.toString())
            val overLimit = (input > this@OrderDiscountHolder.maxUsableAmount)
            this@OrderDiscountHolder.limitHint.visibility = if (overLimit) View.VISIBLE else View.INVISIBLE
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    // Watches the window layout to detect the soft keyboard opening and closing while the amount field has focus
    private val layoutListener = object : View.OnLayoutChangeListener{

        // Values written to the holder's focusState field.
        val defaultFocusState = 0
        val KeyboardFocusState = 1

        // Visible-frame bottom recorded when the keyboard was seen open. A larger value later
        // means the keyboard closed.
        var lastVisibleBottom = 0

        // Zero bottoms are skipped so the first layout pass is not taken as a keyboard change.
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

            if(!amountFocused){
                return
            }

            val visibleRect = Rect()
            (mContext as Activity).window.decorView.getWindowVisibleDisplayFrame(visibleRect)

            // The keyboard counts as open when the decor view extends more than offsetPx below the
            // visible frame. For example, bottom 2000 and visible bottom 1200 give 800, which is
            // over the threshold for a typical density.
            if((bottom!=0 && oldBottom!=0 && bottom - visibleRect.bottom > offsetPx) && focusState != KeyboardFocusState){
                focusState = KeyboardFocusState
                lastVisibleBottom = visibleRect.bottom
                amountInput.requestFocus()
            }else if((bottom!=0 && oldBottom!=0 && lastVisibleBottom < visibleRect.bottom) && focusState != defaultFocusState){
                focusState = defaultFocusState
                applyAmountLimit()
                presenter.loadPreview()
                // Clearing focus sets amountFocused to false, so later layout changes are ignored
                // until the field is focused again.
                amountInput.clearFocus()
            }
        }

    }
}
