/*
 * A designer profile parsed by Gson, with the same profile fields as DesignerHomeModel, but
 * goodsImages holds plain ImageModel objects rather than product goods. Like DesignerHomeModel, it
 * reports item type 13 and substitutes an empty ImageModel for a missing background.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

import java.util.List;

public class DesignerModel extends BaseModel {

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

    @SerializedName("nationality")
    public String nationality;

    @SerializedName("username")
    public String username;

    @SerializedName("goodsImages")
    public List<ImageModel> goodsImages;

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarLink() {
        return avatarLink;
    }

    /**
     * A null bgImage yields a fresh ImageModel on every call and it is not stored. Callers can
     * read it without a null check, but any changes they make to it are not kept.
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

    public List<ImageModel> getGoodsImages() {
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
