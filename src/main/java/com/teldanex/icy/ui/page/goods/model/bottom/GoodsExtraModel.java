/*
 * Extra goods detail data, filled by Gson from the keys named on each field: seller message, size
 * images, text-and-image details, ad banner, designer auth image, a designer display flag and a
 * video. It can also be passed through a Parcel, where writeToParcel writes sellerMessage and
 * isShowDesigner and the Parcel constructor reads them back. CREATOR builds instances through that
 * constructor.
 */
package com.teldanex.icy.ui.page.goods.model.bottom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.media.model.VideoModel;

import app.core.base.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * GoodsInfoExtraModel商品的额外Model
 */
public class GoodsExtraModel extends BaseModel implements Serializable, Parcelable {
    /**
     * 详细说明
     */
    @SerializedName("sellerMessage")
    public String sellerMessage;

    /**
     * 尺码图片
     */
    @SerializedName("sizeImages")
    public List<ImageModel> sizeImages;

    /**
     * 图文详情
     */
    @SerializedName("teletext")
    public List<ImageModel> teletext;

    /**
     * 广告图片
     */
    @SerializedName("adBanner")
    public GoodsBannerModel adBanner;

    /**
     * 商品设计者个人认证信息
     */
    @SerializedName("authImage")
    public ImageModel authImage;

    /**
     * isShowDesigner 是否展示设计师个人信息;
     */
    @SerializedName("isShowDesigner")
    public int isShowDesigner;

    /**
     * 视频播放
     */
    @SerializedName("video")
    public VideoModel video;

    public GoodsBannerModel getAdBanner() {
        return adBanner;
    }

    public ImageModel getAuthImage() {
        return authImage;
    }

    /**
     * Returns the raw int from the isShowDesigner key; this class gives its values no meaning.
     */
    public int getIsShowDesigner() {
        return isShowDesigner;
    }

    public String getSellerMessage() {
        return sellerMessage;
    }

    public List<ImageModel> getSizeImages() {
        return sizeImages;
    }

    public List<ImageModel> getTeletext() {
        return teletext;
    }

    public VideoModel getVideo() {
        return video;
    }

    /**
     * Reads sellerMessage, then isShowDesigner, in the order writeToParcel writes them; the reads
     * and writes must stay in step.
     */
    public GoodsExtraModel(Parcel in) {
        sellerMessage = in.readString();
        isShowDesigner = in.readInt();
    }

    /**
     * Lets Parcel rebuild single instances and arrays through the Parcel constructor.
     */
    public static final Creator<GoodsExtraModel> CREATOR = new Creator<GoodsExtraModel>() {
        @Override
        public GoodsExtraModel createFromParcel(Parcel in) {
            return new GoodsExtraModel(in);
        }

        @Override
        public GoodsExtraModel[] newArray(int size) {
            return new GoodsExtraModel[size];
        }
    };

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sellerMessage);
        dest.writeInt(isShowDesigner);
    }
}
