/*
 * One media entry parsed by Gson, with title, brief, category, goods count, link and image.
 * moduleType is the only field without a @SerializedName and the only one with a setter.
 * getItemType is fixed at 12.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

public class DesignerMediaModel extends BaseModel {
    @SerializedName("brief")
    public String brief;

    @SerializedName("categoryName")
    public String categoryName;

    @SerializedName("goodsCount")
    public int goodsCount;

    @SerializedName("link")
    public String link;

    @SerializedName("mediaImage")
    public ImageModel mediaImage;

    /**
     * Stays 0 until setModuleType is called; nothing in this class derives it from the other
     * fields.
     */
    public int moduleType;

    @SerializedName("title")
    public String title;

    public String getBrief() {
        return brief;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getLink() {
        return link;
    }

    public ImageModel getMediaImage() {
        return mediaImage;
    }

    public int getModuleType() {
        return moduleType;
    }

    public String getTitle() {
        return title;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    @Override
    public int getItemType() {
        return 12;
    }
}
