/*
 * Carries a designer profile as mapped by Gson, combining profile text, banner and avatar images,
 * a follow flag, share data and nested lists of goods, media items, series and share images. The
 * fields are public and mutable; getters return them as stored and setters replace them without
 * checks.
 */
package com.teldanex.icy.ui.page.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.model.ShareInfo;

import app.core.base.model.BaseModel;

import java.util.List;

/**
 * 查看设计师档案
 */
public class DesignerDetailModel extends BaseModel {
    /**
     * Gson leaves any key missing from the JSON at its Java default, so the lists and objects may
     * be null and the numbers 0; callers need to check before iterating.
     */
    @SerializedName("description")
    public String description;
    @SerializedName("shareGoodsList")
    public List<ImageModel> shareGoodsList;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("designerId")
    public long designerId;
    @SerializedName("banner")
    public ImageModel banner;
    /**
     * isFollowed is an int, not a boolean; its values come from the JSON and are not interpreted
     * here.
     */
    @SerializedName("isFollowed")
    public int isFollowed;
    @SerializedName("coBranding")
    public String coBranding;
    @SerializedName("nationality")
    public String nationality;
    /**
     * goodsCount is stored as sent and is not derived from goodsList, so the two can disagree.
     */
    @SerializedName("goodsCount")
    public int goodsCount;
    @SerializedName("goodsList")
    public List<DesignerGoodsModel> goodsList;
    @SerializedName("mediaList")
    public List<DesignerMediaModel> mediaList;
    @SerializedName("shareInfo")
    public ShareInfo shareInfo;
    @SerializedName("concept")
    public ConceptModel concept;
    @SerializedName("username")
    public String username;
    /**
     * Each series carries its own goodsList, separate from the designer-level goodsList above.
     */
    @SerializedName("series")
    public List<DesignerSeriesModel> series;

    public String getAvatar() {
        return avatar;
    }

    public ImageModel getBanner() {
        return banner;
    }

    public String getCoBranding() {
        return coBranding;
    }

    public ConceptModel getConcept() {
        return concept;
    }

    public String getDescription() {
        return description;
    }

    public long getDesignerId() {
        return designerId;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public List<DesignerGoodsModel> getGoodsList() {
        return this.goodsList;
    }

    public int getIsFollowed() {
        return this.isFollowed;
    }

    public List<DesignerMediaModel> getMediaList() {
        return this.mediaList;
    }

    public String getNationality() {
        return this.nationality;
    }

    /**
     * designerId, nationality, series and shareGoodsList have getters but no setters; they change
     * only through JSON mapping or direct field assignment.
     */
    public List<DesignerSeriesModel> getSeries() {
        return this.series;
    }

    public List<ImageModel> getShareGoodsList() {
        return this.shareGoodsList;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBanner(ImageModel banner) {
        this.banner = banner;
    }


    public void setCoBranding(String coBranding) {
        this.coBranding = coBranding;
    }

    public void setConcept(ConceptModel concept) {
        this.concept = concept;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsList(List<DesignerGoodsModel> goodsList) {
        this.goodsList = goodsList;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void setMediaList(List<DesignerMediaModel> mediaList) {
        this.mediaList = mediaList;
    }


    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
