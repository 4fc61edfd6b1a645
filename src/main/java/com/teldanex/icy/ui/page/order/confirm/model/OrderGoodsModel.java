/*
 * Describes one purchased item as Gson fills it from JSON: SKU and display attributes, several
 * price figures, its source, presale and future-shipping flags, stock and refund state. The class
 * has no methods, so callers read and write the public fields directly. Several yes/no values
 * arrive as byte or int codes rather than boolean, so checks must compare numbers, for example
 * isReserveGoods against 1. The two logistics strings start empty rather than null.
 */
package com.teldanex.icy.ui.page.order.confirm.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.order.list.model.OrderGroupInfoModel;

import app.core.base.model.BaseModel;

public class OrderGoodsModel extends BaseModel {


    public String orderId;

    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String image;
    @SerializedName("size")
    public String size;
    @SerializedName("color")
    public String color;
    @SerializedName("skuId")
    public long skuId;
    @SerializedName("traceId")
    public String traceId;
    /**
     * Item amounts are floats, unlike the double totals in OrderGroupModel and OrderPreviewModel;
     * none of these prices is derived from another here, each is stored as read.
     */
    @SerializedName("price")
    public float price;
    @SerializedName("lastPrice")
    public float lastPrice;

    @SerializedName("goodsId")
    public String goodsId;

    @SerializedName("thirdPartyGoodsId")
    public String thirdPartyGoodsId;
    @SerializedName("count")
    public int count;
    @SerializedName("suitDiscount")
    public float suitDiscount;
    @SerializedName("suitId")
    public int suitId;

    /**
     * The empty-string default survives only when the key is absent from the JSON; an explicit
     * null in the payload replaces it with null.
     */
    @SerializedName("logisticsName")
    public String logisticsName = "";

    @SerializedName("logisticsId")
    public String logisticsId = "";

    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("promotionDiscountPrice")
    public float promotionDiscountPrice;
    @SerializedName("finalPrice")
    public float finalPrice;

    /**
     * 0-自营，1-第三方商品
     */
    @SerializedName("sourceType")
    public int sourceType;
    /**
     * 第三方商品子type:JD、taobao、default
     */
    @SerializedName("sourceSubType")
    public String sourceSubType;

    @SerializedName("goodsLink")
    public String goodsLink;
    /**
     * 是否隐藏商品点击，不能跳转到相关详情
     */
    @SerializedName("hideLink")
    public boolean hideLink;

    /**
     * 时间是否在未来或者预售
     */
    @SerializedName("futureGoods")
    public boolean futureGoods;

    /**
     * 预计多少天后发货
     */
    @SerializedName("futureDays")
    public int futureDays;

    /**
     * 是否下架
     */
    @SerializedName("isSoldOut")
    public boolean isSoldOut;

    @SerializedName("isNew")
    public int isNew;

    @SerializedName("afterIcyVipDiscountPrice")
    public float afterIcyVipDiscountPrice;


    /**
     * 商品来源用户id
     */
    @SerializedName("userId")
    public int userId;
    @SerializedName("userTag")
    public String userTag;

    @SerializedName("originalPrice")
    public float originalPrice;

    /**
     * Read independently of isMediaUser below; nothing in this class chooses between mediaPrice
     * and price.
     */
    @SerializedName("mediaPrice")
    public float mediaPrice;

    @SerializedName("isMediaUser")
    public byte isMediaUser;

    /**
     * byte：预售商品标记（1:预售)
     */
    @SerializedName("isReserveGoods")
    public byte isReserveGoods;

    @SerializedName("reserveShippingTips")
    public String reserveShippingTips;

    /**
     * 是否参与预售活动 0：否；1：是
     */
    @SerializedName("joinReserveActivity")
    public byte joinReserveActivity;

    /**
     * 商品来源网站 byte（1:中国 2:海外)
     */
    @SerializedName("isOverseasShopping")
    public byte isOverseasShopping;

    @SerializedName("stock")
    public int stock;

    /**
     * 是否是期货商品
     */
    @SerializedName("isSkuFuture")
    public byte isSkuFuture;

    /**
     * A separate string from futureGoodsShippingTip further down; each comes from its own key and
     * neither is built from the future flags.
     */
    @SerializedName("skuFutureTip")
    public String skuFutureTip;

    /**
     * 关联的订单信息
     */
    public OrderGroupInfoModel orderGroupInfo;

    /**
     * 订单对应的退货订单ID
     */
    @SerializedName("refundId")
    public String refundId;
    /**
     * 退货订单的状态编码
     */
    @SerializedName("refundStatus")
    public int refundStatus;
    /**
     * 退货订单超链接
     */
    @SerializedName("refundDetailLink")
    public String refundDetailLink;

    @SerializedName("userDiscountPrice")
    public float userDiscountPrice;

    /**
     * 期货商品发货提示
     */
    @SerializedName("futureGoodsShippingTip")
    public String futureGoodsShippingTip;

    /**
     * Held apart from refundStatus; both are ints read from their own keys, and no mapping between
     * the two exists here.
     */
    @SerializedName("refundOrderStatus")
    public int refundOrderStatus;

}
