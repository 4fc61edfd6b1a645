/*
 * Top-level result of an order preview or order detail request as Gson parses it. It holds payable
 * and total amounts, the shipping address, the list of OrderGroupModel groups, and the flags for
 * order status, comments, delayed receipt and presale. Groups nest further into goods and
 * discounts, so one JSON object fills the whole tree. Balance settings, underTotalTip,
 * afterVipTotalPrice, icyVipLevelName, codeInfo and the isShow flags also exist on
 * OrderGroupModel, but this class has no methods and never copies them across.
 */
package com.teldanex.icy.ui.page.order.confirm.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.consignee.model.AddressModel;

import app.core.base.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class OrderPreviewModel extends BaseModel {

    /**
     * 订单id
     */
    @SerializedName("orderId")
    public String orderId;
    /**
     * 订单状态
     */
    @SerializedName("status")
    public int status;
    /**
     * 订单状态描述
     */
    @SerializedName("statusDescription")
    public String statusDescription;
    /**
     * 订单所需支付的金额
     */
    @SerializedName("price")
    public double price;
    /**
     * 订单下所有商品的总价格
     */
    @SerializedName("totalPrice")
    public double totalPrice;
    /**
     * 订单下所有商品的优惠券使用后的优化价格
     */
    @SerializedName("couponTotalPrice")
    public double couponTotalPrice;



    /**
     * VIP节省文案
     */

    @SerializedName("userDiscountTip")
    public String userDiscountTip;

    /**
     * 订单相关收货人信息
     */
    @SerializedName("shippingInfo")
    public AddressModel address;
    /**
     * 按商家分组下单商品列表
     */
    @SerializedName("groups")
    public List<OrderGroupModel> groups;
    /**
     * 不传递
     */
    @SerializedName("codeInfo")
    public CodeInfo codeInfo;

    /**
     * 当前的登录的用户Id
     */
    @SerializedName("currentUserId")
    public long currentUserId;

    @SerializedName("icyVipLevelName")
    public String icyVipLevelName;

    @SerializedName("underTotalTip")
    public String underTotalTip;

    @SerializedName("afterVipTotalPrice")
    public double afterVipTotalPrice;

    @SerializedName("balanceSwitch")
    public int balanceSwitch;

    /**
     * A double read as sent; no range is enforced, so zero or negative values pass through
     * unchanged.
     */
    @SerializedName("accountBalanceAmount")
    public double accountBalanceAmount;

    @SerializedName("accountBalanceStatus")
    public int accountBalanceStatus;

    @SerializedName("accountProtocolLink")
    public String accountProtocolLink;

    /**
     * Read from icyPayLink; the separate icyPaymentLink key is held further down, and the two are
     * not tied together here.
     */
    @SerializedName("icyPayLink")
    public String icyPayLink;

    /**
     * 倒计时文案
     */
    @SerializedName("timeLimitDiscountTip")
    public String timeLimitDiscountTip;


    /**
     * 0 :不是ICY代付, 1 ：ICY代付订单
     */
    @SerializedName("isAgent")
    public int isAgent;

    /**
     * 0:ICY普通订单,
     * 1:新的ICY进口订单
     */
    @SerializedName("isNew")
    public int isNew;

    /**
     * A distinct key from icyVipLevelName above; each is stored on its own.
     */
    @SerializedName("icyOrderVipLevelName")
    public String icyOrderVipLevelName;

    /**
     * 海外发货时间(s)  ，0为没有此货值
     */
    @SerializedName("overseasShippingTime")
    public long overseasShippingTime;

    /**
     * 是否可以发表评论
     */
    @SerializedName("canComment")
    public boolean canComment;

    /**
     * 是否已经发表评论
     */
    @SerializedName("isComment")
    public boolean isComment;

    /**
     * 是否可以追加评论
     */
    @SerializedName("isAppendComment")
    public boolean isAppendComment;

    /**
     * 发表评论的url
     */
    @SerializedName("commentLink")
    public String commentLink;

    /**
     * 是否可以延长收货
     */
    @SerializedName("canDelayReceive")
    public boolean canDelayReceive;

    /**
     * 延长收货到期时间
     */
    @SerializedName("delayReceiveTime")
    public double delayReceiveTime;

    @SerializedName("icyPaymentLink")
    public String icyPaymentLink;

    /**
     * Uses the nested OrderGroupModel.PromotionDiscount type and has no initialiser, so it is null
     * when absent, unlike platformDiscountList.
     */
    @SerializedName("promotionDiscounts")
    public List<OrderGroupModel.PromotionDiscount> promotionDiscounts;

    /**
    * 不传，下面的底单处展示文案
    * */
    @SerializedName("allDiscountTip")
    public String allDiscountTip;

    /**
     * Starts empty, so an absent key yields an empty list; nothing in this class sets
     * isPlatformCoupon on these DiscountModel entries.
     */
    @SerializedName("platformDiscountList")
    public List<com.teldanex.icy.ui.page.order.confirm.model.DiscountModel> platformDiscountList = new ArrayList<>();

    /**
     * Defaults true, as do the two flags below, so a payload without these keys leaves them on.
     */
    @SerializedName("isShowCoupon")
    public boolean isShowCoupon = true;

    @SerializedName("isShowRedeemCoupon")
    public boolean isShowRedeemCoupon = true;

    @SerializedName("isShowRedeemGiftCard")
    public boolean isShowRedeemGiftCard = true;

    /**
     * 预售订单标记（0 非预售订单 1 预售订单）
     */
    @SerializedName("isReserveOrder")
    public byte isReserveOrder = 0;

    @SerializedName("preSellDays")
    public boolean preSellDays;

    //是否是预售订单
    @SerializedName("preSellOrder")
    public boolean preSellOrder;

    
    /**
     * Groups a code with its amount and tip text; OrderGroupModel holds the same type in its own
     * codeInfo field.
     */
    public static class CodeInfo extends BaseModel {
        @SerializedName("code")
        public String code;
        @SerializedName("price")
        public double price;
        @SerializedName("tips")
        public String tips;
    }
}
