/*
 * Gson model for a FashionModule whose list key holds recommended goods groups, adding a hasMargin
 * flag alongside that list.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import java.util.List;

public class RecommendGoodsListModel extends FashionModule {

    @SerializedName("hasMargin")
    public boolean hasMargin;

    @SerializedName("list")
    public List<RecommendGoodsModel> list;

    public List<RecommendGoodsModel> getList() {
        return list;
    }

    public boolean isHasMargin() {
        return hasMargin;
    }
}
