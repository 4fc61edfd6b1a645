/*
 * Holds one discount or coupon option that Gson reads from JSON, and builds its display label.
 * getName checks isEmpty first, so a model whose three amounts are all zero gets the not-used
 * label whatever its type; otherwise type 1 gets a two-amount label and any other type a
 * single-amount one.
 */
package com.teldanex.icy.ui.page.order.confirm.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.R;
import com.yourdream.common.utils.StringUtils;

import app.core.base.model.BaseModel;

import java.io.Serializable;

public class DiscountModel extends BaseModel implements Serializable {

    @SerializedName("type")
    public int type;
    @SerializedName("price")
    public float price;
    @SerializedName("reachPrice")
    public float reachPrice;
    @SerializedName("favorablePrice")
    public float favorablePrice;
    @SerializedName("couponId")
    public long couponId;

    @SerializedName("isBest")
    public boolean isBest;

    @SerializedName("isAvailable")
    public boolean isAvailable;
    @SerializedName("isSelected")
    public boolean isSelected;

    public boolean isPlatformCoupon = false;

    /**
     * Type 1 passes reachPrice then favorablePrice into the format string, each with 2 as the
     * decimal argument; any other type, including 0, formats only price and ignores the other two
     * amounts.
     */
    public String getName(Context context) {
        if (isEmpty()) {
            return context.getString(R.string.Not_used_398);
        }
        if (type == 1) {
            return context.getString(R.string.Full_reduction_used_107, StringUtils.formatDecimal(reachPrice, 2), StringUtils.formatDecimal(favorablePrice, 2));
        } else {
            return context.getString(R.string.dollar_reduction_0_yuan_used_107, StringUtils.formatDecimal(price, 2));
        }
    }

    /**
     * Uses exact float comparison, so any nonzero amount makes the model non-empty; type, couponId
     * and the three flags play no part.
     */
    public boolean isEmpty() {
        return price == 0 && reachPrice == 0 && favorablePrice == 0;
    }
}
