/*
 * Gson model for share data from the server, made Serializable so instances can go through Java
 * serialization. getShareLink and setShareLink tie shareLink to link: reading falls back to link,
 * and writing updates both. ShareObject copies a subset of these fields for the actual share.
 */
package com.teldanex.icy.ui.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

import java.io.Serializable;

/**
 * Java serialization of an instance also needs qrCodeImage and cardImage to be null or of a
 * serializable type.
 */
public class ShareInfo extends BaseModel implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("image")
    public String image;
    @SerializedName("link")
    public String link;
    @SerializedName("path")
    public String path;
    @SerializedName("content")
    public String content;
    @SerializedName("username")
    public String username;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("qrCodeSwitch")
    public int qrCodeSwitch;
    /**
     * qrCodeImage and cardImage are nested ImageModel objects, not URL strings like image and
     * avatar.
     */
    @SerializedName("qrCodeImage")
    public ImageModel qrCodeImage;
    @SerializedName("shareLink")
    public String shareLink;
    @SerializedName("cardImage")
    public ImageModel cardImage;
    @SerializedName("cardTitle")
    public String cardTitle;
    @SerializedName("weiboContent")
    public String weiboContent;
    @SerializedName("weiboTitle")
    public String weiboTitle;

    public String getAvatar() {
        return avatar;
    }

    public ImageModel getCardImage() {
        return cardImage;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getPath() {
        return path;
    }

    public ImageModel getQrCodeImage() {
        return qrCodeImage;
    }

    public int getQrCodeSwitch() {
        return qrCodeSwitch;
    }

    /**
     * Falls back to getLink() when shareLink is null or "". For example, shareLink "" with link
     * "L" gives "L", while a non-empty shareLink always wins over link.
     */
    public String getShareLink() {
        if (TextUtils.isEmpty(shareLink)) {
            return getLink();
        }
        return shareLink;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getWeiboContent() {
        return weiboContent;
    }

    public String getWeiboTitle() {
        return weiboTitle;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCardImage(ImageModel cardImage) {
        this.cardImage = cardImage;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * setLink alone leaves shareLink untouched, so a non-empty shareLink still takes priority in
     * getShareLink.
     */
    public void setLink(String link) {
        this.link = link;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQrCodeImage(ImageModel qrCodeImage) {
        this.qrCodeImage = qrCodeImage;
    }

    public void setQrCodeSwitch(int qrCodeSwitch) {
        this.qrCodeSwitch = qrCodeSwitch;
    }

    /**
     * This also overwrites link, so afterwards getLink and getShareLink agree. setShareLink(null)
     * clears both, and getShareLink then returns null.
     */
    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
        this.setLink(shareLink);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWeiboContent(String weiboContent) {
        this.weiboContent = weiboContent;
    }

    public void setWeiboTitle(String weiboTitle) {
        this.weiboTitle = weiboTitle;
    }
}
