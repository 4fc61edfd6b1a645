/*
 * One entry of a media page's list, pairing a list of banners with a video. Gson fills both from
 * the bannerList and video keys, and either may be null when its key is absent.
 */
package com.teldanex.icy.ui.page.media.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.util.List;

public class MediaItemModel extends BaseModel {
    @SerializedName("bannerList")
    public List<BannerModel> bannerList;

    @SerializedName("video")
    public VideoModel video;

    public List<BannerModel> getBannerList() {
        return bannerList;
    }

    public VideoModel getVideo() {
        return video;
    }

    public void setBannerList(List<BannerModel> bannerList) {
        this.bannerList = bannerList;
    }

    public void setVideo(VideoModel video) {
        this.video = video;
    }
}
