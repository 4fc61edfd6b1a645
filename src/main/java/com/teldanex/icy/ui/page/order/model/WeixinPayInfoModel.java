/*
 * Holds the signed WeChat Pay request fields as Gson reads them from the server's reply, each
 * taken from the lower-case key in its annotation; the getters return them as read.
 */
package com.teldanex.icy.ui.page.order.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

/**
 * The signed WeChat Pay order the server prepared, passed unchanged to the WeChat app.
 */
public class WeixinPayInfoModel extends BaseModel {
    @SerializedName("appid")
    public String appId;
    @SerializedName("partnerid")
    public String partnerId;
    @SerializedName("prepayid")
    public String prepayId;
    @SerializedName("noncestr")
    public String nonceStr;
    @SerializedName("timestamp")
    public String timeStamp;
    /**
     * The JSON key is package, which is a Java keyword, so the field takes another name.
     */
    @SerializedName("package")
    public String spackage;
    @SerializedName("sign")
    public String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSpackage() {
        return spackage;
    }

    public String getSign() {
        return sign;
    }
}
