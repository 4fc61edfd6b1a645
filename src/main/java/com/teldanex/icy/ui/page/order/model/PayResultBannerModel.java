/*
 * A banner tied to a payment result, parsed from JSON as an image model and a link string.
 */
package com.teldanex.icy.ui.page.order.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

/**
 * 广告位实体类
 */
public class PayResultBannerModel extends BaseModel {
    @SerializedName("image")
    public ImageModel image;
    @SerializedName("link")
    public String link;

    public ImageModel getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
