/*
 * Ad banner on the goods detail page, filled by Gson from the title, link, linkId, bannerId and
 * image keys and also passable through a Parcel. writeToParcel and the Parcel constructor move the
 * five fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.teldanex.icy.ui.page.goods.model.bottom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import app.core.base.model.BaseModel;

import java.io.Serializable;

/**
 * 商品详情页广告Banner图
 */
public class GoodsBannerModel extends BaseModel implements Serializable, Parcelable {
    /**
     * 标题
     */
    @SerializedName("title")
    public String title;

    /**
     * 链接
     */
    @SerializedName("link")
    public String link;

    @SerializedName("linkId")
    public long linkId;

    @SerializedName("bannerId")
    public String bannerId;

    /**
     * 图片
     */
    @SerializedName("image")
    public ImageModel image;

    /**
     * Reads title, link, linkId, bannerId, then image, the order writeToParcel writes them;
     * changing one side without the other misreads every later field.
     */
    public GoodsBannerModel(Parcel in) {
        title = in.readString();
        link = in.readString();
        linkId = in.readLong();
        bannerId = in.readString();
        // image travels as a Serializable, so the ImageModel must be Serializable and is cast back
        // on read.
        image = (ImageModel) in.readSerializable();
    }

    public static final Creator<GoodsBannerModel> CREATOR = new Creator<GoodsBannerModel>() {
        @Override
        public GoodsBannerModel createFromParcel(Parcel in) {
            return new GoodsBannerModel(in);
        }

        @Override
        public GoodsBannerModel[] newArray(int size) {
            return new GoodsBannerModel[size];
        }
    };

    public String getBannerId() {
        return bannerId;
    }

    public ImageModel getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public long getLinkId() {
        return linkId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reports item type 9.
     */
    @Override
    public int getItemType() {
        return 9;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(link);
        dest.writeLong(linkId);
        dest.writeString(bannerId);
        dest.writeSerializable(image);
    }
}
