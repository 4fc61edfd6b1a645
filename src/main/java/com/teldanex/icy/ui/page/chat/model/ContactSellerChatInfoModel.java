/*
 * Gson model for a chat info block: a name, link, integer type and category name, plus the goods
 * lines listed under it.
 */
package com.teldanex.icy.ui.page.chat.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ContactSellerChatInfoModel extends BaseModel {

    /**
     * type : 0
     * name : 图片名称
     * categoryName : 图片分类名称
     * link :
     */
    @SerializedName("name")
    public String name;
    @SerializedName("link")
    public String link;
    @SerializedName("type")
    public int type;
    @SerializedName("categoryName")
    public String categoryName;
    /**
     * Starts as an empty list, so an instance built through its constructor returns an empty list
     * rather than null; a JSON null for goodsList still replaces it.
     */
    @SerializedName("goodsList")
    public List<ContactSellerChatInfoGoodsModel> goodsList = new ArrayList<>();

    public String getCategoryName() {
        return categoryName;
    }

    public List<ContactSellerChatInfoGoodsModel> getGoodsList() {
        return goodsList;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }
}
