/*
 * Maps one comment entry from JSON through Gson and shows it as list item type 5. It holds the
 * author's avatar and name, the comment text, images, properties, and the integers height and
 * weight, all read through getters. moreLink has no @SerializedName, so Gson reads it under its
 * own name, and setMoreLink can also assign it.
 */
package com.teldanex.icy.ui.page.goods.model.top;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.base.model.PropertiesModel;

import app.core.base.model.BaseModel;

import java.util.List;

public class GoodsCommentModel extends BaseModel {

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("avatarLink")
    public String avatarLink;

    @SerializedName("comment")
    public String comment;

    @SerializedName("commentId")
    public int commentId;

    @SerializedName("goodsId")
    public String goodsId;

    @SerializedName("height")
    public int height;

    @SerializedName("images")
    public List<ImageModel> images;

    @SerializedName("properties")
    public List<PropertiesModel> properties;

    @SerializedName("userId")
    public int userId;

    /**
     * The JSON key "username" is stored in userName, with a capital N, so the JSON key and the
     * field name differ.
     */
    @SerializedName("username")
    public String userName;

    @SerializedName("weight")
    public int weight;

    /**
     * This field is the only one with a setter, so it is the only value callers can change after
     * the model is built.
     */
    public String moreLink;

    @Override
    public int getItemType() {
        // Type 5 sets comment rows apart from the other detail-page rows in this package: goods
        // info is 1, owner is 6 and the more-comments row is 17.
        return 5;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarLink() {
        return avatarLink;
    }

    public String getComment() {
        return comment;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getHeight() {
        return height;
    }

    public List<ImageModel> getImages() {
        return images;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public List<PropertiesModel> getProperties() {
        return properties;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getWeight() {
        return weight;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }
}
