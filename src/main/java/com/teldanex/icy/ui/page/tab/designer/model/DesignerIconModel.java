/*
 * One designer icon entry with avatar, designer name and link strings filled by Gson. There are no
 * getters, so these are read through public fields.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class DesignerIconModel extends BaseModel {
    @SerializedName("avatar")
    public String avatar;

    @SerializedName("designerName")
    public String designerName;

    @SerializedName("link")
    public String link;
}
