/*
 * Holds the parsed goods list from JSON and turns it into display rows with dividers. convert
 * rebuilds the shared dataList on every call: each goods row gets an item type and a rank badge
 * index, and a divider is placed after every goods row except the last. When top numbers are off,
 * an extra divider also goes before the first goods.
 */
package com.teldanex.icy.ui.page.talent.goods.model;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.divider.DividerInfo;

import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;
import app.talent.goods.adapter.TalentGoodsAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 达人商品列表数据
 */
public final class TalentGoodsListModel extends BaseModel {
    @SerializedName("list")
    public List<TalentGoodsModel> list = new ArrayList();
    /**
     * This one list instance is reused and returned by every convert call, so anyone holding it
     * sees its contents replaced on the next conversion.
     */
    public final List<ListItem> dataList = new ArrayList();

    public final List<ListItem> convert(boolean showTopNum, int tabType) {
        dataList.clear();
        int i = 0;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object goods = it.next();
            int nextIndex = i + 1;
            // Guards the index counter against integer overflow and throws if it wraps negative.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TalentGoodsModel goodsModel = (TalentGoodsModel) goods;
            // A fresh divider is made for each goods item. In the first-item branch, that same
            // object is added both before and after the goods row.
            DividerInfo dividerInfo = new DividerInfo(0.0f, 20.0f, 0.0f, 24.5f, ContextCompat.getColor(ICYApplication.baseContext, R.color.white), 1.0f, ContextCompat.getColor(ICYApplication.baseContext, R.color.page_bg));
            dividerInfo.itemType = TalentGoodsAdapter.Companion.getHeaderType();
            if (i != 0 || showTopNum) {
                goodsModel.itemType = TalentGoodsAdapter.Companion.getGoodsType();
                // Only the first three goods in tab type 1 with showTopNum set get a rank index
                // from 0 to 2; every other row gets -1. For example, with three goods, tab 1 and
                // showTopNum true, the rows are g0(0), divider, g1(1), divider, g2(2).
                goodsModel.setShowTopNumber((tabType != 1 || i >= 3 || !showTopNum) ? -1 : i);
                dataList.add(goodsModel);
                if (i < list.size() - 1) {
                    dataList.add(dividerInfo);
                }
                i = nextIndex;
            } else {
                // With showTopNum false, three goods become divider, g0, divider, g1, divider, g2,
                // and every rank is -1.
                dataList.add(dividerInfo);
                goodsModel.itemType = TalentGoodsAdapter.Companion.getGoodsType();
                goodsModel.setShowTopNumber((tabType != 1 || i >= 3 || !showTopNum) ? -1 : i);
                dataList.add(goodsModel);
                if (i < list.size() - 1) {
                    dataList.add(dividerInfo);
                }
                i = nextIndex;
            }
        }
        return dataList;
    }

    public final List<ListItem> getDataList() {
        return dataList;
    }

    public final List<TalentGoodsModel> getList() {
        return list;
    }

    public final void setList(List<TalentGoodsModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.list = list;
    }
}
