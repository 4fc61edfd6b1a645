/*
 * Wraps the Gson-mapped "list" array of TalentDetailHomeModel entries, and getList returns that
 * reference as deserialized.
 */
package com.teldanex.icy.ui.page.talent.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import java.util.List;

public class TalentDetailHomeListModel extends BaseModel {
    @SerializedName("list")
    public List<TalentDetailHomeModel> list;

    public List<TalentDetailHomeModel> getList() {
        return list;
    }
}
