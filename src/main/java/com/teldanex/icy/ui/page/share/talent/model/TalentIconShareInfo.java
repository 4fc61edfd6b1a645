/*
 * Share payload that adds a goods image and a goods description to ShareInfo. Both fields map to
 * JSON keys of the same name, and the description starts as an empty string rather than null.
 */
package com.teldanex.icy.ui.page.share.talent.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.model.ShareInfo;

public class TalentIconShareInfo extends ShareInfo {

    /**
     * 商品图片
     */
    @SerializedName("goodsImage")
    public ImageModel goodsImage;

    /**
     * 商品描述
     */
    @SerializedName("goodsDescription")
    public String goodsDescription = "";

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public ImageModel getGoodsImage() {
        return goodsImage;
    }
}
