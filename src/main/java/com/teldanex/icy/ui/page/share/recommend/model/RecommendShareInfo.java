/*
 * Gson model for a recommendation share that pairs general share data with a QR code image; it is
 * Serializable so it can travel in a Bundle.
 */
package com.teldanex.icy.ui.page.share.recommend.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.model.ShareInfo;

import app.core.base.model.BaseModel;

import java.io.Serializable;

/**
 * 描述：推荐给大家分享
 */
public class RecommendShareInfo extends BaseModel implements Serializable {
    @SerializedName("shareInfo")
    public ShareInfo shareInfo;
    @SerializedName("qrCodeImage")
    public ImageModel qrCodeImage;
}
