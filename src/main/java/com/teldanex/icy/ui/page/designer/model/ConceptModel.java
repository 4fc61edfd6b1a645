/*
 * Holds one designer concept block as Gson reads it from JSON: each field is filled from the key
 * named in its annotation, and the getters return the values unchanged.
 */
package com.teldanex.icy.ui.page.designer.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

/**
 * The designer's concept block: a picture with its size, a title and a text.
 */
public class ConceptModel extends BaseModel {
    @SerializedName("image")
    public String image;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("title")
    public String title;
    /**
     * Only content has a default, so a reply without this key keeps the empty string, while a
     * missing image or title stays null.
     */
    @SerializedName("content")
    public String content = "";

    public String getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
