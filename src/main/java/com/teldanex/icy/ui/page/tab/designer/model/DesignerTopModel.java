/*
 * A top-level result holding a list of FashionModule entries, a lottery flag and a popup banner
 * image, all exposed through getters.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import app.core.base.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 风格推荐
 */
public class DesignerTopModel extends BaseModel {

    /**
     * Starts as an empty list, so getList is non-null when the JSON omits the key; an explicit
     * JSON null would still replace it.
     */
    @SerializedName("list")
    public List<FashionModule> list = new ArrayList<>();

    @SerializedName("hasLottery")
    public int hasLottery;
    @SerializedName("popupBanner")
    public ImageModel popupBanner;

    public int getHasLottery() {
        return hasLottery;
    }

    public List<FashionModule> getList() {
        return list;
    }

    public ImageModel getPopupBanner() {
        return popupBanner;
    }
}
