/*
 * One payment method parsed from JSON, made of an image string, an integer default flag and an
 * integer type code, each with a getter and a setter.
 */
package com.teldanex.icy.ui.page.order.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class PaymentType extends BaseModel {
    @SerializedName("image")
    public String image;
    @SerializedName("isDefault")
    public int isDefault;
    @SerializedName("paymentType")
    public int paymentType;

    public String getImage() {
        return image;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

}
