/*
 * Holds one comment row parsed by Gson: the comment text and images, who wrote it and when, and
 * the goods it refers to, with name, image, link and price. Getters return the fields unchanged,
 * and getItemType gives every instance the same fixed type.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

import java.util.List;

public class DesignerCommentModel extends BaseModel {
    @SerializedName("comment")
    public String comment;

    @SerializedName("commentImages")
    public List<ImageModel> commentImages;

    /**
     * Stored as the plain int the JSON gives; no unit conversion or formatting happens here.
     */
    @SerializedName("commentTime")
    public int commentTime;

    @SerializedName("goodsId")
    public String goodsId;

    @SerializedName("goodsImage")
    public ImageModel goodsImage;

    @SerializedName("goodsLink")
    public String goodsLink;

    @SerializedName("goodsName")
    public String goodsName;

    @SerializedName("price")
    public double price;

    @SerializedName("username")
    public String username;

    public String getComment() {
        return comment;
    }

    public List<ImageModel> getCommentImages() {
        return commentImages;
    }

    public int getCommentTime() {
        return commentTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public ImageModel getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsLink() {
        return goodsLink;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getPrice() {
        return price;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Fixed at 11 whatever the field values are, unlike DesignerDataList, which derives its item
     * type from its data.
     */
    @Override
    public int getItemType() {
        return 11;
    }
}
