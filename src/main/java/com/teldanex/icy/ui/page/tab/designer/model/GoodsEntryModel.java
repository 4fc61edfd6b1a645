/*
 * A FashionModule for a block of goods entries: an enTitle string, a list of DesignerProductGoods
 * and a type string, each with a getter and a setter.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import java.util.List;

/**
 * 专场商品入口
 */
public class GoodsEntryModel extends FashionModule {
    @SerializedName("enTitle")
    public String enTitle;

    @SerializedName("list")
    public List<DesignerProductGoods> list;

    /**
     * Defaults to an empty string instead of null, so getType is non-null unless the JSON or
     * setType supplies null.
     */
    @SerializedName("type")
    public String type = "";

    public String getEnTitle() {
        return enTitle;
    }

    public void setEnTitle(String enTitle) {
        this.enTitle = enTitle;
    }

    public List<DesignerProductGoods> getList() {
        return list;
    }

    public void setList(List<DesignerProductGoods> list) {
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
