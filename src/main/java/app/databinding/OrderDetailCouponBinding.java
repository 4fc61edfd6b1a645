/*
 * Declares the price breakdown views of an order detail as sixteen public final fields, all
 * TextView except promotionLabel and tipView2. They go with an OrderDetailCouponItem variable
 * written through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.detail.OrderDetailCouponItem;

/**
 * Base of the order detail price rows (ProductInfoBinding5): price, discount, shipping, fee and
 * message texts bound to an OrderDetailCouponItem. Views found only by id are not kept.
 */
public abstract class OrderDetailCouponBinding extends ViewDataBinding {
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView shippingPriceTip;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView productPointText;
    @NonNull
    public final TextView promotionText;
    @NonNull
    public final ImageView promotionLabel;
    @NonNull
    public final TextView cancelFeeText;
    @NonNull
    public final TextView cancelFeeView;
    @NonNull
    public final TextView shippingPriceText;
    /**
     * Typed as a plain View, unlike tipView above, which is a TextView.
     */
    @NonNull
    public final View tipView2;
    @NonNull
    public final TextView tipText2;
    @NonNull
    public final TextView tipLabel;

    /**
     * Protected and written through setItem, which accepts null.
     */
    @Bindable
    protected OrderDetailCouponItem item;

    /**
     * Takes twenty-seven views but stores sixteen. Eleven are accepted and discarded:
     * chopTextView, coupon, discountLineView, message, messageLineView, messageLineView1,
     * pricesLineView, promotionDiscounts, serviceChargeLine, shipping and totalLabelTextView. A
     * subclass must still pass all twenty-seven in this exact order. Code needing a discarded view
     * has to find it some other way.
     */
    public OrderDetailCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tipText, TextView tipView, TextView titleLabel, TextView chopTextView,
            TextView actionView, TextView coupon, TextView discountText, View discountLineView,
            TextView shippingPriceTip, TextView message, TextView messageText, View messageLineView,
            View messageLineView1, TextView productPointText, View pricesLineView,
            TextView promotionDiscounts, TextView promotionText, ImageView promotionLabel,
            View serviceChargeLine, TextView cancelFeeText, TextView cancelFeeView, TextView shipping,
            TextView shippingPriceText, View tipView2, TextView totalLabelTextView, TextView tipText2,
            TextView tipLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipText = tipText;
        this.tipView = tipView;
        this.titleLabel = titleLabel;
        this.actionView = actionView;
        this.discountText = discountText;
        this.shippingPriceTip = shippingPriceTip;
        this.messageText = messageText;
        this.productPointText = productPointText;
        this.promotionText = promotionText;
        this.promotionLabel = promotionLabel;
        this.cancelFeeText = cancelFeeText;
        this.cancelFeeView = cancelFeeView;
        this.shippingPriceText = shippingPriceText;
        this.tipView2 = tipView2;
        this.tipText2 = tipText2;
        this.tipLabel = tipLabel;
    }

    public abstract void setItem(@Nullable OrderDetailCouponItem item);
}
