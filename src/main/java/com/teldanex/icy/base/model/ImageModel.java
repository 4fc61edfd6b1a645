/*
 * Gson-mapped, Serializable description of one picture with its pixel size, link, colors and ids.
 * The picture address may arrive under either image or path. getImage reads image first and falls
 * back to path, and setImage writes both so they agree.
 */
package com.teldanex.icy.base.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.io.Serializable;

/**
 * 通用的图片Model
 */
public class ImageModel extends BaseModel implements Serializable {

    @SerializedName("height")
    public int height;

    @SerializedName("width")
    public int width;

    @SerializedName("path")
    public String path;

    @SerializedName("image")
    public String image;

    @SerializedName("link")
    public String link;

    @SerializedName("imageColor")
    public String imageColor;

    @SerializedName("color")
    public String color;

    @SerializedName("bannerId")
    public String bannerId;

    @SerializedName("count")
    public int count;

    @SerializedName("linkId")
    public long linkId;

    @Override
    public boolean dataCanUse() {
        // Only image is checked, so a model whose address came only in path is reported unusable
        // even though getImage would return it.
        return !TextUtils.isEmpty(image);
    }


    public String getBannerId() {
        return bannerId;
    }

    public String getColor() {
        return color;
    }

    public int getCount() {
        return count;
    }

    public int getHeight() {
        return height;
    }

    public String getImage() {
        // TextUtils.isEmpty treats null and an empty string alike; when both fields are empty the
        // result is null, so callers must handle null.
        if (!TextUtils.isEmpty(image)) {
            return image;
        }
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        return null;
    }

    public String getImageColor() {
        return imageColor;
    }

    public String getLink() {
        return link;
    }

    public long getLinkId() {
        return linkId;
    }

    public int getWidth() {
        return width;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
        // Writing path too keeps getImage from falling back to an older path after image is set to
        // null or empty.
        this.path = image;
    }

    public void setImageColor(String imageColor) {
        this.imageColor = imageColor;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
