/*
 * Content of a data object attached to a chat message, mapped by Gson, holding goods fields such
 * as id, single and listed images, name, link, prices and subcategory, plus an order id and
 * status. Every field is exposed by a getter; status is the one value turned into display text,
 * through getOrderStatus.
 */
package com.teldanex.icy.ui.page.chat.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

import java.util.List;

public class ContactSellerChatDataModel extends BaseModel {
    /**
     * goodsId :
     * image : {     //图片
     * "large": "",
     * "thumbnail": ""
     * }
     * name :        //商品名称
     * orderId :       //    订单Id
     * status :         //订单状态
     */

    @SerializedName("goodsId")
    public String goodsId;
    @SerializedName("image")
    public ImageModel image;
    @SerializedName("name")
    public String name;
    @SerializedName("orderId")
    public String orderId;
    /**
     * Order state as one of the codes 1, 2, 4, 8, 16, 32, 64 or 128 matched by getOrderStatus; a
     * missing value leaves it 0.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("link")
    public String link;
    @SerializedName("price")
    public double price;
    @SerializedName("originalPrice")
    public double originalPrice;
    @SerializedName("subCategory")
    public String subCategory;
    @SerializedName("images")
    public List<ImageModel> images;

    public List<ImageModel> getImages() {
        return images;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public ImageModel getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Maps each exact code to a Chinese label, e.g. 4 gives 已发货 (shipped) and 32 gives 已取消
     * (cancelled); any other value, including 0 or a sum of codes such as 3, gives the empty
     * string.
     */
    public String getOrderStatus() {
        String orderStatus = "";
        switch (status) {
            case 1:
                orderStatus = "未付款";
                break;
            case 2:
                orderStatus = "未发货";
                break;
            case 4:
                orderStatus = "已发货";
                break;
            case 8:
                orderStatus = "已收货";
                break;
            case 16:
                orderStatus = "已完成";
                break;
            case 32:
                orderStatus = "已取消";
                break;
            case 64:
                orderStatus = "已退款";
                break;
            case 128:
                orderStatus = "已评价";
                break;

        }
        return orderStatus;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getLink() {
        return link;
    }
}
