/*
 * Gson model describing whether and when a fashion tab is shown, with the images for its selected
 * and unselected states.
 */
package com.teldanex.icy.ui.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

public class FashionTab extends BaseModel{

    /**
     * Gson builds the object through the implicit no-arg constructor, so these initializers
     * survive parsing and absent keys leave the switch and both times at 0.
     */
    @SerializedName("fashionSwitch")
    public int fashionSwitch = 0;// 是否显示时尚Tab
    @SerializedName("selectImage")
    public ImageModel selectImage;// 选中图片
    @SerializedName("unSelectImage")
    public ImageModel unSelectImage;// 未选中图片
    /**
     * An int can hold a seconds timestamp only up to 2147483647.
     */
    @SerializedName("startTime")
    public int startTime = 0;// 时尚 Tab 显示开始时间 UTC 秒级时间戳,如果小于当前时间显示
    @SerializedName("endTime")
    public int endTime = 0; // 时尚 Tab 显示结束时间 UTC 秒级时间戳,如果大于当前时间隐藏

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setFashionSwitch(int fashionSwitch) {
        this.fashionSwitch = fashionSwitch;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getFashionSwitch() {
        return fashionSwitch;
    }

    public ImageModel getSelectImage() {
        return selectImage;
    }

    public int getStartTime() {
        return startTime;
    }

    public ImageModel getUnSelectImage() {
        return unSelectImage;
    }
}
