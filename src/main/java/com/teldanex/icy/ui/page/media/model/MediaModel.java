/*
 * Top-level Gson mapping for a media page: the goods count, the item list, share data and a title.
 * Each MediaItemModel in the list carries banners and a video, so this class is the root of the
 * banner, link, mark and video models in this package.
 */
package com.teldanex.icy.ui.page.media.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.model.ShareInfo;

import app.core.base.model.BaseModel;

import java.util.List;

public class MediaModel extends BaseModel {


    /**
     * Stays 0 when the JSON omits it.
     */
    @SerializedName("goodsCount")
    public int goodsCount;

    @SerializedName("list")
    public List<MediaItemModel> list;

    @SerializedName("shareInfo")
    public ShareInfo shareInfo;

    @SerializedName("title")
    public String title;

    public int getGoodsCount() {
        return goodsCount;
    }

    public List<MediaItemModel> getList() {
        return list;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setList(List<MediaItemModel> list) {
        this.list = list;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
