/*
 * One product or banner item used by designer screens, parsed by Gson with name, ids, image, link,
 * three prices, a price preview, brand and activity label. getName falls back from name to
 * goodsName. The setters let code build or adjust an item and attach a FashionModule to it.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsPricePreviewModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.ActivityLabelModel;

import app.core.base.model.BaseModel;

/**
 * 设计师 银幕、商品模式
 */
public class DesignerProductGoods extends BaseModel {
    @SerializedName("linkId")
    public long linkId;
    @SerializedName("name")
    public String name;
    @SerializedName("goodsName")
    public String goodsName;
    @SerializedName("goodsId")
    public String goodsId;
    @SerializedName("image")
    public ImageModel image;
    @SerializedName("link")
    public String link;
    /**
     * All three prices are float, so values such as 0.1 are not exact; format them for display
     * rather than comparing them for equality.
     */
    @SerializedName("originalPrice")
    public float originalPrice;//原价
    @SerializedName("price")
    public float price;//现价
    @SerializedName("vipPrice")
    public float vipPrice;//会员价
    @SerializedName("pricePreview")
    public GoodsPricePreviewModel pricePreview;
    @SerializedName("bannerId")
    public String bannerId;

    public FashionModule module;

    /**
     * Declared above the brand field it returns; Java allows this, so the order is only layout.
     */
    public String getBrand() {
        return brand;
    }

    @SerializedName("brand")
    public String brand;

    @SerializedName("activityLabel")
    public ActivityLabelModel activityLabel;

    public ActivityLabelModel getActivityLabel() {
        return activityLabel;
    }

    public long getLinkId() {
        return linkId;
    }

    /**
     * Returns name unless TextUtils.isEmpty finds it null or empty, and then returns goodsName,
     * which may itself be null. For example, a null name with goodsName "Coat" gives "Coat", while
     * name "Coat A" gives "Coat A" whatever goodsName holds.
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? goodsName : name;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public ImageModel getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public float getPrice() {
        return price;
    }

    public float getVipPrice() {
        return vipPrice;
    }

    public GoodsPricePreviewModel getPricePreview() {
        return pricePreview;
    }

    public FashionModule getModule() {
        return module;
    }

    public void setModule(FashionModule module) {
        this.module = module;
    }

    public void setLinkId(long linkId) {
        this.linkId = linkId;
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

    public String getBannerId() {
        return bannerId;
    }
}
