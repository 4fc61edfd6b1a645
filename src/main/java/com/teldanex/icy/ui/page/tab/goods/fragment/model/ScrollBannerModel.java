/*
 * Gson model for a FashionModule whose list key holds banner entries, returned as a list of
 * GoodsBannerModel by getList.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.goods.model.bottom.GoodsBannerModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import java.util.List;

public class ScrollBannerModel extends FashionModule {
    @SerializedName("list")
    public List<GoodsBannerModel> list;

    public List<GoodsBannerModel> getList() {
        return list;
    }
}
