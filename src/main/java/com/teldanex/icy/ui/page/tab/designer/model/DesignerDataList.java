/*
 * Models one designer content block parsed by Gson, with avatar, title texts, images, linked goods
 * and a numeric type. Getters expose the fields unchanged except getItemType, which maps the JSON
 * type code to the item type this object reports. One class can therefore stand for several row
 * kinds, depending on its data.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;
import app.designer.model.ImageLinkItem;

import java.util.List;

public class DesignerDataList extends BaseModel {
    @SerializedName("avatar")
    public String avatar;

    @SerializedName("avatarLink")
    public String avatarLink;

    @SerializedName("goods")
    public List<ImageLinkItem> goods;

    @SerializedName("goodsCount")
    public int goodsCount;

    @SerializedName("identityIcon")
    public ImageModel identityIcon;

    @SerializedName("image")
    public ImageModel image;

    @SerializedName("images")
    public List<ImageModel> images;

    @SerializedName("introduce")
    public String introduce;

    /**
     * Kept as the raw int from the JSON; this class gives it no meaning of its own.
     */
    @SerializedName("isHistory")
    public int isHistory;

    @SerializedName("moreLink")
    public String moreLink;

    @SerializedName("styleId")
    public int styleId;

    @SerializedName("subTitle")
    public String subTitle;

    @SerializedName("title")
    public String title;

    /**
     * The input to getItemType, so changing it changes the item type this object reports.
     */
    @SerializedName("type")
    public int type;

    /**
     * 设计师名字
     */
    @SerializedName("username")
    public String username;

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarLink() {
        return avatarLink;
    }

    public List<ImageLinkItem> getGoods() {
        return goods;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public ImageModel getIdentityIcon() {
        return identityIcon;
    }

    public ImageModel getImage() {
        return image;
    }

    public List<ImageModel> getImages() {
        return images;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsHistory() {
        return isHistory;
    }

    /**
     * Maps type to item type: 0 gives 2, 2 gives 3, and both 1 and 3 give 4. Any other value, such
     * as 5 or -1, falls through to BaseModel's own getItemType. The pairs are not in type order,
     * so check a new case against all of them.
     */
    @Override
    public int getItemType() {
        switch (type) {
            case 0:
                return 2;
            case 2:
                return 3;
            case 1:
            case 3:
                return 4;
            default:
                return super.getItemType();
        }
    }

    public String getMoreLink() {
        return moreLink;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }
}
