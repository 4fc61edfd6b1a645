package com.teldanex.icy.ui.page.talent.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

/**
 * One tab on the talent detail page: an int type used to tell tabs apart and the title that is
 * shown.
 */
public class TalentDetailTabModel extends BaseModel {
    //Tab类型
    @SerializedName("tabType")
    public int tabType;

    //Tab名称
    @SerializedName("tabName")
    public String tabName;

    public int getTabType() {
        return tabType;
    }

    public String getTabName() {
        return tabName;
    }
}
