/*
 * Payment result parsed from JSON, carrying membership data, a banner and an integer result code.
 * Only the result code has a setter, so it alone can be replaced after parsing.
 */
package com.teldanex.icy.ui.page.order.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.me.model.gson_model.VipModel;

import app.core.base.model.BaseModel;

/**
 * 支付结果实体类
 */
public class PayResultModel extends BaseModel {
    @SerializedName("vip")
    public VipModel vip;//会员
    @SerializedName("bannerAdv")
    public PayResultBannerModel bannerAdv;
    @SerializedName("payResult")
    public int payResult;

    public PayResultBannerModel getBannerAdv() {
        return bannerAdv;
    }

    public int getPayResult() {
        return payResult;
    }

    public VipModel getVip() {
        return vip;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }
}
