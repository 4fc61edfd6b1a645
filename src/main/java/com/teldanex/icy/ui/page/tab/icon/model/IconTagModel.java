/*
 * Gson model for one filter tag: a display name and the id sent with list requests.
 */
package com.teldanex.icy.ui.page.tab.icon.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class IconTagModel extends BaseModel {
    @SerializedName("name")
    public String name;
    @SerializedName("tagId")
    public long tagId;

    /**
     * Flag the client sets. IconListFragment marks the chosen tag here.
     */
    public boolean selected;
}
