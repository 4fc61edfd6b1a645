/*
 * One outfit suggestion on the goods detail page, filled by Gson from the keys named on each field
 * and read back through getters that return the fields unchanged.
 */
package com.teldanex.icy.ui.page.goods.model.bottom;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

import java.util.List;

/**
 * 推荐搭配 每一个Item的Model
 */
public class GoodsExtraCollocationModel extends BaseModel {
    /**
     * 用户昵称
     */
    @SerializedName("username")
    public String userName;

    /**
     * 认证图标
     */
    @SerializedName("identityIcon")
    public ImageModel identityIcon;

    @SerializedName("iconGroupName")
    public String iconGroupName;

    /**
     * 图片
     */
    @SerializedName("images")
    public List<ImageModel> images;

    /**
     * 简介
     */
    @SerializedName("introduce")
    public String introduce;

    /**
     * 详情页面链接
     */
    @SerializedName("link")
    public String link;

    /**
     * 尺码
     */
    @SerializedName("size")
    public String size;

    /**
     * 身高
     */
    @SerializedName("height")
    public int height;

    /**
     * 体重
     */
    @SerializedName("weight")
    public int weight;

    /**
     * 穿搭ID
     */
    @SerializedName("collocationId")
    public int collocationId;

    @SerializedName("goodsDescription")
    public String goodsDescription;

    public int getCollocationId() {
        return collocationId;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    /**
     * height, weight and collocationId are primitives, so Gson leaves them at 0 when their keys
     * are missing, while the object fields stay null.
     */
    public int getHeight() {
        return height;
    }

    public String getIconGroupName() {
        return iconGroupName;
    }

    public ImageModel getIdentityIcon() {
        return identityIcon;
    }

    /**
     * Returns the parsed list itself, not a copy, or null when the images key is absent.
     */
    public List<ImageModel> getImages() {
        return images;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLink() {
        return link;
    }

    public String getSize() {
        return size;
    }

    /**
     * userName is mapped from the lowercase username key.
     */
    public String getUserName() {
        return userName;
    }

    public int getWeight() {
        return weight;
    }
}
