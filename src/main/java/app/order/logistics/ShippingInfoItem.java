/*
 * Binding view model for one shipping record: bind stores a ShippingInfoModel and calls
 * notifyChange, and the getters build label-plus-value strings and a status color from it using
 * the inherited context. The shipping id and name are read through the model's nested
 * ShippingGoodsModel, with each level null-checked in turn. copyShippingId puts the shipping id on
 * the system clipboard and then shows the logistics_detail_shipping_id_copy toast.
 */
package app.order.logistics;

import com.teldanex.icy.R;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

import app.databinding.CardItemBinding2;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import com.teldanex.icy.ui.page.talent.center.model.ShippingGoodsModel;
import com.teldanex.icy.ui.page.talent.center.model.ShippingInfoModel;
import com.teldanex.icy.util.UIUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 物流详情
 */
public final class ShippingInfoItem extends BaseViewModel<CardItemBinding2, ShippingInfoModel> {

    /**
     * Replaced by bind. Getters treat a null value as missing data instead of failing.
     */
    public ShippingInfoModel model;

    public ShippingInfoItem() {
    }

    /**
     * Appends the address after the logistics_detail_address label. A null model or a null address
     * is appended as the text "null".
     */
    public final String getAddressText() {
        StringBuilder builder = new StringBuilder();
        Context context = this.context;
        builder = builder.append(context.getString(R.string.logistics_detail_address));
        ShippingInfoModel model = this.model;
        String address;
        if (model == null) {
            address = null;
        } else {
            address = model.getAddress();
        }

        return builder.append(address).toString();
    }

    /**
     * Status 1 maps to color_008a. Any other status, or a null model, maps to color_005c.
     */
    public final int getStatusColor() {
        boolean statusIsOne;
        statusCheck: {
            ShippingInfoModel model = this.model;
            if (model != null && model.getStatus() == 1) {
                statusIsOne = true;
                break statusCheck;
            }

            statusIsOne = false;
        }

        return statusIsOne ? ContextCompat.getColor(this.context, R.color.color_008a) : ContextCompat.getColor(this.context, R.color.color_005c);
    }

    public final ShippingInfoModel getModel() {
        return this.model;
    }

    /**
     * Appends goods.getShippingId() after the logistics id label. If either the model or its goods
     * is null, the text "null" is appended.
     */
    public final String getShippingIdText() {
        ShippingGoodsModel goods = null;
        StringBuilder builder = new StringBuilder();
        Context context = this.context;
        builder = builder.append(context.getString(R.string.goods_detail_logistics_id));
        ShippingInfoModel model = this.model;
        if (model != null) {
            goods = model.getGoods();
        }

        String shippingId;
        if (goods == null) {
            shippingId = null;
        } else {
            shippingId = goods.getShippingId();
        }

        return builder.append(shippingId).toString();
    }

    /**
     * Follows the same null chain as getShippingIdText but reads getShippingName, so a missing
     * model or goods also appends "null".
     */
    public final String getShippingNameText() {
        ShippingGoodsModel goods = null;
        StringBuilder builder = new StringBuilder();
        Context context = this.context;
        builder = builder.append(context.getString(R.string.goods_detail_logistics_name));
        ShippingInfoModel model = this.model;
        if (model != null) {
            goods = model.getGoods();
        }

        String shippingName;
        if (goods == null) {
            shippingName = null;
        } else {
            shippingName = goods.getShippingName();
        }

        return builder.append(shippingName).toString();
    }

    /**
     * Only status 2 selects has_receive; every other status, and a null model, gives has_send.
     * Note that this test uses 2 while getStatusColor tests for 1.
     */
    public final String getStatusText() {
        ShippingInfoModel model = this.model;
        if (model != null && model.getStatus() == 2) {
            Context context = this.context;
            String text = context.getString(R.string.has_receive);
            Intrinsics.checkExpressionValueIsNotNull((Object)text, "context.getString(R.string.has_receive)");
            return text;
        }

        Context context = this.context;
        String text = context.getString(R.string.has_send);
        Intrinsics.checkExpressionValueIsNotNull((Object)text, "context.getString(R.string.has_send)");
        return text;
    }

    /**
     * Looks up the clipboard service by its "clipboard" name. If that lookup returns null, nothing
     * is copied, yet the toast at the end still shows. A null shipping id is passed to
     * newPlainText as it is.
     */
    public final void copyShippingId() {
        ClipboardManager clipboard = (ClipboardManager)this.context.getSystemService("clipboard");
        if (clipboard != null) {
            ShippingInfoModel model = this.model;
            ShippingGoodsModel goods = null;
            if (model != null) {
                goods = model.getGoods();
            }

            String shippingId;
            if (goods == null) {
                shippingId = null;
            } else {
                shippingId = goods.getShippingId();
            }

            ClipData clip = ClipData.newPlainText((CharSequence)null, (CharSequence)shippingId);
            clipboard.setPrimaryClip(clip);
        }

        UIUtils.showToast(this.context.getString(R.string.logistics_detail_shipping_id_copy));
    }

    /**
     * Assigns the model only when it differs by equals, but notifyChange runs on every call,
     * whether the model is equal or not.
     */
    @Override
    public void bind(ShippingInfoModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        if (!Intrinsics.areEqual(this.model, model)) {
            this.model = model;
        }

        this.notifyChange();
    }
}
