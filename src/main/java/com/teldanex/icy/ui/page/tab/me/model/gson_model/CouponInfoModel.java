/*
 * Carries the coupon block of the personal-center response by mapping the couponCount and
 * couponLink JSON keys onto fields. couponCount is a primitive int, so it stays 0 when the key is
 * missing.
 */
package com.teldanex.icy.ui.page.tab.me.model.gson_model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class CouponInfoModel extends BaseModel {

    @SerializedName("couponCount")
    public int couponCount;

    @SerializedName("couponLink")
    public String couponLink;

    public int getCouponCount() {
        return couponCount;
    }

    public String getCouponLink() {
        return couponLink;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setCouponLink(String couponLink) {
        this.couponLink = couponLink;
    }
}
