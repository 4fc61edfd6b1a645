/*
 * Gson model holding the addresses found under the JSON key "addresses", as a map from a string
 * key to AddressModel.
 */
package com.teldanex.icy.ui.page.consignee.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.util.Map;

/**
 * 地址的ListModel
 */
public class AddressListModel extends BaseModel {
    @SerializedName("addresses")
    public Map<String, AddressModel> addresses;

    public Map<String, AddressModel> getAddresses() {
        return addresses;
    }
}
