/*
 * A FashionModule carrying a list of designer icons; getList returns it as parsed, and getItemType
 * always reports 28.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import java.util.List;

public class DesignerIconListModel extends FashionModule {

    @SerializedName("list")
    public List<DesignerIconModel> list;

    public List<DesignerIconModel> getList() {
        return list;
    }

    @Override
    public int getItemType() {
        return 28;
    }
}
