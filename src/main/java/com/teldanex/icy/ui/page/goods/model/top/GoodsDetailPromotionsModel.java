/*
 * Maps one promotion entry from JSON through Gson into five strings: link, name, time text, title
 * and type. Callers can only read them through getters. Unlike the other models in this package,
 * it does not override getItemType.
 */
package com.teldanex.icy.ui.page.goods.model.top;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class GoodsDetailPromotionsModel extends BaseModel {

    @SerializedName("link")
    public String link;
    @SerializedName("name")
    public String name;
    @SerializedName("timeString")
    public String timeString;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getTimeString() {
        return timeString;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
