/*
 * Seller profile from the chat list response, mapped by Gson: a numeric user id, an avatar string
 * and a default chat message, each read through a plain getter.
 */
package com.teldanex.icy.ui.page.chat.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class ContactSellerChatBusinessUserModel extends BaseModel {

    @SerializedName("userId")
    public int userId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("defaultChatMessage")
    public String defaultChatMessage;

    public String getAvatar() {
        return avatar;
    }

    public String getDefaultChatMessage() {
        return defaultChatMessage;
    }

    public int getUserId() {
        return userId;
    }
}
