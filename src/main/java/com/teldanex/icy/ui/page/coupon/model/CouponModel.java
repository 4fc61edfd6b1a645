/*
 * Holds one coupon as mapped by Gson from JSON keys of the same names, and can sit in a recycler
 * list as a ListItem. The status field is meant to be compared against the four STATUS constants,
 * and the getters return the raw fields without conversion.
 */
package com.teldanex.icy.ui.page.coupon.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;

/**
 * @Description :优惠券单个model
 */
public class CouponModel extends BaseModel implements ListItem {
    /** 未使用 */
    public static final int STATUS_NOT_USED = 0;
    /** 已使用 */
    public static final int STATUS_BE_USED = 1;
    /** 已过期 */
    public static final int STATUS_EXPIRED = 2;
    /** 注销 */
    public static final int STATUS_CANCELLATION = 3;

    @SerializedName("favorablePrice")
    public float favorablePrice;
    @SerializedName("isPaid")
    public boolean isPaid;
    @SerializedName("price")
    public float price;
    @SerializedName("link")
    public String link;
    @SerializedName("willExpired")
    public boolean willExpired;
    /**
     * A key missing from the JSON leaves status at 0, which equals STATUS_NOT_USED, so an absent
     * status reads as not used; values outside 0 to 3 match no constant.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("type")
    public int type;
    @SerializedName("name")
    public String name;
    @SerializedName("reachPrice")
    public float reachPrice;
    /**
     * startTime and endTime are plain ints taken as sent; nothing here converts them or checks
     * their unit or order.
     */
    @SerializedName("endTime")
    public int endTime;
    @SerializedName("startTime")
    public int startTime;
    @SerializedName("count")
    public int count;
    @SerializedName("couponId")
    public long couponId;
    /**
     * isFullCoupon is an int flag rather than a boolean, so callers compare its number themselves.
     */
    @SerializedName("isFullCoupon")
    public int isFullCoupon;
    @SerializedName("orderId")
    public long orderId;

    public float getFavorablePrice() {
        return favorablePrice;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public float getPrice() {
        return price;
    }

    public String getLink() {
        return link;
    }

    public boolean isWillExpired() {
        return willExpired;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public float getReachPrice() {
        return reachPrice;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getCount() {
        return count;
    }

    public long getCouponId() {
        return couponId;
    }

    public int getIsFullCoupon() {
        return isFullCoupon;
    }

    public long getOrderId() {
        return orderId;
    }
}
