/*
 * Carries the VIP block of the personal-center response: points, amounts, discounts, the current
 * level with the amounts on either side of it, tips, several links and display flags. The amount
 * fields mix float, double and int types, so each must be read with its own type. isShow starts at
 * 1, so the module counts as shown unless the response sends another value.
 */
package com.teldanex.icy.ui.page.tab.me.model.gson_model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class VipModel extends BaseModel {
    @SerializedName("point")
    public double point;
    /**
     * The money values in this class are floats and carry float rounding, while point uses a
     * double instead.
     */
    @SerializedName("currentAmount")
    public float currentAmount;
    @SerializedName("discountAmount")
    public float discountAmount;
    @SerializedName("currentDiscount")
    public float currentDiscount;
    @SerializedName("level")
    public int level;
    /**
     * prevLevelAmount and nextLevelAmount are ints, so a fractional amount in the JSON, such as
     * 1.5, makes Gson throw rather than truncate it.
     */
    @SerializedName("prevLevelAmount")
    public int prevLevelAmount;
    @SerializedName("nextLevelAmount")
    public int nextLevelAmount;
    @SerializedName("tips")
    public String tips;
    @SerializedName("link")
    public String link;
    @SerializedName("customService")
    public boolean customService;
    @SerializedName("orderPrice")
    public float orderPrice;
    @SerializedName("normalVip")
    public int normalVip;

    //是否显示我的VIP信息模块
    @SerializedName("isShow")
    public int isShow = 1;

    public float getOrderPrice() {
        return orderPrice;
    }

    public int getNormalVip() {
        return normalVip;
    }

    public double getPoint() {
        return point;
    }

    public float getCurrentAmount() {
        return currentAmount;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public float getCurrentDiscount() {
        return currentDiscount;
    }

    public int getLevel() {
        return level;
    }

    public int getPrevLevelAmount() {
        return prevLevelAmount;
    }

    public int getNextLevelAmount() {
        return nextLevelAmount;
    }

    public String getTips() {
        return tips;
    }

    public String getLink() {
        return link;
    }

    public boolean getCustomService() {
        return customService;
    }

    /**
     * Returns 1 when the JSON omits isShow or sends null, because the field initializer stays in
     * place and Gson skips nulls for primitive fields.
     */
    public int getIsShow() {
        return isShow;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNextLevelAmount(int nextLevelAmount) {
        this.nextLevelAmount = nextLevelAmount;
    }

    /**
     * Takes an int that widens into the double point field. For example, setPoint(3) stores 3.0,
     * so fractional points can't be set through this method.
     */
    public void setPoint(int point) {
        this.point = point;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @SerializedName("pointDetailLink")
    public String pointDetailLink;
    @SerializedName("vipLink")
    public String vipLink;

    public String getPointDetailLink() {
        return pointDetailLink;
    }

    public String getVipLink() {
        return vipLink;
    }

    public void setPointDetailLink(String pointDetailLink) {
        this.pointDetailLink = pointDetailLink;
    }

    public void setVipLink(String vipLink) {
        this.vipLink = vipLink;
    }
}
