/*
 * Lists the payment methods offered for an order, parsed from JSON together with three discount
 * tip texts, the order id, the total price and a result flag. Every field has a getter and a
 * setter, and the flag's getter is isResult. The order id here is a String, while OrderPayModel
 * holds it as a long, so one cannot be assigned to the other directly.
 */
package com.teldanex.icy.ui.page.order.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.util.List;

public class PaymentTypesModel extends BaseModel {
    /**
     * Stays null when the JSON has no paymentTypes key, since Gson leaves unmatched fields at
     * their defaults.
     */
    @SerializedName("paymentTypes")
    public List<PaymentType> paymentTypes;
    @SerializedName("timeLimitDiscountTip")
    public String timeLimitDiscountTip;
    @SerializedName("userDiscountTip")
    public String userDiscountTip;
    @SerializedName("allDiscountTip")
    public String allDiscountTip;
    @SerializedName("orderId")
    public String orderId;
    //    支付总金额
    @SerializedName("price")
    public double price;
    /**
     * Stays false when the key is missing from the JSON.
     */
    @SerializedName("result")
    public boolean result;

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public void setPaymentTypes(List<PaymentType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public String getTimeLimitDiscountTip() {
        return timeLimitDiscountTip;
    }

    public void setTimeLimitDiscountTip(String timeLimitDiscountTip) {
        this.timeLimitDiscountTip = timeLimitDiscountTip;
    }

    public String getUserDiscountTip() {
        return userDiscountTip;
    }

    public boolean isResult() {
        return result;
    }

    public void setUserDiscountTip(String userDiscountTip) {
        this.userDiscountTip = userDiscountTip;
    }

    public String getAllDiscountTip() {
        return allDiscountTip;
    }

    public void setAllDiscountTip(String allDiscountTip) {
        this.allDiscountTip = allDiscountTip;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

}
