package com.teldanex.icy.ui.page.goods.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.core.base.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods recommended under a goods detail (goods.getRecommendList). The list is never null.
 */
public class GoodsDetailRecommendResponse extends BaseModel {

    @SerializedName("list")
    public List<GoodsModel> list = new ArrayList<>();

    public List<GoodsModel> getList() {
        return list;
    }
}
