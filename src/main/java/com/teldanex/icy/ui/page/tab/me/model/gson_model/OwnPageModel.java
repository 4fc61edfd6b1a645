/*
 * Top-level model of the user's personal-center response, deserialized by Gson from one JSON
 * object. Nested objects go to their own models (user info, talent, VIP, notification, coupon,
 * collected goods, order counts and community), while links, flags and support details sit in
 * plain fields. Three fields start with defaults that survive when the response omits their keys:
 * an empty message list, accountStatus 0 and a fixed protocol link. Getters expose the parsed
 * values, but the bargain link getter ignores the parsed field and returns a fixed app link.
 */
package com.teldanex.icy.ui.page.tab.me.model.gson_model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.me.model.MyCommentVHModel;
import com.teldanex.icy.ui.page.tab.me.model.OrderStatusCountsModel;
import com.teldanex.icy.ui.page.talent.center.model.ShippingMessageModel;

import app.core.base.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户个人中心信息
 */
public class OwnPageModel extends BaseModel {

    @SerializedName("userInfo")
    public UserInfoModel userInfo;

    @SerializedName("supportPhone")
    public String supportPhone;

    @SerializedName("supportTime")
    public String supportTime;

    /**
     * Binding state arrives as an int, not a boolean, so callers compare it against numbers. It is
     * 0 when the key is absent; isBindPhone below follows the same rule.
     */
    @SerializedName("isBindWeChat")
    public int isBindWeChat;

    @SerializedName("isBindPhone")
    public int isBindPhone;

    @SerializedName("talent")
    public OwnTalentModel talent;

    @SerializedName("vip")
    public VipModel vip;

    @SerializedName("addressLink")
    public String addressLink;

    @SerializedName("recommendLink")
    public String recommendLink;

    @SerializedName("brandLink")
    public String brandLink;

    @SerializedName("birthdayCouponLink")
    public String birthdayCouponLink;

    @SerializedName("bargainLink")
    public String bargainLink;

    @SerializedName("community")
    public MyCommentVHModel community;

    @SerializedName("editPersonInfoLink")
    public String editPersonInfoLink;

    /**
     * The JSON key is orderInfo, but the field and its accessors use the name orderStatusCounts.
     * The annotation keeps the wire key, so the field can be renamed without changing parsing.
     */
    @SerializedName("orderInfo")
    public OrderStatusCountsModel orderStatusCounts;

    /**
     * Starts as an empty ArrayList, so getMessageList returns an empty list rather than null when
     * the response has no messageList key. An explicit JSON null still replaces it with null,
     * because Gson sets nulls on non-primitive fields.
     */
    @SerializedName("messageList")
    public List<ShippingMessageModel> messageList = new ArrayList<>();

    @SerializedName("collectedGoods")
    public CollectedGoodsModel collectedGoods;

    @SerializedName("couponInfo")
    public CouponInfoModel couponInfo;

    /**
     * hasLottery is an int flag, while hasDiscount below is a boolean. The JSON must send each as
     * the matching kind of value, or Gson throws while parsing.
     */
    @SerializedName("hasLottery")
    public int hasLottery;

    @SerializedName("notificationInfo")
    public NotificationInfoModel notificationInfo;

    @SerializedName("hasDiscount")
    public boolean hasDiscount;

    /**
     * The default of 0 is kept when the key is missing, and also when the JSON value is null,
     * because Gson skips nulls for primitive fields.
     */
    @SerializedName("accountStatus")
    public int accountStatus = 0;

    /**
     * This fixed default is used when the response has no accountProtocolLink key. An explicit
     * JSON null overwrites it with null.
     */
    @SerializedName("accountProtocolLink")
    public String accountProtocolLink = "https://shop.example/store/balanceAgreement";

    /**
     * balanceSwitch and isPopBank are int flags that are 0 when absent. They have getters but no
     * setters, so their values come only from parsing or from direct field access.
     */
    @SerializedName("balanceSwitch")
    public int balanceSwitch;

    @SerializedName("isPopBank")
    public int isPopBank;

    public int getAccountStatus() {
        return accountStatus;
    }

    public int getBalanceSwitch() {
        return balanceSwitch;
    }

    public int getIsPopBank() {
        return isPopBank;
    }

    public String getAccountProtocolLink() {
        return accountProtocolLink;
    }

    public boolean isHasDiscount() {
        return hasDiscount;
    }

    public NotificationInfoModel getNotificationInfo() {
        return notificationInfo;
    }

    public CollectedGoodsModel getCollectedGoods() {
        return collectedGoods;
    }

    public CouponInfoModel getCouponInfo() {
        return couponInfo;
    }

    public int getHasLottery() {
        return hasLottery;
    }

    public List<ShippingMessageModel> getMessageList() {
        return messageList;
    }

    public MyCommentVHModel getCommunity() {
        return community;
    }

    /**
     * Returns null when the response has no userInfo object, so callers must check it before
     * reading nested fields.
     */
    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    public String getSupportPhone() {
        return supportPhone;
    }

    public String getSupportTime() {
        return supportTime;
    }

    public int getIsBindWeChat() {
        return isBindWeChat;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public OwnTalentModel getTalent() {
        return talent;
    }

    public VipModel getVip() {
        return vip;
    }

    public String getAddressLink() {
        return addressLink;
    }

    public String getRecommendLink() {
        return recommendLink;
    }

    public String getBrandLink() {
        return brandLink;
    }

    public String getBirthdayCouponLink() {
        return birthdayCouponLink;
    }

    // Always the fixed bargain list link, not the server-sent bargainLink
    public String getBargainLink() {
        return "shopapp://bargain_goods_list";
    }

    public String getEditPersonInfoLink() {
        return editPersonInfoLink;
    }

    public OrderStatusCountsModel getOrderStatusCounts() {
        return orderStatusCounts;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public void setSupportTime(String supportTime) {
        this.supportTime = supportTime;
    }

    public void setTalent(OwnTalentModel talent) {
        this.talent = talent;
    }

    public void setVip(VipModel vip) {
        this.vip = vip;
    }

    public void setAddressLink(String addressLink) {
        this.addressLink = addressLink;
    }

    public void setBargainLink(String bargainLink) {
        this.bargainLink = bargainLink;
    }

    public void setBrandLink(String brandLink) {
        this.brandLink = brandLink;
    }

    public void setEditPersonInfoLink(String editPersonInfoLink) {
        this.editPersonInfoLink = editPersonInfoLink;
    }

    public void setCommunity(MyCommentVHModel community) {
        this.community = community;
    }

    public void setUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;
    }

    public void setOrderStatusCounts(OrderStatusCountsModel orderStatusCounts) {
        this.orderStatusCounts = orderStatusCounts;
    }

    public void setCollectedGoods(CollectedGoodsModel collectedGoods) {
        this.collectedGoods = collectedGoods;
    }

    public void setCouponInfo(CouponInfoModel couponInfo) {
        this.couponInfo = couponInfo;
    }
}
