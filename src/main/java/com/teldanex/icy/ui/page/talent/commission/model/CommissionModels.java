/*
 * Wraps a commission detail model into a flat list of list items. The model receives the current
 * day index first, may then head the list as its own item with item type 1, and is followed by
 * every entry from its own list. A model with an empty list gives back either an empty list or a
 * one-item list, depending on the flag.
 */
package com.teldanex.icy.ui.page.talent.commission.model;

import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CommissionModels extends BaseModel {

    /**
     * Shared entry point, so callers can build item lists without creating an instance.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 构建ItemList
         * @param showNewYearIcon 为 true 时把 listModel 本身作为首个 item 加入
         * @param listModel 佣金明细数据
         * @param currentIndex 设置给 listModel 的当前天数
         */
        public final List<ListItem> buildItemList(boolean showNewYearIcon, CommissionDetailModel listModel, int currentIndex) {
            Intrinsics.checkParameterIsNotNull(listModel, "listModel");
            // The day index is written before the model can be added as an item, so a header row
            // built from it already sees the new value.
            listModel.setCurrentDays(currentIndex);
            ArrayList<ListItem> list = new ArrayList<>();
            if (showNewYearIcon) {
                // Item type 1 marks the model itself as the header row, which lets the adapter
                // tell it apart from the detail entries appended after it.
                listModel.itemType = 1;
                list.add(listModel);
            }
            // Returning early here leaves only the optional header, so the result holds zero or
            // one items.
            if (listModel.getList().isEmpty()) {
                return list;
            }
            list.addAll(listModel.getList());
            return list;
        }
    }
}
