/*
 * Holds one group of goods inside an order preview, as Gson parses it: the goods list, the
 * discount options offered, group totals, shipping, seller details and balance-deduction settings.
 * discount starts as an empty list, while goodsList and selectedDiscount start null. Several
 * fields here lack an annotation and share names with OrderPreviewModel fields. The three isShow
 * flags start false here, while the preview model's flags of the same names start true.
 */
package com.teldanex.icy.ui.page.order.confirm.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class OrderGroupModel extends BaseModel {

    /**
     * Starts null, so callers must check it before use, for example before calling getName on it.
     */
    public DiscountModel selectedDiscount;

    /**
     * The empty list lets loops run safely when the key is absent; an explicit JSON null still
     * replaces it with null.
     */
    @SerializedName("discount")
    public List<DiscountModel> discount = new ArrayList<>();
    public String underTotalTip;
    @SerializedName("totalPrice")
    public double totalPrice;
    /**
     * Bound to the JSON key doNotMatch, so a payload field named price does not land in this
     * field.
     */
    @SerializedName("doNotMatch")
    public double price;
    @SerializedName("userDiscountPrice")
    public double userDiscountPrice;
    @SerializedName("username")
    public String username;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("avatarLink")
    public String avatarLink;
    @SerializedName("message")
    public String message;
    @SerializedName("shippingPrice")
    public double shippingPrice;
    @SerializedName("shippingName")
    public String shippingName;
    @SerializedName("shippingPriceTip")
    public String shippingPriceTip;
    /**
     * Unlike discount it has no initialiser, so it is null whenever the key is missing.
     */
    @SerializedName("goodsList")
    public List<OrderGoodsModel> goodsList;
    @SerializedName("userId")
    public long userId;
    @SerializedName("userType")
    public int userType;
    @SerializedName("vipDiscount")
    public String vipDiscount;
    /**
     * 不传递
     */
    public OrderPreviewModel.CodeInfo codeInfo;
    @SerializedName("isOverseasShopping")
    public byte isOverseasShopping;
    @SerializedName("packageDiscount")
    public PackageDiscount packageDiscount;

    /**
     * 设计师名称
     */
    @SerializedName("designerName")
    public String designerName;
    /**
     * 设计师Link
     */
    @SerializedName("designerLink")
    public String designerLink;
    /**
     * 是否认证
     */
    @SerializedName("brandAuth")
    public int brandAuth;
    /**
     * 促销优惠
     */
    @SerializedName("promotionDiscountPrice")
    public double promotionDiscountPrice;

    /**
     * icy优选优惠
     */
    @SerializedName("icyVipDiscountPrice")
    public double icyVipDiscountPrice;

    @SerializedName("balanceDeductionPrice")
    public double balanceDeductionPrice;

    /**
     * This field, the three balance fields below it and icyVipLevelName carry no annotation,
     * unlike the same-named fields on OrderPreviewModel.
     */
    public int balanceSwitch;

    public double accountBalanceAmount;

    public int accountBalanceStatus;

    public String accountProtocolLink;

    public String icyVipLevelName;

    @SerializedName("firstTotalPrice")
    public double firstTotalPrice;

    /**
     * 实名优惠券满减金额
     */
    @SerializedName("platformDiscountPrice")
    public float platformDiscountPrice;

    @SerializedName("originalPrice")
    public double originalPrice;

    /**
     * 品牌优惠券是否显示
     */
    public boolean isShowCoupon = false;

    /**
     * 兑换优惠券是否显示
     */
    public boolean isShowRedeemCoupon = false;

    /**
     * 兑换礼品卡劵是否显示
     */
    public boolean isShowRedeemGiftCard = false;

    /**
     * 砍价优惠金额
     */
    @SerializedName("bargainDiscountPrice")
    public double bargainDiscountPrice = 0;

    @SerializedName("isThirdSupplier")
    public int isThirdSupplier = -1;//0国内供应商，1海外供应商，-1国内海外同一个app

    @SerializedName("afterVipTotalPrice")
    public double afterVipTotalPrice;


    /**
     * Returns exactly what BaseModel returns, so the override leaves the item type unchanged.
     */
    @Override
    public int getItemType() {
        return super.getItemType();
    }

    /**
     * Holds only strings: several wordings of one package-deal description, with no numeric amount
     * to compute from.
     */
    public static class PackageDiscount extends BaseModel {
        @SerializedName("title")
        public String title;
        @SerializedName("detail")
        public String detail;
        @SerializedName("description")
        public String description;
        @SerializedName("descriptionWithPrice")
        public String descriptionWithPrice;
        @SerializedName("icyDescription")
        public String icyDescription;
    }

    /**
     * One named promotion amount; OrderGroupModel's own fields do not use it, but
     * OrderPreviewModel.promotionDiscounts lists it.
     */
    public static class PromotionDiscount extends BaseModel {
        @SerializedName("name")
        public String name;
        @SerializedName("price")
        public float price;
    }

}
