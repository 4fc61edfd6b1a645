/*
 * Groups related-goods entries with one image string into a single list item; both are set only
 * through the constructor, and getItemType always reports 2.
 */
package com.teldanex.icy.ui.page.goods.model.top;

import app.core.base.model.BaseModel;

import java.util.List;

/**
 * 商品搭配列表
 */
public class GoodsRelatedListModel extends BaseModel{
    public List<GoodsRelatedModel> list;
    public String image;
    public GoodsRelatedListModel(List<GoodsRelatedModel> list, String image){
        this.list = list;
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public List<GoodsRelatedModel> getList() {
        return list;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
