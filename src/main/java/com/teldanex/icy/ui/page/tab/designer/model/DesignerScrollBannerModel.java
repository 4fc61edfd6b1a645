/*
 * A FashionModule whose only content is a parsed list of DesignerProductGoods; getList returns
 * that list unchanged, or null if it is absent.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import java.util.List;

public class DesignerScrollBannerModel extends FashionModule {
    @SerializedName("list")
    public List<DesignerProductGoods> list;

    public List<DesignerProductGoods> getList() {
        return list;
    }
}
