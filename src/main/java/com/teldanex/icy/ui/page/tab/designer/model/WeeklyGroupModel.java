/*
 * A FashionModule holding a list of DesignerDataList blocks.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import java.util.ArrayList;
import java.util.List;

public class WeeklyGroupModel extends FashionModule {

    @SerializedName("list")
    public List<DesignerDataList> list = new ArrayList<>();

    public List<DesignerDataList> getList() {
        return list;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list show
     * here, and passing null makes getList return null.
     */
    public void setList(List<DesignerDataList> list) {
        this.list = list;
    }
}
