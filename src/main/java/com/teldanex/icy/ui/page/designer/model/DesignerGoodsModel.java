/*
 * Holds one designer goods item from Gson-mapped JSON, with id, image, price, link and username,
 * plus two name keys that getName reconciles.
 */
package com.teldanex.icy.ui.page.designer.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

public class DesignerGoodsModel extends BaseModel {
    @SerializedName("goodsId")
    public String goodsId;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public ImageModel image;
    @SerializedName("price")
    public float price;
    @SerializedName("goodsName")
    public String goodsName;
    @SerializedName("link")
    public String link;
//用户名
    @SerializedName("username")
    public String username;


    public String getGoodsId() {
        return goodsId;
    }

    public ImageModel getImage() {
        return this.image;
    }

    public String getLink() {
        return this.link;
    }

    public String getName() {
        // TextUtils.isEmpty treats null and "" alike, so a name that is "" or missing, with
        // goodsName "Coat", returns "Coat"; if both are empty the result is goodsName as it is,
        // possibly null.
        if (TextUtils.isEmpty(this.name)) {
            return goodsName;
        }
        return this.name;
    }

    public float getPrice() {
        return this.price;
    }
    public String getUsername() {
        return username;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setImage(ImageModel image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * setName writes only name; goodsName has no setter and is read only as the fallback in
     * getName.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
