/*
 * One data object attached to a chat message: an integer type code, which the doc comment's
 * example gives as 6, and its ContactSellerChatDataModel content.
 */
package com.teldanex.icy.ui.page.chat.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class ContactSellerChatDataInfoModel extends BaseModel {


    /**
     * type : 6		数据对象类型
     * data : {}  	数据内容
     */

    @SerializedName("type")
    public int type;
    @SerializedName("data")
    public ContactSellerChatDataModel data;

    public ContactSellerChatDataModel getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
