/*
 * Holds one bank account's bank, branch, card number, cardholder and a service contact, filled by
 * Gson from the JSON keys given in the annotations. It is Serializable so BankAccountActivity can
 * carry it in an Intent extra. The getters return the fields as stored, so a key missing from the
 * JSON gives null.
 */
package com.teldanex.icy.ui.page.personal.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.io.Serializable;

/**
 * 银行账号信息
 */
public class BankInfoModel extends BaseModel implements Serializable {

    @SerializedName("bank")
    public String bank;
    @SerializedName("bankBranch")
    public String bankBranch;
    @SerializedName("cardNumber")
    public String cardNumber;
    @SerializedName("cardholder")
    public String cardholder;
    @SerializedName("serviceWechat")
    public String serviceWechat;

    public String getBank() {
        return this.bank;
    }

    public String getBankBranch() {
        return this.bankBranch;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getCardholder() {
        return this.cardholder;
    }

    public String getServiceWechat() {
        return this.serviceWechat;
    }
}
