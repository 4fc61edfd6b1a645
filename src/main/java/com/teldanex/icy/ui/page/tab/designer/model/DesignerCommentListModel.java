/*
 * Carries a parsed list of designer comments as a FashionModule; getList returns the field as Gson
 * filled it, possibly null.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import java.util.List;

public class DesignerCommentListModel extends FashionModule {
    @SerializedName("list")
    public List<DesignerCommentModel> list;

    public List<DesignerCommentModel> getList() {
        return list;
    }
}
