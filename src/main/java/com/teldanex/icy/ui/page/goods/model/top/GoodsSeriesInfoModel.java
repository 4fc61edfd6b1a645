/*
 * Describes a goods series (its goods list, description, image, link, designer name and name)
 * filled by Gson through the SerializedName keys and exposed read-only through getters.
 */
package com.teldanex.icy.ui.page.goods.model.top;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.core.base.model.BaseModel;

import java.util.List;

public class GoodsSeriesInfoModel extends BaseModel {

    @SerializedName("goodsList")
    public List<GoodsModel> goodsList;

    @SerializedName("description")
    public String description;

    @SerializedName("image")
    public ImageModel image;

    @SerializedName("link")
    public String link;

    @SerializedName("designerName")
    public String designerName;

    @SerializedName("name")
    public String name;

    /**
     * Fields stay null until Gson or a caller fills them.
     */
    public GoodsSeriesInfoModel() {

    }

    public String getDescription() {
        return description;
    }

    public String getDesignerName() {
        return designerName;
    }

    public List<GoodsModel> getGoodsList() {
        return goodsList;
    }

    public ImageModel getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the fixed value 7 for every instance; GoodsRelatedListModel returns 2 from the same
     * override.
     */
    @Override
    public int getItemType() {
        return 7;
    }
}
