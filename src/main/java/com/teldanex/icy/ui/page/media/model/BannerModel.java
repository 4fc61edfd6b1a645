/*
 * Holds one banner as mapped by Gson: its image string, width and height, the link areas and the
 * marks. MediaItemModel holds a list of these, and each link carries its own RectModel area.
 */
package com.teldanex.icy.ui.page.media.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.util.List;

public class BannerModel extends BaseModel {
    /**
     * Gson leaves height and width at 0 when the JSON omits them.
     */
    @SerializedName("height")
    public int height;
    @SerializedName("image")
    public String image;
    /**
     * Both lists stay null when the JSON omits their keys.
     */
    @SerializedName("links")
    public List<LinkModel> links;
    @SerializedName("markList")
    public List<MarkModel> markList;
    @SerializedName("width")
    public int width;

    public int getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public List<LinkModel> getLinks() {
        return links;
    }

    public List<MarkModel> getMarkList() {
        return markList;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLinks(List<LinkModel> links) {
        this.links = links;
    }

    public void setMarkList(List<MarkModel> markList) {
        this.markList = markList;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
