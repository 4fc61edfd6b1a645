/*
 * A FashionModule holding the JSON list of DesignerHomeModel cards; getList returns it unchanged,
 * possibly null, and the item type is inherited.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import java.util.List;

public class DesignerListModel extends FashionModule {
    @SerializedName("list")
    public List<DesignerHomeModel> list;

    public List<DesignerHomeModel> getList() {
        return list;
    }
}
