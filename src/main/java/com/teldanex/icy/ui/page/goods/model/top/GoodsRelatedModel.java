/*
 * Read-only record of one related-goods pairing (image, name and link) filled by Gson through the
 * SerializedName keys; it has only getters, so values come from deserialization or direct field
 * access.
 */
package com.teldanex.icy.ui.page.goods.model.top;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

/**
 * 商品搭配
 * 数据模型
 */
public class GoodsRelatedModel extends BaseModel {
    /**
     * 搭配图片
     */
    @SerializedName("image")
    public ImageModel image;
    /**
     * 搭配标题
     */
    @SerializedName("name")
    public String name;
    /**
     * 搭配链接
     */
    @SerializedName("link")
    public String link;

    public ImageModel getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }
}
