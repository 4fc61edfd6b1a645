/*
 * Banner data for a products page, read by Gson from the annotated JSON keys: a goods count, image
 * list, link, title and subtitle. The getters return the fields unchanged.
 */
package com.teldanex.icy.ui.page.products.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * banner数据模型
 */
public class ProductBannerModel extends BaseModel {

    /**
     * A primitive, so it stays 0 when the key is missing.
     */
    @SerializedName("goodsCount")
    public int goodsCount;//商品数量
    @SerializedName("imageList")
    public List<ImageModel> imageList = new ArrayList<>();
    @SerializedName("link")
    public String link;
    @SerializedName("subTitle")
    public String subTitle;
    @SerializedName("title")
    public String title;

    public int getGoodsCount() {
        return this.goodsCount;
    }

    public List<ImageModel> getImageList() {
        return this.imageList;
    }

    public String getLink() {
        return this.link;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTitle() {
        return this.title;
    }
}
