/*
 * Binding view model for one order goods entry: bind stores an OrderGoodsModel in mModel and calls
 * notifyChange, and the getters turn that model into strings, colors and View visibility constants
 * using the inherited context. Two byte flags drive most branches. When isReserveGoods equals 1,
 * the reserve strings, colors and shipping tips are used; otherwise the future-goods ones are.
 * Prices prefer the VIP-discounted value and fall back to the base price. The two open methods
 * pass the goods link or the order id to DeepLinkRouter or OrderDetailActivity.
 */
package app.order.item;

import android.view.View;
import com.teldanex.icy.R;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.databinding.ItemDetailBinding3;
import app.media.DeepLinkRouter;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import com.teldanex.icy.ui.page.order.confirm.model.OrderGoodsModel;
import com.teldanex.icy.ui.page.order.detail.OrderDetailActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 订单商品Model
 */
public final class OrderGoodsItem extends BaseViewModel<ItemDetailBinding3, OrderGoodsModel> {

    /**
     * Set only by bind. Every getter and open method reads it null-safely, so a null model before
     * the first bind is handled.
     */
    public OrderGoodsModel mModel;

    public OrderGoodsItem(int type) {
    }

    // Default-argument constructor: bit 0 of mask means "type" was left out
    public OrderGoodsItem(int type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : type);
    }

    /**
     * Goes through the mask constructor with bit 0 set, so type ends up as 0.
     */
    public OrderGoodsItem() {
        this(0, 1, null);
    }

    /**
     * Returns VISIBLE when either isSkuFuture or isReserveGoods equals 1. A null model, or both
     * flags at any other value, gives GONE.
     */
    public final int getFutureVisibility() {
        OrderGoodsModel model = this.mModel;
        if (model == null || model.isSkuFuture != (byte)1) {
            model = this.mModel;
            if (model == null || model.isReserveGoods != (byte)1) {
                return View.GONE;
            }
        }

        return View.VISIBLE;
    }

    /**
     * Picks the reserve string when isReserveGoods is 1 and the future-goods string otherwise.
     * With no context both branches skip getString, so the result is null rather than an
     * exception.
     */
    public final String getActionText() {
        String actionText = null;
        Context context = this.context;
        byte isReserve;
        reserveCheck: {
            if (context != null) {
                OrderGoodsModel model = this.mModel;
                if (model != null && model.isReserveGoods == (byte)1) {
                    isReserve = 1;
                    break reserveCheck;
                }
            }

            isReserve = 0;
        }

        if (isReserve != 0) {
            context = this.context;
            if (context != null) {
                actionText = context.getString(R.string.reserve_activity_goods);
            }
        } else {
            context = this.context;
            if (context != null) {
                actionText = context.getString(R.string.icy_future_goods);
            }
        }

        return actionText;
    }

    /**
     * Reserve goods get color_00a7. Everything else, including a null model, gets color_00a4.
     */
    public final int getActionColor() {
        Context context = this.context;
        byte isReserve;
        reserveCheck: {
            OrderGoodsModel model = this.mModel;
            if (model != null && model.isReserveGoods == (byte)1) {
                isReserve = 1;
                break reserveCheck;
            }

            isReserve = 0;
        }

        return isReserve != 0 ? ContextCompat.getColor(context, R.color.color_00a7) : ContextCompat.getColor(context, R.color.color_00a4);
    }

    /**
     * Returns reserveShippingTips for reserve goods and futureGoodsShippingTip otherwise. The
     * result is null when the model or the chosen field is null.
     */
    public final String getShippingTip() {
        OrderGoodsModel model = this.mModel;
        String tip;
        if (model != null && model.isReserveGoods == (byte)1) {
            model = this.mModel;
            tip = model == null ? null : model.reserveShippingTips;
        } else {
            model = this.mModel;
            tip = model == null ? null : model.futureGoodsShippingTip;
        }

        return tip;
    }

    /**
     * Returns VISIBLE in two cases: the tip from getShippingTip is non-empty and isSkuFuture is 1,
     * or isReserveGoods is 1 and reserveShippingTips is non-empty. For example, isSkuFuture 1,
     * isReserveGoods 0 and futureGoodsShippingTip "x" give VISIBLE; both flags at 0 give GONE
     * whatever the tips hold.
     */
    public final int getShippingTipVisibility() {
        boolean visible;
        visibilityCheck: {
            if (!TextUtils.isEmpty((CharSequence)this.getShippingTip())) {
                OrderGoodsModel model = this.mModel;
                if (model != null && model.isSkuFuture == (byte)1) {
                    visible = true;
                    break visibilityCheck;
                }
            }

            OrderGoodsModel model = this.mModel;
            if (model != null && model.isReserveGoods == (byte)1) {
                CharSequence tips;
                if (model == null) {
                    tips = null;
                } else {
                    tips = model.reserveShippingTips;
                }

                if (!TextUtils.isEmpty(tips)) {
                    visible = true;
                    return visible ? View.VISIBLE : View.GONE;
                }
            }

            visible = false;
        }

        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * Uses the same reserve split as getActionColor: color_001f for reserve goods, color_0131
     * otherwise.
     */
    public final int getTagColor() {
        Context context = this.context;
        byte isReserve;
        reserveCheck: {
            OrderGoodsModel model = this.mModel;
            if (model != null && model.isReserveGoods == (byte)1) {
                isReserve = 1;
                break reserveCheck;
            }

            isReserve = 0;
        }

        return isReserve != 0 ? ContextCompat.getColor(context, R.color.color_001f) : ContextCompat.getColor(context, R.color.color_0131);
    }

    /**
     * Formats cart_goods_color with the model's color. When the model or its color is null, an
     * empty string is substituted, so the label text is still produced.
     */
    public final String getColorText() {
        Context context = this.context;
        OrderGoodsModel model = this.mModel;
        CharSequence color;
        if (model == null) {
            color = null;
        } else {
            color = model.color;
        }

        if (color != null) {
            model = this.mModel;
            String modelColor = model == null ? null : model.color;
            color = modelColor;
            if (modelColor != null) {
                color = modelColor;
                String text = context.getString(R.string.cart_goods_color, color);
                Intrinsics.areEqual((Object)text, "context.getString(R.stri… else model?.color ?: \"\")");
                return text;
            }
        }

        color = "";
        String text = context.getString(R.string.cart_goods_color, color);
        Intrinsics.areEqual((Object)text, "context.getString(R.stri… else model?.color ?: \"\")");
        return text;
    }

    /**
     * Joins the my_order_goods_count label with the count. StringBuilder.append writes a null
     * count, or a count from a null model, as the text "null".
     */
    public final String getCountText() {
        StringBuilder builder = (new StringBuilder()).append(this.context.getString(R.string.my_order_goods_count));
        OrderGoodsModel model = this.mModel;
        Integer count;
        if (model == null) {
            count = null;
        } else {
            count = model.count;
        }

        return builder.append(count).toString();
    }

    /**
     * Never returns null: a missing model or a null image yields an empty string.
     */
    public final String getImageUrl() {
        OrderGoodsModel model = this.mModel;
        String image;
        if (model == null) {
            image = null;
        } else {
            image = model.image;
        }

        if (image == null) {
            image = "";
        }

        return image;
    }

    /**
     * Never returns null: a missing model or a null name yields an empty string.
     */
    public final String getGoodsName() {
        OrderGoodsModel model = this.mModel;
        String name;
        if (model == null) {
            name = null;
        } else {
            name = model.name;
        }

        if (name == null) {
            name = "";
        }

        return name;
    }

    /**
     * Uses afterIcyVipDiscountPrice when it is above zero, otherwise model.price, and 0 when no
     * model is bound. For example, a discounted price of 0 and a price of 59.9 format 59.9 into
     * good_price, while a discounted price of 49.9 formats 49.9.
     */
    public final String getPriceText() {
        float fallbackPrice = 0.0F;
        OrderGoodsModel model = this.mModel;
        float price;
        if (model == null) {
            price = 0.0F;
        } else {
            price = model.afterIcyVipDiscountPrice;
        }

        if (price <= (float)0) {
            model = this.mModel;
            if (model != null) {
                fallbackPrice = model.price;
            }

            price = fallbackPrice;
        }

        Context context = this.context;
        String text = context.getString(R.string.good_price, price);
        Intrinsics.checkExpressionValueIsNotNull((Object)text, "context.getString(R.string.good_price, price)");
        return text;
    }

    /**
     * Appends the size after the goods_size label, or nothing after it when the model or size is
     * null, so the label is always present.
     */
    public final String getSizeText() {
        Context context = this.context;
        StringBuilder builder = new StringBuilder();
        builder = builder.append(context.getString(R.string.goods_size));
        OrderGoodsModel model = this.mModel;
        String size;
        if (model == null) {
            size = null;
        } else {
            size = model.size;
        }

        if (size != null) {
            model = this.mModel;
            String modelSize;
            if (model == null) {
                modelSize = null;
            } else {
                modelSize = model.size;
            }

            size = modelSize;
            if (modelSize != null) {
                return builder.append(size).toString();
            }
        }

        size = "";
        return builder.append(size).toString();
    }

    /**
     * Recomputes the shown price the same way as getPriceText, then returns an empty string unless
     * originalPrice is strictly greater. For example, a shown price of 80 with an original of 100
     * formats 100; an original of 80, or a null model, gives "".
     */
    public final String getOriginalPriceText() {
        float amount = 0.0F;
        OrderGoodsModel model = this.mModel;
        float price;
        if (model == null) {
            price = 0.0F;
        } else {
            price = model.afterIcyVipDiscountPrice;
        }

        if (price <= (float)0) {
            model = this.mModel;
            if (model != null) {
                amount = model.price;
            }

            price = amount;
        }

        model = this.mModel;
        amount = model == null ? 0.0F : model.originalPrice;
        if (amount <= price) {
            return "";
        } else {
            Context context = this.context;
            Object[] args = new Object[]{0.0F};
            OrderGoodsModel currentModel = this.mModel;
            if (currentModel != null) {
                amount = currentModel.originalPrice;
            } else {
                amount = 0.0F;
            }

            args[0] = amount;
            String text = context.getString(R.string.good_price, args);
            Intrinsics.checkExpressionValueIsNotNull((Object)text, "context.getString(R.stri…del?.originalPrice ?: 0f)");
            return text;
        }
    }

    /**
     * Status values 1, 2, 4, 8, 16 and 32 map in order to my_order_refund_status_1 through _6, so
     * 4 gives status_3 and 32 gives status_6. Any other value, null included, gives an empty
     * string.
     */
    public final String getRefundStatusText() {
        OrderGoodsModel model = this.mModel;
        Integer status;
        if (model == null) {
            status = null;
        } else {
            status = model.refundStatus;
        }

        String text = "";
        if (status != null && status.intValue() == 1) {
            Context context = this.context;
            text = context.getString(R.string.my_order_refund_status_1);
            Intrinsics.checkExpressionValueIsNotNull((Object)text, "context.getString(R.stri…my_order_refund_status_1)");
        } else if (status != null && status.intValue() == 2) {
            Context context = this.context;
            text = context.getString(R.string.my_order_refund_status_2);
            Intrinsics.checkExpressionValueIsNotNull((Object)text, "context.getString(R.stri…my_order_refund_status_2)");
        } else if (status != null && status.intValue() == 4) {
            Context context = this.context;
            text = context.getString(R.string.my_order_refund_status_3);
            Intrinsics.checkExpressionValueIsNotNull((Object)text, "context.getString(R.stri…my_order_refund_status_3)");
        } else if (status != null && status.intValue() == 8) {
            Context context = this.context;
            text = context.getString(R.string.my_order_refund_status_4);
            Intrinsics.checkExpressionValueIsNotNull((Object)text, "context.getString(R.stri…my_order_refund_status_4)");
        } else if (status != null && status.intValue() == 16) {
            Context context = this.context;
            text = context.getString(R.string.my_order_refund_status_5);
            Intrinsics.checkExpressionValueIsNotNull((Object)text, "context.getString(R.stri…my_order_refund_status_5)");
        } else if (status != null && status.intValue() == 32) {
            Context context = this.context;
            text = context.getString(R.string.my_order_refund_status_6);
            Intrinsics.checkExpressionValueIsNotNull((Object)text, "context.getString(R.stri…my_order_refund_status_6)");
        }

        return text;
    }

    /**
     * Groups the same status values as getRefundStatusText: 1 and 2 use color_00e4, 4, 8 and 16
     * use color_00cc, and 32 uses color_00b9. Any other or null status returns -1, which as an
     * ARGB int is 0xFFFFFFFF.
     */
    public final int getRefundStatusColor() {
        OrderGoodsModel model = this.mModel;
        Integer status;
        if (model == null) {
            status = null;
        } else {
            status = model.refundStatus;
        }

        int defaultColor = -1;
        int color;
        if (status != null && status.intValue() == 1) {
            Context context = this.context;
            color = ContextCompat.getColor(context, R.color.color_00e4);
        } else if (status != null && status.intValue() == 2) {
            Context context = this.context;
            color = ContextCompat.getColor(context, R.color.color_00e4);
        } else if (status != null && status.intValue() == 4) {
            Context context = this.context;
            color = ContextCompat.getColor(context, R.color.color_00cc);
        } else if (status != null && status.intValue() == 8) {
            Context context = this.context;
            color = ContextCompat.getColor(context, R.color.color_00cc);
        } else if (status != null && status.intValue() == 16) {
            Context context = this.context;
            color = ContextCompat.getColor(context, R.color.color_00cc);
        } else {
            color = defaultColor;
            if (status != null) {
                color = defaultColor;
                if (status.intValue() == 32) {
                    Context context = this.context;
                    color = ContextCompat.getColor(context, R.color.color_00b9);
                }
            }
        }

        return color;
    }

    /**
     * Passes the goods link, or null when no model is bound, to DeepLinkRouter.openUri along with
     * this item's context.
     */
    public final void openGoodsLink() {
        OrderGoodsModel model = this.mModel;
        DeepLinkRouter.openUri(model == null ? null : model.goodsLink, this.context);
    }

    /**
     * checkExpressionValueIsNotNull throws if context is null, before startOrderDetail runs. The
     * order id passed is null when no model is bound.
     */
    public final void openOrderDetail() {
        OrderDetailActivity.Companion companion = OrderDetailActivity.companion;
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        OrderGoodsModel model = this.mModel;
        companion.startOrderDetail(context, model == null ? null : model.orderId);
    }

    /**
     * Kotlin's checkParameterIsNotNull throws on a null model. mModel is assigned before
     * notifyChange, so anything that call triggers reads the new model.
     */
    @Override
    public void bind(OrderGoodsModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.mModel = model;
        this.notifyChange();
    }
}
