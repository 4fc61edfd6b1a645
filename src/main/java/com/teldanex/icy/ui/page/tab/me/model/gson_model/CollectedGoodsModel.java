/*
 * Holds the collected-goods block of the personal-center response. Gson fills count and link from
 * the matching JSON keys, and the getters and setters read and replace those two values.
 */
package com.teldanex.icy.ui.page.tab.me.model.gson_model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class CollectedGoodsModel extends BaseModel {

    @SerializedName("count")
    public int count;

    @SerializedName("link")
    public String link;

    public int getCount() {
        return count;
    }

    public String getLink() {
        return link;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
