/*
 * Wraps a list of outfit suggestions and a link to more, both set through the constructor, and
 * reports item type 15.
 */
package com.teldanex.icy.ui.page.goods.model.bottom;

import app.core.base.model.BaseModel;

import java.util.List;

/**
 * 推荐搭配Model
 */
public class GoodsExtraCollocationListModel extends BaseModel {

    public String getCollocationMoreLink() {
        return collocationMoreLink;
    }

    public List<GoodsExtraCollocationModel> getList() {
        return list;
    }

    public List<GoodsExtraCollocationModel> list;
    public String collocationMoreLink;

    /**
     * Stores the given list reference as is, so later changes to that list show through getList.
     */
    public GoodsExtraCollocationListModel(List<GoodsExtraCollocationModel> list, String collocationMoreLink) {
        this.list = list;
        this.collocationMoreLink = collocationMoreLink;
    }

    @Override
    public int getItemType() {
        return 15;
    }
}
