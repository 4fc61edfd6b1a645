/*
 * Top-level chat history response mapped by Gson: the seller profile under businessUser and the
 * messages under list, both returned by their getters as stored.
 */
package com.teldanex.icy.ui.page.chat.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.util.List;

public class ContactSellerChatListModel extends BaseModel {

    public ContactSellerChatListModel() {
    }

    @SerializedName("businessUser")
    public ContactSellerChatBusinessUserModel businessUser;

    public ContactSellerChatBusinessUserModel getBusinessUser() {
        return businessUser;
    }

    @SerializedName("list")
    public List<ContactSellerChatModel> list;

    public List<ContactSellerChatModel> getList() {
        return list;
    }

}
