/*
 * Holds one designer media entry mapped by Gson: an image, a numeric id, a title and a link, each
 * exposed through a plain getter and setter.
 */
package com.teldanex.icy.ui.page.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

/**
 * 资讯
 */
public class DesignerMediaModel extends BaseModel {
    @SerializedName("image")
    public ImageModel image;
    /**
     * mediaId is an int and reads as 0 when the key is absent from the JSON.
     */
    @SerializedName("mediaId")
    public int mediaId;
    @SerializedName("title")
    public String title;
    @SerializedName("link")
    public String link;

    public ImageModel getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public int getMediaId() {
        return mediaId;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(ImageModel image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
