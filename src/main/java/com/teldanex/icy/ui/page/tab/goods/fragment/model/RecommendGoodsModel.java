/*
 * Describes one recommended group parsed by Gson: title, date title, link target, banner image,
 * goods count, the goods themselves and flags for hiding the title and cover. Each getter returns
 * its parsed field unchanged.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import app.core.base.model.BaseModel;

import java.util.List;

public class RecommendGoodsModel extends BaseModel {

    @SerializedName("title")
    public String title;

    @SerializedName("dateTitle")
    public String dateTitle;

    @SerializedName("link")
    public String link;

    @SerializedName("linkId")
    public long linkId;

    @SerializedName("collectionId")
    public String collectionId;

    @SerializedName("styleType")
    public int styleType;

    @SerializedName("banner")
    public ImageModel banner;

    @SerializedName("goodsCount")
    public int goodsCount;

    /**
     * Holds DesignerProductGoods entries, not GoodsModel; goodsCount is parsed separately and need
     * not equal this list's size.
     */
    @SerializedName("goods")
    public List<DesignerProductGoods> goods;

    @SerializedName("hideTitle")
    public boolean hideTitle;

    @SerializedName("hideCover")
    public boolean hideCover;

    /**
     * hasMargin and module carry no SerializedName, unlike the fields above, and have no getters,
     * so code that needs them uses the public fields directly.
     */
    public boolean hasMargin;

    public FashionModule module;

    public boolean isHideCover() {
        return hideCover;
    }

    public boolean isHideTitle() {
        return hideTitle;
    }

    public ImageModel getBanner() {
        return banner;
    }

    public List<DesignerProductGoods> getGoods() {
        return goods;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getDateTitle() {
        return dateTitle;
    }

    public int getStyleType() {
        return styleType;
    }

    public String getTitle() {
        return title;
    }

    public long getLinkId() {
        return linkId;
    }

    public String getLink() {
        return link;
    }
}
