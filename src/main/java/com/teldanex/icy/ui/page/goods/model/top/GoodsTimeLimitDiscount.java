/*
 * Holds a time-limited discount: prices, a discount rate, start and end timestamps, and
 * server-sent countdowns in seconds. The two countdown getters share mIntervalTime, a local base
 * time in seconds set on the first call to either one, and subtract the seconds elapsed since then
 * from the server value.
 */
package com.teldanex.icy.ui.page.goods.model.top;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class GoodsTimeLimitDiscount extends BaseModel {
    /**
     * 限时优惠的ID
     */
    @SerializedName("timeLimitId")
    public int timeLimitId;

    /**
     * 限时优惠模板类型
     */
    @SerializedName("type")
    public int type;

    /**
     * 商品价格
     */
    @SerializedName("price")
    public double price;

    /**
     * 优惠价格
     */
    @SerializedName("presentPrice")
    public double presentPrice;
    /**
     * 限时优惠开始时间（时间戳）
     */
    @SerializedName("startTime")
    public long startTime;

    /**
     * 限时优惠结束时间（时间戳）
     */
    @SerializedName("endTime")
    public long endTime;

    /**
     * 距离限时优惠开始的剩余时间 （秒）
     */
    @SerializedName("startTimeLeft")
    public long startTimeLeft;
    /**
     * 首次读取剩余时间时的本地时间（秒），用于推算已流逝的时间
     */
    public long mIntervalTime;
    /**
     * 距离限时优惠结束的剩余时间 （秒）
     */
    @SerializedName("endTimeLeft")
    public long endTimeLeft;

    /**
     * 商品折扣
     */
    @SerializedName("discount")
    public double discount;

    public double getDiscount() {
        return discount;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * @return 返回离活动结束的剩余时间
     */
    public long getEndTimeLeft() {
        // A zero base means no getter has run yet, so the current time becomes the base.
        if(mIntervalTime == 0) {
            mIntervalTime = System.currentTimeMillis() / 1000;
        }
        // Example: endTimeLeft 3600 with the base set at 1000 s gives 3600 then and 3540 at 1060
        // s; the result goes negative once 3600 s have elapsed.
        return endTimeLeft + mIntervalTime - System.currentTimeMillis() / 1000;
    }

    public double getPresentPrice() {
        return presentPrice;
    }

    public double getPrice() {
        return price;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * @return 返回离活动开始的剩余时间
     */
    public long getStartTimeLeft() {
        // Uses the same base as getEndTimeLeft, so whichever getter runs first fixes it for both.
        if(mIntervalTime == 0) {
            mIntervalTime = System.currentTimeMillis() / 1000;
        }
        return startTimeLeft + mIntervalTime - System.currentTimeMillis() / 1000;
    }

    public int getTimeLimitId() {
        return timeLimitId;
    }

    public int getType() {
        return type;
    }
}
