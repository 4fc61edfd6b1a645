package com.teldanex.icy.ui.page.collection.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.core.base.model.BaseModel;

import java.util.List;

/**
 * One page of the collected goods (icy.getCollectedGoods): the discounted goods block and the goods
 * list; either is absent when empty.
 */
public class CollectedGoodsModel extends BaseModel {
    @SerializedName("discountGoods")
    public List<GoodsModel> discountGoods;

    @SerializedName("list")
    public List<GoodsModel> list;

    public List<GoodsModel> getDiscountGoods() {
        return discountGoods;
    }

    public List<GoodsModel> getList() {
        return list;
    }
}
