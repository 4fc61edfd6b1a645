/*
 * Holds one goods entry as parsed by Gson, along with the talents linked to it. Gson fills the
 * annotated fields by name. Because the class has a no-arg constructor, a key missing from the
 * JSON keeps the initializer value shown here. The badge helpers pass the badge data to the static
 * helpers of the general goods model, so this goods entry shows badges the same way. showTopNumber
 * is not read from JSON; the list model sets it when building display rows.
 */
package com.teldanex.icy.ui.page.talent.goods.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.core.base.model.BaseModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人商品数据
 */
public final class TalentGoodsModel extends BaseModel {
    @SerializedName("goodsId")
    public String goodsId = "";

    @SerializedName("name")
    public String name;

    @SerializedName("colors")
    public List<String> colors = new ArrayList();

    @SerializedName("price")
    public float price;

    @SerializedName("image")
    public ImageModel image;

    @SerializedName("link")
    public String link = "";

    @SerializedName("badge")
    public int badge;

    @SerializedName("talentList")
    public List<TalentItemModel> talentList = new ArrayList();

    @SerializedName("iconTag")
    public int iconTag;

    @SerializedName("badges")
    public List<Integer> badges = CollectionsKt.emptyList();

    @SerializedName("talentNum")
    public int talentNum;

    @SerializedName("brand")
    public String brand = "";
    /**
     * A rank index from 0 to 2 marks one of the top three rows in tab type 1, and -1 means no
     * rank; the value comes from TalentGoodsListModel.convert.
     */
    public int showTopNumber = -1;

    public final boolean badgeTipVisible() {
        // Visibility depends only on the badges list, not on the single badge field.
        return GoodsModel.badgeTipVisible(badges);
    }

    public final int getBadge() {
        return badge;
    }

    /**
     * Uses the badge argument, not the badge field, so callers can ask for the name of any badge
     * code. It throws if the helper returns null.
     */
    public final String getBadgeName(Context context, int badge) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        String badgeSubName = GoodsModel.getBadgeSubName(context, badge);
        Intrinsics.checkExpressionValueIsNotNull(badgeSubName, "GoodsModel.getBadgeSubName(context, badge)");
        return badgeSubName;
    }

    /**
     * Like getBadgeName, this works on the badge argument passed in rather than on the stored
     * field.
     */
    public final int getBadgeTipColor(Context context, int badge) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return GoodsModel.getBadgeSutTipColor(context, badge);
    }

    public final List<Integer> getBadges() {
        return badges;
    }

    public final String getBrand() {
        return brand;
    }

    public final List<String> getColors() {
        return colors;
    }

    public final String getGoodsId() {
        return goodsId;
    }

    public final int getIconTag() {
        return iconTag;
    }

    public final ImageModel getImage() {
        return image;
    }

    public final String getLink() {
        return link;
    }

    public final String getName() {
        return name;
    }

    public final float getPrice() {
        return price;
    }

    public final int getShowTopNumber() {
        return showTopNumber;
    }

    public final List<TalentItemModel> getTalentList() {
        return talentList;
    }

    public final int getTalentNum() {
        return talentNum;
    }

    public final void setBadge(int badge) {
        this.badge = badge;
    }

    /**
     * The setters for list fields reject null, while the string and object setters accept it.
     */
    public final void setBadges(List<Integer> badges) {
        Intrinsics.checkParameterIsNotNull(badges, "<set-?>");
        this.badges = badges;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final void setColors(List<String> colors) {
        Intrinsics.checkParameterIsNotNull(colors, "<set-?>");
        this.colors = colors;
    }

    public final void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public final void setIconTag(int iconTag) {
        this.iconTag = iconTag;
    }

    public final void setImage(ImageModel image) {
        this.image = image;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPrice(float price) {
        this.price = price;
    }

    public final void setShowTopNumber(int showTopNumber) {
        this.showTopNumber = showTopNumber;
    }

    public final void setTalentList(List<TalentItemModel> talentList) {
        Intrinsics.checkParameterIsNotNull(talentList, "<set-?>");
        this.talentList = talentList;
    }

    public final void setTalentNum(int talentNum) {
        this.talentNum = talentNum;
    }
}
