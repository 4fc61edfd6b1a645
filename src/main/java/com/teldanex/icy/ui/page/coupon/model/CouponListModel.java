/*
 * Wraps a coupon list response mapped by Gson from the "list" key; getList returns it as stored,
 * and it is null when the key is absent.
 */
package com.teldanex.icy.ui.page.coupon.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.util.List;

/**
 * @Description :优惠券列表
 */
public class CouponListModel extends BaseModel {

    @SerializedName("list")
    public List<CouponModel> list;

    public List<CouponModel> getList() {
        return list;
    }
}
