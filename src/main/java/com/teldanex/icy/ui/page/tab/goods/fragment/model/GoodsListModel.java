package com.teldanex.icy.ui.page.tab.goods.fragment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.core.base.model.BaseModel;

/**
 * A page of goods.
 */
public class GoodsListModel extends BaseModel {

    @SerializedName("list")
    public List<GoodsModel> list;

    public List<GoodsModel> getList() {
        return list;
    }
}
