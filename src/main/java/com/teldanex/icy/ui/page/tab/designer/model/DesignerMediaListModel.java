/*
 * A FashionModule carrying a parsed list of DesignerMediaModel entries; getList hands back the
 * field unchanged, which is null when the JSON had none.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import java.util.List;

public class DesignerMediaListModel extends FashionModule {
    @SerializedName("list")
    public List<DesignerMediaModel> list;

    public List<DesignerMediaModel> getList() {
        return list;
    }
}
