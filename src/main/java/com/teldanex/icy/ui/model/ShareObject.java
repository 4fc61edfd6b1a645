/*
 * Share request handed to the sharing code, either filled field by field or built from a
 * ShareInfo. The copy constructor takes the resolved share link and resets the platform. The card
 * bitmap is attached later through setCardBitmap.
 */
package com.teldanex.icy.ui.model;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class ShareObject extends BaseModel{
    /** 平台 */
    @SerializedName("platform")
    public int platform;
    /** 标题 */
    @SerializedName("title")
    public String title;
    /** 内容 */
    @SerializedName("content")
    public String content;
    /** 分享链接 */
    @SerializedName("shareLink")
    public String shareLink;
    /** 图片链接 */
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("path")
    public String path;
    /** 是否显示二维码:1显示*/
    @SerializedName("qrCodeSwitch")
    public int qrCodeSwitch;

    /**
     * Not tied to a JSON key; it stays null until setCardBitmap is called.
     */
    public Bitmap cardBitmap;

    public ShareObject() { }

    /**
     * ShareInfo's username, avatar, card, weibo and qrCodeImage fields are not copied.
     */
    public ShareObject(ShareInfo shareInfo) {
        // A null ShareInfo leaves every field at its default: null strings and 0 ints.
        if (shareInfo == null) return;
        this.title = shareInfo.getTitle();
        this.content = shareInfo.getContent();
        // getShareLink falls back to ShareInfo's link when its shareLink is empty.
        this.shareLink = shareInfo.getShareLink();
        this.imageUrl = shareInfo.getImage();
        this.path = shareInfo.getPath();
        this.qrCodeSwitch = shareInfo.getQrCodeSwitch();
        // 0 is also the int default; pick the real target later with setPlatform.
        this.platform = 0;
    }

    public Bitmap getCardBitmap() {
        return cardBitmap;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPath() {
        return path;
    }

    public int getPlatform() {
        return platform;
    }

    public int getQrCodeSwitch() {
        return qrCodeSwitch;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getTitle() {
        return title;
    }

    public void setCardBitmap(Bitmap cardBitmap) {
        this.cardBitmap = cardBitmap;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setQrCodeSwitch(int qrCodeSwitch) {
        this.qrCodeSwitch = qrCodeSwitch;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
