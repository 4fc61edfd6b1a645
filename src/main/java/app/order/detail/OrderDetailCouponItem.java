/*
 * Supplies the price breakdown row of an order detail: bind stores the order model and keeps its
 * first group, and the getters turn that data into display text, visibility values and click
 * handlers. Deductions are formatted from string resources with a leading minus sign. Several
 * getters set an observable shown flag to true as a side effect when their amount exists. Nothing
 * in the class sets a flag back to false, so a flag stays on across later binds.
 */
package app.order.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.order.confirm.PromotionDiscountDialog;
import com.teldanex.icy.ui.page.order.confirm.model.DiscountModel;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGroupModel;
import com.teldanex.icy.ui.page.order.detail.model.OrderDetailCouponModel;

import app.databinding.OrderDetailCouponBinding;
import app.media.Analytics;
import app.media.DeepLinkRouter;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.common.ui.recycler.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OrderDetailCouponItem extends BaseViewModel<OrderDetailCouponBinding, OrderDetailCouponModel> {

    public OrderDetailCouponModel model;

    /**
     * The first entry of the model's groups, or null when the model has no groups; only bind sets
     * it.
     */
    public OrderGroupModel group;

    /**
     * Starts false; getPromotionDiscountText sets it to true when the group has a promotion
     * discount above zero.
     */
    public final ObservableField<Boolean> promotionShown = new ObservableField<>(false);

    /**
     * getDiscountText sets this to true when the group has at least one discount entry.
     */
    public final ObservableField<Boolean> discountShown = new ObservableField<>(false);

    /**
     * getBargainDiscountText sets this to true when the bargain discount is above zero.
     */
    public final ObservableField<Boolean> bargainShown = new ObservableField<>(false);

    /**
     * getMessageText sets this to true when the group message is non-empty.
     */
    public final ObservableField<Boolean> messageShown = new ObservableField<>(false);

    public final OrderDetailCouponModel getModel() {
        OrderDetailCouponModel orderDetailCouponModel = this.model;
        if (orderDetailCouponModel != null) {
            return orderDetailCouponModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }

    public final ObservableField<Boolean> getPromotionShown() {
        return this.promotionShown;
    }

    /**
     * Returns a minus sign plus the good_price text. For example, an amount of 5 gives a minus
     * sign followed by good_price formatted with 5. Returns an empty string when there are no
     * groups or when the amount is zero or below.
     */
    public final CharSequence getPromotionDiscountText() {
        if (hasGroups()) {
            OrderGroupModel orderGroupModel = this.group;
            if (orderGroupModel == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (orderGroupModel.promotionDiscountPrice > 0) {
                this.promotionShown.set(true);
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("-");
                stringBuffer.append(this.context.getString(R.string.good_price, this.group.promotionDiscountPrice));
                Intrinsics.checkExpressionValueIsNotNull((Object) stringBuffer, "StringBuffer().append(\"-\u2026.promotionDiscountPrice))");
                return stringBuffer;
            }
        }
        return "";
    }

    /**
     * Builds the promotion discount dialog from the model's discount list and shows it. When the
     * host context is not a FragmentActivity, a null fragment manager is passed to show. Nothing
     * is shown if the dialog factory returns null.
     */
    public final void showPromotionDiscounts() {
        BaseDialogStub newInstance = PromotionDiscountDialog.newInstance(this.model.getPromotionDiscounts());
        if (newInstance != null) {
            Context hostContext = this.context;
            if (!(hostContext instanceof FragmentActivity)) {
                hostContext = null;
            }
            FragmentActivity fragmentActivity = (FragmentActivity) hostContext;
            newInstance.show(fragmentActivity != null ? fragmentActivity.getSupportFragmentManager() : null, "ShopCouponsDialog");
        }
    }

    /**
     * Always adds the minus sign, even for a zero deduction; getBalanceDeductionVisibility decides
     * whether the row appears.
     */
    public final CharSequence getBalanceDeductionText() {
        StringBuilder sb = new StringBuilder();
        sb.append("-");
        sb.append(this.context.getString(R.string.goods_price_double, this.model.getBalanceDeductionPrice()));
        return sb.toString();
    }

    /**
     * The row is shown only when the deduction is above zero.
     */
    public final int getBalanceDeductionVisibility() {
        if (this.model.getBalanceDeductionPrice() > 0) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public final ObservableField<Boolean> getBargainShown() {
        return this.bargainShown;
    }

    public final String getBargainDiscountText() {
        if (hasGroups()) {
            OrderGroupModel orderGroupModel = this.group;
            if (orderGroupModel == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (orderGroupModel.bargainDiscountPrice > 0) {
                this.bargainShown.set(true);
                StringBuilder sb = new StringBuilder();
                sb.append("-");
                sb.append(this.context.getString(R.string.good_price, this.group.bargainDiscountPrice));
                return sb.toString();
            }
        }
        return "";
    }

    /**
     * Starts with the contact_service text and appends the refund_goods_1 text only when the model
     * has a non-empty request link.
     */
    public final CharSequence getRequestLinkText() {
        StringBuilder sb = new StringBuilder(this.context.getString(R.string.contact_service));
        if (!TextUtils.isEmpty(this.model.getRequestLink())) {
            sb.append(this.context.getString(R.string.refund_goods_1));
        }
        return sb;
    }

    /**
     * Uses the same minus-sign formatting as the balance deduction; getCancelFeeVisibility shows
     * the row only for a fee above zero.
     */
    public final CharSequence getCancelFeeText() {
        StringBuilder sb = new StringBuilder();
        sb.append("-");
        sb.append(this.context.getString(R.string.goods_price_double, this.model.getCancelOrderFee()));
        return sb.toString();
    }

    public final int getCancelFeeVisibility() {
        if (this.model.getCancelOrderFee() > 0) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public final View.OnClickListener getChatClickListener() {
        return new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Signed-in users open the support chat, everyone else is sent to login
                if (ICYApplication.getUser() != null && ICYApplication.getUser().isAnonymousUser != 1
                        && ICYApplication.getUserInit() != null) {
                    // ServerState is reset to 0 before DeepLinkRouter opens the chat link, and a
                    // fixed analytics event is logged afterwards.
                    ICYApplication.ServerState = 0;
                    DeepLinkRouter.openUri(OrderDetailCouponItem.this.getModel().getChatLink(), OrderDetailCouponItem.this.context);
                    Analytics.INSTANCE.trackEvent("\u8ba2\u5355-\u7533\u8bf7\u9000\u6b3e");
                    return;
                }
                // Reached when there is no user, when isAnonymousUser equals 1, or when the user
                // init data is missing.
                LoginActivity.start(OrderDetailCouponItem.this.context, true, false);
            }
        };
    }

    /**
     * True only when the model's group list is non-null and non-empty; most group-based getters
     * check this before reading group.
     */
    public final boolean hasGroups() {
        if (this.model.getGroups() != null) {
            List<OrderGroupModel> groups = this.model.getGroups();
            if (groups == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (!groups.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses only the group's first discount entry: type 1 shows its favorablePrice and any other
     * type shows its price. For example, type 1 with favorablePrice 3.5 and price 10 shows 3.5
     * after the minus sign. Returns an empty string when there are no groups or when the discount
     * list is null or empty.
     */
    public final String getDiscountText() {
        if (hasGroups()) {
            OrderGroupModel orderGroupModel = this.group;
            if (orderGroupModel == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (orderGroupModel.discount != null) {
                OrderGroupModel currentGroup = this.group;
                if (currentGroup != null) {
                    if (!currentGroup.discount.isEmpty()) {
                        this.discountShown.set(true);
                        DiscountModel discountModel = this.group.discount.get(0);
                        if (discountModel.type == 1) {
                            return "-" + this.context.getString(R.string.good_price, Float.valueOf(discountModel.favorablePrice));
                        }
                        return "-" + this.context.getString(R.string.good_price, Float.valueOf(discountModel.price));
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        return "";
    }

    public final ObservableField<Boolean> getDiscountShown() {
        return this.discountShown;
    }

    public final String getCountText() {
        String string = this.context.getString(R.string.my_order_total_count, this.model.getCount());
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.stri\u2026total_count, model.count)");
        return string;
    }

    public final String getPriceText() {
        String string = this.context.getString(R.string.cart_pay_total_price, this.model.getPrice());
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.stri\u2026total_price, model.price)");
        return string;
    }

    /**
     * Returns the model's under-total tip only when there are groups and the tip is non-empty;
     * getUnderTotalTipVisibility applies the same two conditions, so the text and its visibility
     * agree.
     */
    public final CharSequence getUnderTotalTipText() {
        if (hasGroups() && !TextUtils.isEmpty(this.model.getUnderTotalTip())) {
            String underTotalTip = this.model.getUnderTotalTip();
            if (underTotalTip == null) {
                underTotalTip = "";
            }
            return underTotalTip;
        }
        return "";
    }

    public final int getUnderTotalTipVisibility() {
        if (!hasGroups() || TextUtils.isEmpty(this.model.getUnderTotalTip())) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    /**
     * Reads group without checking hasGroups, so it expects bind to have found at least one group.
     */
    public final String getAfterVipTotalText() {
        String string = this.context.getString(R.string.good_price, this.group.afterVipTotalPrice);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.stri\u2026oup!!.afterVipTotalPrice)");
        return string;
    }

    /**
     * Also reads group directly and needs a bound group; a non-empty message turns messageShown
     * on.
     */
    public final CharSequence getMessageText() {
        if (!TextUtils.isEmpty(this.group.message)) {
            this.messageShown.set(true);
            String message = this.group.message;
            Intrinsics.checkExpressionValueIsNotNull((Object) message, "group!!.message");
            return message;
        }
        return "";
    }

    public final ObservableField<Boolean> getMessageShown() {
        return this.messageShown;
    }

    /**
     * With groups, a shipping price above zero is shown through the sku_price text; zero or below
     * shows the shipping name followed by the freight charge text. For example, shippingPrice 8
     * gives sku_price with 8, while 0 gives the name plus that label. With no groups, it returns
     * an empty string.
     */
    public final CharSequence getShippingPriceText() {
        if (hasGroups()) {
            OrderGroupModel orderGroupModel = this.group;
            if (orderGroupModel == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (orderGroupModel.shippingPrice > 0) {
                String string = this.context.getString(R.string.sku_price, String.valueOf(this.group.shippingPrice));
                Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.stri\u2026shippingPrice.toString())");
                return string;
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(this.group.shippingName);
                sb.append(this.context.getString(R.string.confirm_order_freight_charge_price));
                return sb.toString();
            }
        }
        return "";
    }

    /**
     * Returns an empty string unless there are groups and the group's shipping tip is non-empty.
     */
    public final CharSequence getShippingPriceTip() {
        if (hasGroups() && !TextUtils.isEmpty(this.group.shippingPriceTip)) {
            String shippingPriceTip = this.group.shippingPriceTip;
            Intrinsics.checkExpressionValueIsNotNull((Object) shippingPriceTip, "group!!.shippingPriceTip");
            return shippingPriceTip;
        }
        return "";
    }

    @Override
    public void bind(OrderDetailCouponModel orderDetailCouponModel, int position) {
        Intrinsics.checkParameterIsNotNull(orderDetailCouponModel, "model");
        this.model = orderDetailCouponModel;
        OrderGroupModel orderGroupModel = null;
        // Only the first group is kept. When the list is null or empty, group stays null, and
        // notifyChange then tells observers to re-read the getters.
        if (hasGroups()) {
            List<OrderGroupModel> groups = this.model.getGroups();
            if (groups != null) {
                orderGroupModel = groups.get(0);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        this.group = orderGroupModel;
        notifyChange();
    }
}
