package com.teldanex.icy.ui.page.collection.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.icon.model.IconModel;

import app.core.base.model.BaseModel;

import java.util.List;

/**
 * One page of the collected outfits (icy.getCollectCollocation); list is absent when there are none.
 */
public class CollocationModel extends BaseModel {
    @SerializedName("list")
    public List<IconModel> list;

    public List<IconModel> getList() {
        return list;
    }
}
