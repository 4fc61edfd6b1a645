package com.teldanex.icy.ui.page.share.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

/**
 * 描述：商品分享图
 */
public class GoodsShareInfo extends BaseModel {

    //用户头像
    @SerializedName("avatar")
    public String avatar;

    //用户名称
    @SerializedName("username")
    public String username;

    //商品图
    @SerializedName("image")
    public ImageModel image;

    //商品名称
    @SerializedName("name")
    public String name;

    //副名称
    @SerializedName("subName")
    public String subName;

    //简介
    @SerializedName("introduce")
    public String introduce;

    //分享路径
    @SerializedName("path")
    public String path;

    //分享链接
    @SerializedName("shareLink")
    public String shareLink;

    //二维码
    @SerializedName("qrCodeImage")
    public ImageModel qrCodeImage;

    //二维码开关
    @SerializedName("qrCodeSwitch")
    public int qrCodeSwitch = 1;
}
