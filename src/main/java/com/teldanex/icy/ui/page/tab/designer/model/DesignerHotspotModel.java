/*
 * A FashionModule holding a list of link entries and a hasMargin flag. There are no getters, so
 * both are read straight from public fields.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import java.util.List;

public class DesignerHotspotModel extends FashionModule {

    @SerializedName("hasMargin")
    public boolean hasMargin;

    @SerializedName("list")
    public List<LinkListModel> list;
}
