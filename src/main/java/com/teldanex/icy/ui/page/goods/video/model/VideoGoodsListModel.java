/*
 * Gson model for one page of goods plus its sort options, which also keeps a running list of
 * display items across pages.
 */
package com.teldanex.icy.ui.page.goods.video.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel;

import com.app.core.base.recycler.model.ListItem;
import app.core.base.model.BaseModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class VideoGoodsListModel extends BaseModel {

    @SerializedName("list")
    public List<GoodsInfoModel> list = new ArrayList();

    @SerializedName("sortTypes")
    public List<SortTypeModel> sortTypes = new ArrayList();

    public final List<ListItem> dataList = new ArrayList();

    /**
     * Appends the current page's goods to the shared dataList and returns that same list instance;
     * with refresh true it empties the list first. For example, convert(true) on a 10-item page
     * gives 10 items, then convert(false) on the next 10-item page gives 20.
     */
    public final List<ListItem> convert(boolean refresh) {
        if (refresh) {
            this.dataList.clear();
        }
        this.dataList.addAll(this.list);
        return this.dataList;
    }

    public final List<ListItem> getDataList() {
        return this.dataList;
    }

    public final List<GoodsInfoModel> getList() {
        return this.list;
    }

    public final List<SortTypeModel> getSortTypes() {
        return this.sortTypes;
    }

    public final void setList(List<GoodsInfoModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.list = list;
    }

    public final void setSortTypes(List<SortTypeModel> sortTypes) {
        Intrinsics.checkParameterIsNotNull(sortTypes, "<set-?>");
        this.sortTypes = sortTypes;
    }
}
