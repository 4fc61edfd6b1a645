/*
 * A FashionModule holding a list of SeriesModel entries. The list starts empty, so getList gives
 * an empty list rather than null when the JSON lacks it.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import java.util.ArrayList;
import java.util.List;

public class SeriesGoodsListModel extends FashionModule {

    @SerializedName("list")
    public List<SeriesModel> list = new ArrayList<>();

    public List<SeriesModel> getList() {
        return list;
    }
}
