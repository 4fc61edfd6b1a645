/*
 * Gson model for the category list response: the categories, plus a bottom entry that holds a
 * title and a link.
 */
package com.teldanex.icy.ui.page.tab.icon.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.util.List;

/**
 * 首页--分类列表
 */
public class IconCategoryListModel extends BaseModel {
    @SerializedName("bottomInfo")
    public BottomInfo bottomInfo;
    @SerializedName("list")
    public List<IconCategoryModel> list;

    public BottomInfo getBottomInfo() {
        return bottomInfo;
    }

    public List<IconCategoryModel> getList() {
        return list;
    }

    public static class BottomInfo extends BaseModel {
        @SerializedName("title")
        public String title;
        @SerializedName("link")
        public String link;
    }
}
