/*
 * Holds one designer series mapped by Gson: id, name, description, link and its own goods list,
 * exposed read-only through getters.
 */
package com.teldanex.icy.ui.page.designer.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.util.List;

public class DesignerSeriesModel extends BaseModel {

    /**
     * seriesId is a boxed Long, so it is null rather than 0 when the key is missing.
     */
    @SerializedName("seriesId")
    public Long seriesId;

    @SerializedName("seriesName")
    public String seriesName;   //系列标题

    @SerializedName("description")
    public String description;

    @SerializedName("link")
    public String link;   //系列链接

    @SerializedName("goodsList")
    public List<DesignerGoodsModel> goodsList;//系列商品

    /**
     * unbind has no annotation or getter and starts false; Gson can still fill it by its field
     * name.
     */
    public boolean unbind = false;

    public String getDescription() {
        return description;
    }

    public List<DesignerGoodsModel> getGoodsList() {
        return goodsList;
    }

    public String getLink() {
        return link;
    }

    public Long getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }
}
