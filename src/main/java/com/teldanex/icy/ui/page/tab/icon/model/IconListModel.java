/*
 * Gson model for one page of the icon list: its collocation items and the tag list for the current
 * category.
 */
package com.teldanex.icy.ui.page.tab.icon.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class IconListModel extends BaseModel {
    @SerializedName("list")
    public List<IconModel> iconModelList;
    @SerializedName("tagList")
    public List<IconTagModel> tagList = new ArrayList<>();

    public List<IconModel> getIconModelList() {
        return iconModelList;
    }

    public List<IconTagModel> getTagList() {
        return tagList;
    }
}
