/*
 * One series parsed by Gson: title, subtitle, image, link and link id, plus the list of
 * DesignerGoodsModel goods under it. Each getter returns its field unchanged.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.designer.model.DesignerGoodsModel;

import app.core.base.model.BaseModel;

import java.util.List;

public class SeriesModel extends BaseModel {

    @SerializedName("image")
    public ImageModel image;
    @SerializedName("link")
    public String link;
    @SerializedName("linkId")
    public long linkId;
    @SerializedName("subTitle")
    public String subTitle;
    @SerializedName("title")
    public String title;
    /**
     * Has no initializer, unlike the list in SeriesGoodsListModel, so getGoodsList returns null
     * when the JSON omits goodsList.
     */
    @SerializedName("goodsList")
    public List<DesignerGoodsModel> goodsList;

    public List<DesignerGoodsModel> getGoodsList() {
        return goodsList;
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

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }
}
