/*
 * Holds one media response: the category tabs, the media items and the share data, each read by
 * Gson from the JSON key named in its annotation.
 */
package com.teldanex.icy.ui.page.comment.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerMediaModel;

import app.core.base.model.BaseModel;

import java.util.List;

/**
 * 共用的媒体列表
 */
public class CommonMediaListModel extends BaseModel {
    @SerializedName("categories")
    public List<CategoryItemModel> categories;
    @SerializedName("list")
    public List<DesignerMediaModel> list;
    /**
     * Null when the response carries no shareInfo object.
     */
    @SerializedName("shareInfo")
    public ShareInfo shareInfo;

    public List<CategoryItemModel> getCategories() {
        return categories;
    }

    public List<DesignerMediaModel> getList() {
        return list;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
