/*
 * Holds the payment data for an order, parsed from JSON: payment info, title, price, payment and
 * order links, a nested pay-info model, account balance and status. The status constants are
 * single-bit values from 0x1 to 0x80. Both text methods turn autoCancelHour into milliseconds,
 * format that duration and insert it into a string resource. Both read the application's
 * baseContext to do so.
 */
package com.teldanex.icy.ui.page.order.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;

import app.media.DateUtils;
import app.core.base.model.BaseModel;

/**
 * 付款实体类
 */
public class OrderPayModel extends BaseModel {
    //需要付款
    public static final int NEED_PAY = 0x1;
    //已付款待发货
    public static final int NEED_SEND = 0x2;
    //待签收
    public static final int NEED_RECEIVE = 0x4;
    //已收货，待评价
    public static final int HAS_RECEIVED = 0x8;
    //已经完成（售后期之后）
    public static final int HAS_COMPLETE = 0x10;
    //订单已经取消或删除
    public static final int HAS_CANCEL = 0x20;
    //退款
    public static final int HAS_REFUNDMENT = 0x40;
    //已点评
    public static final int HAS_EVALUATED = 0x80;

    @SerializedName("payInfo")
    public String payInfo;
    @SerializedName("orderId")
    public long orderId;
    @SerializedName("title")
    public String title;
    @SerializedName("price")
    public float price;
    @SerializedName("payUrl")
    public String payUrl;
    @SerializedName("orderLink")
    public String orderLink;
    @SerializedName("weixinPayInfo")
    public WeixinPayInfoModel weixinPayInfo;
    /**
     * A fractional hour count: 1.5 becomes ninety minutes once the text methods convert it.
     */
    @SerializedName("autoCancelHour")
    public float autoCancelHour;//小时
    @SerializedName("accountBalance")
    public double accountBalance;
    @SerializedName("status")
    public int status;

    public WeixinPayInfoModel getWeixinPayInfo() {
        return weixinPayInfo;
    }

    public void setWeixinPayInfo(WeixinPayInfoModel weixinPayInfo) {
        this.weixinPayInfo = weixinPayInfo;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getOrderLink() {
        return orderLink;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 取消订单提示语
     */
    public String getCancelPopupContent() {
        // Multiplying hours by 3600 and then by 1000 gives milliseconds. Adding 0.5 before the
        // long cast rounds a non-negative value to the nearest millisecond, so 0.5 hours gives
        // 1,800,000.
        String timeTxt = DateUtils.formatDuration((long) (autoCancelHour * 60.0F * 60.0F * 1000.0F + 0.5F));
        return ICYApplication.baseContext.getString(R.string.cancel_popup_content, timeTxt);
    }

    /**
     * 支付结果提示语
     */
    public String getResultContent() {
        // Uses the same conversion as getCancelPopupContent but places the duration in the
        // result_content string.
        String timeTxt = DateUtils.formatDuration((long) (autoCancelHour * 60.0F * 60.0F * 1000.0F + 0.5F));
        return ICYApplication.baseContext.getString(R.string.result_content, timeTxt);
    }
}
