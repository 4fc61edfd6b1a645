/*
 * Holds one talent's outfit entry inside a goods item, as parsed by Gson: profile data,
 * introduction, sizing and pictures. The collected state is an int field whose getter is named
 * isCollected and whose setter is named setCollected. The images list starts out as an empty
 * mutable list, and its setter rejects null.
 */
package com.teldanex.icy.ui.page.talent.goods.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are kept in TalentGoodsModel.talentList.
 */
public final class TalentItemModel extends BaseModel {
    @SerializedName("collocationId")
    public int collocationId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("avatarLink")
    public String avatarLink = "";
    @SerializedName("images")
    public List<ImageModel> images;
    @SerializedName("introduce")
    public String introduce = "";
    @SerializedName("size")
    public String size = "";
    /**
     * An integer flag rather than a boolean. Only the raw value is stored, and no meaning is
     * assigned to it here.
     */
    @SerializedName("isCollected")
    public int isCollected;
    @SerializedName("link")
    public String link;
    @SerializedName("username")
    public String username;
    /**
     * height and weight are plain ints that default to 0 when absent, so 0 cannot be told apart
     * from a missing value.
     */
    @SerializedName("height")
    public int height;
    @SerializedName("weight")
    public int weight;

    /**
     * Gson calls this no-arg constructor, so a missing "images" key leaves an empty, modifiable
     * list rather than null.
     */
    public TalentItemModel() {
        List<ImageModel> emptyList = new ArrayList();
        this.images = emptyList;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getAvatarLink() {
        return this.avatarLink;
    }

    public final int getCollocationId() {
        return this.collocationId;
    }

    public final int getHeight() {
        return this.height;
    }

    public final List<ImageModel> getImages() {
        return this.images;
    }

    public final String getIntroduce() {
        return this.introduce;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getSize() {
        return this.size;
    }

    public final String getUsername() {
        return this.username;
    }

    public final int getWeight() {
        return this.weight;
    }

    /**
     * Returns the raw int, not a boolean, despite the is-prefix naming.
     */
    public final int isCollected() {
        return this.isCollected;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setAvatarLink(String avatarLink) {
        this.avatarLink = avatarLink;
    }

    /**
     * The setter name drops the "is" prefix, but it writes the same isCollected field.
     */
    public final void setCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public final void setCollocationId(int collocationId) {
        this.collocationId = collocationId;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    /**
     * Rejects null, which keeps the non-null list set up by the constructor when images are
     * assigned through this setter.
     */
    public final void setImages(List<ImageModel> images) {
        Intrinsics.checkParameterIsNotNull(images, "<set-?>");
        this.images = images;
    }

    public final void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setSize(String size) {
        this.size = size;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }
}
