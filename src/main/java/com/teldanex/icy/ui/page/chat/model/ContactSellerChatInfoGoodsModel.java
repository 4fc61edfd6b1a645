/*
 * Gson model for one goods line in a chat info block: SKU, goods id and link, name, image string,
 * original and current price, count, width, height, stock, color and size, and the futureGoods,
 * futureDays and shipping tip fields. Besides the getters, only count, selected and showLine have
 * setters, the three values a caller may change after parsing.
 */
package com.teldanex.icy.ui.page.chat.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class ContactSellerChatInfoGoodsModel extends BaseModel {
    /**
     * futureGoods : false
     * futureDays : 0
     * futureGoodsShippingTip : null
     * skuId : 222221111111300003001111
     * name : 商品名111
     * image : 11111110
     * goodsLink : 11111111111111111111
     * goodsId : 111
     * originalPrice : 100.0
     * price : 100.0
     * count : 2
     * width : 100
     * height : 100
     * stock : 1
     * color : 322
     * size : 37
     */

    @SerializedName("futureGoods")
    public boolean futureGoods;
    @SerializedName("futureDays")
    public int futureDays;
    @SerializedName("futureGoodsShippingTip")
    public String futureGoodsShippingTip;
    @SerializedName("skuId")
    public String skuId;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String image;
    @SerializedName("goodsLink")
    public String goodsLink;
    @SerializedName("goodsId")
    public String goodsId;
    @SerializedName("originalPrice")
    public double originalPrice;
    @SerializedName("price")
    public double price;
    @SerializedName("count")
    public int count;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("stock")
    public int stock;
    @SerializedName("color")
    public String color;

    @SerializedName("size")
    public String size;

    /**
     * Has no SerializedName, so Gson still maps it by its field name; without such a key it stays
     * false until setSelected changes it.
     */
    public boolean selected;
    public boolean showLine = true;  //showLine 代表底下是否显示分割线，默认显示

    public String getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFutureGoods() {
        return futureGoods;
    }

    public int getFutureDays() {
        return futureDays;
    }

    public String getFutureGoodsShippingTip() {
        return futureGoodsShippingTip;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getGoodsLink() {
        return goodsLink;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getStock() {
        return stock;
    }

    public String getColor() {
        return color;
    }

    /**
     * Stores the value as given; any bound against stock has to be applied by the caller.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public boolean isShowLine() {
        return showLine;
    }

    /**
     * Overrides the divider flag for this one item only.
     */
    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
