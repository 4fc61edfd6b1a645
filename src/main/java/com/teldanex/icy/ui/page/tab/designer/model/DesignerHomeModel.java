/*
 * Describes one designer's home card parsed by Gson: avatar and its link, background image, style,
 * nationality, co-branding text and a list of product goods. It always reports item type 13, and
 * getBgImage never returns null.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import app.core.base.model.BaseModel;

import java.util.List;

public class DesignerHomeModel extends BaseModel {
    @SerializedName("avatar")
    public String avatar;

    @SerializedName("avatarLink")
    public String avatarLink;

    @SerializedName("bgImage")
    public ImageModel bgImage;

    @SerializedName("coBranding")
    public String coBranding;

    @SerializedName("designStyle")
    public String designStyle;

    @SerializedName("goodsImages")
    public List<DesignerProductGoods> goodsImages;

    @SerializedName("nationality")
    public String nationality;

    @SerializedName("username")
    public String username;

    public FashionModule fashionModule;

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarLink() {
        return avatarLink;
    }

    /**
     * Returns a new empty ImageModel when bgImage is null. That substitute is not stored, so each
     * call makes a fresh one and any edits to it are lost.
     */
    public ImageModel getBgImage() {
        return bgImage == null ? new ImageModel() : bgImage;
    }

    public String getCoBranding() {
        return coBranding;
    }

    public String getDesignStyle() {
        return designStyle;
    }

    public List<DesignerProductGoods> getGoodsImages() {
        return goodsImages;
    }

    public String getNationality() {
        return nationality;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public int getItemType() {
        return 13;
    }
}
