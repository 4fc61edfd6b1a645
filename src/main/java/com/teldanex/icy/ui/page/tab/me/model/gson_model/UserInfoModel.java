/*
 * Maps the userInfo object of the personal-center response onto public fields, each bound to its
 * JSON key by SerializedName. Every field has a getter. Setters cover the string fields and userId
 * but not birthday or isHasBenefit, which are set only by parsing or direct field access.
 */
package com.teldanex.icy.ui.page.tab.me.model.gson_model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class UserInfoModel extends BaseModel {
    @SerializedName("name")
    public String name;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("signature")
    public String signature;
    @SerializedName("link")
    public String link;
    /**
     * userId is an int, so an id in the JSON above Integer.MAX_VALUE makes Gson throw instead of
     * parsing.
     */
    @SerializedName("userId")
    public int userId;
    @SerializedName("msg")
    public String msg;
    @SerializedName("image")
    public String image;
    /**
     * Read from a JSON number into a long. It stays 0 when the key is absent.
     */
    @SerializedName("birthday")
    public long birthday;

    @SerializedName("avatarLink")
    public String avatarLink;

    /**
     * An int flag, not a boolean, so the JSON must carry a number here. When the key is absent the
     * value is 0.
     */
    @SerializedName("isHasBenefit")
    public int isHasBenefit;

    public String getName() {
        return name;
    }

    public String getAvatarLink() {
        return avatarLink;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    public String getLink() {
        return link;
    }

    public int getUserId() {
        return userId;
    }

    public String getMsg() {
        return msg;
    }

    public String getImage() {
        return image;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getIsHasBenefit() {
        return isHasBenefit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatarLink(String avatarLink) {
        this.avatarLink = avatarLink;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
