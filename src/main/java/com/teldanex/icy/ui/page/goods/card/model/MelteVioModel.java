/*
 * Gson-mapped data holder for one goods card: a product list, a title, a banner image, share info,
 * an aspect-ratio object and an integer type, each read from the JSON key named in its annotation
 * and exposed through a plain getter.
 */
package com.teldanex.icy.ui.page.goods.card.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.page.products.model.ProductModel;

import java.util.ArrayList;
import java.util.List;

import app.core.base.model.BaseModel;

public class MelteVioModel extends BaseModel {

    /**
     * The list starts empty, so an object built through its constructor with no "goodsList" key
     * hands getGoodsList an empty list rather than null.
     */
    @SerializedName("goodsList")
    public List<ProductModel> goodsList = new ArrayList<>();

    public List<ProductModel> getGoodsList() {
        return goodsList;
    }

    @SerializedName("title")
    public String title;
    @SerializedName("banner")
    public ImageModel banner;
    @SerializedName("shareInfo")
    public ShareInfo shareInfo;
    @SerializedName("aspectRatio")
    public AspectRatio aspectRatio;
    @SerializedName("type")
    public int type;

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public ImageModel getBanner() {
        return banner;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Declares no fields, so an "aspectRatio" object in the data yields an instance that carries
     * no values.
     */
    public static class AspectRatio {

    }
}
