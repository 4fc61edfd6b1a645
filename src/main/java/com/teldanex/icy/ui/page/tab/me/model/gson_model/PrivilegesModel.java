package com.teldanex.icy.ui.page.tab.me.model.gson_model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

/**
 * One VIP privilege on the upgrade card: its kind (type), name and value text.
 */
public class PrivilegesModel extends BaseModel {
    @SerializedName("type")
    public int type;
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
