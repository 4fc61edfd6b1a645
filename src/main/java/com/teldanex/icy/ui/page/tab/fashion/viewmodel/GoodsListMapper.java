/*
 * Converts a goods list response into list items by passing its list to
 * FashionItemMapper.buildGoodsItems; loadGoodsModule uses the shared INSTANCE as the mapping step
 * of its request.
 */
package com.teldanex.icy.ui.page.tab.fashion.viewmodel;

import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsListModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.core.base.model.BaseModel;
import app.fashion.mapper.FashionItemMapper;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Maps a page of module goods to list items.
 */
public final class GoodsListMapper<T, R> implements Function {
    public static final GoodsListMapper INSTANCE = new GoodsListMapper();

    public final List<BaseModel> apply(GoodsListModel goodsListModel) {
        FashionItemMapper fashionItemMapper = FashionItemMapper.INSTANCE;
        List<GoodsModel> list = goodsListModel.getList();
        return fashionItemMapper.buildGoodsItems(list);
    }

    /**
     * The untyped RxJava entry point casts its argument, so anything but a GoodsListModel throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return apply((GoodsListModel) o);
    }
}
