/*
 * Holds hot search words and placeholder text that Gson reads from the JSON keys "hotSearch" and
 * "placeHolder". getList and setList read and write the hotSearch field, and the placeholder
 * accessors wrap placeHolder.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.search.model;

import com.google.gson.annotations.SerializedName;

import app.goods.search.model.SearchHotWord;

import app.core.base.model.BaseModel;

import java.util.List;

public class HotSearchEntity extends BaseModel {

    /**
     * 热搜
     */
    @SerializedName("hotSearch")
    public List<SearchHotWord> hotSearch;

    @SerializedName("placeHolder")
    public String placeHolder;

    public List<SearchHotWord> getList() {
        return hotSearch;
    }

    public void setList(List<SearchHotWord> list) {
        this.hotSearch = list;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }
}
