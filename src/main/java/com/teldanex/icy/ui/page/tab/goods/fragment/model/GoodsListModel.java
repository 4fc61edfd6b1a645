package com.teldanex.icy.ui.page.tab.goods.fragment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.core.base.model.BaseModel;

/**
 * One page of goods, as the goods list requests return it.
 */
public class GoodsListModel extends BaseModel {
    @SerializedName("list")
    public List<GoodsModel> list;

    public List<GoodsModel> getList() {
        return list;
    }
}
