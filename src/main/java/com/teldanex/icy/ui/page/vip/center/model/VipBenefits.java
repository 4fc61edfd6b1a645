/*
 * Holds one benefit entry as read from JSON through the Gson names on each field, with plain
 * getters and setters and no other logic.
 */
package com.teldanex.icy.ui.page.vip.center.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

public final class VipBenefits extends BaseModel {
    @SerializedName("benefitId")
    public int benefitId;
    @SerializedName("image")
    public ImageModel image;
    @SerializedName("link")
    public String link;
    /**
     * status and type are kept as raw ints; nothing here gives their values a meaning.
     */
    @SerializedName("status")
    public int status;
    /**
     * title and subTitle start as empty strings while link and image start as null, so callers of
     * those two getters still have to handle null.
     */
    @SerializedName("title")
    public String title = "";
    @SerializedName("type")
    public int type;
    @SerializedName("subTitle")
    public String subTitle = "";

    public final int getBenefitId() {
        return this.benefitId;
    }

    public final ImageModel getImage() {
        return this.image;
    }

    public final String getLink() {
        return this.link;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setBenefitId(int benefitId) {
        this.benefitId = benefitId;
    }

    public final void setImage(ImageModel imageModel) {
        this.image = imageModel;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
