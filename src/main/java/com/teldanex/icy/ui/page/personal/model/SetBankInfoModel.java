/*
 * Extends SuccessModel with the bank account object read from the JSON key "bankInfo".
 */
package com.teldanex.icy.ui.page.personal.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.SuccessModel;

/**
 * 设置银行账号
 */
public class SetBankInfoModel extends SuccessModel {

    //关于银行的字段

    @SerializedName("bankInfo")
    public BankInfoModel bankInfo;

    /**
     * Null when the JSON has no "bankInfo" object.
     */
    public BankInfoModel getBankInfo() {
        return this.bankInfo;
    }
}
