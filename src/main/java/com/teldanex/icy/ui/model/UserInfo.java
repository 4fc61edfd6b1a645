/*
 * Gson model of the signed-in user's profile: ids, login and bind types, display name, avatar,
 * phone, cart count and flags. The class and its accessors are final. Only setAvatar rejects null,
 * through a Kotlin runtime check.
 */
package com.teldanex.icy.ui.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import kotlin.jvm.internal.Intrinsics;

public final  class UserInfo extends BaseModel {

    @SerializedName("loginType")
    public int loginType;
    @SerializedName("userId")
    public int userId;
    /**
     * String fields start as "" and vipLevel as -1. Gson uses the implicit no-arg constructor, so
     * these values stay when the keys are absent, and -1 then marks a missing level rather than
     * level 0.
     */
    @SerializedName("username")
    public String username = "";
    @SerializedName("avatar")
    public String avatar ="";
    /**
     * isAnonymous and isTalent are ints, not booleans, and their is-prefixed getters return the
     * raw int.
     */
    @SerializedName("isAnonymous")
    public int isAnonymous;
    @SerializedName("bindType")
    public int bindType;
    /**
     * This count is independent of CartCount.count; setCartCount updates only this field.
     */
    @SerializedName("cartCount")
    public int cartCount;
    @SerializedName("phoneNumber")
    public String phoneNumber = "";
    @SerializedName("vipLevel")
    public int vipLevel = -1;
    @SerializedName("isTalent")
    public int isTalent;

    public final String getAvatar() {
        return avatar;
    }

    public final int getBindType() {
        return bindType;
    }

    public final int getCartCount() {
        return cartCount;
    }

    public final int getLoginType() {
        return loginType;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final int getUserId() {
        return userId;
    }

    public final String getUsername() {
        return username;
    }

    public final int getVipLevel() {
        return vipLevel;
    }

    public final int isAnonymous() {
        return isAnonymous;
    }

    public final int isTalent() {
        return isTalent;
    }

    public final void setAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public final void setAvatar(String avatar) {
        // Intrinsics.checkParameterIsNotNull throws when avatar is null, so this setter never
        // stores null. The other String setters accept null.
        Intrinsics.checkParameterIsNotNull(avatar, "<set-?>");
        this.avatar = avatar;
    }

    public final void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public final void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public final void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setTalent(int isTalent) {
        this.isTalent = isTalent;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
