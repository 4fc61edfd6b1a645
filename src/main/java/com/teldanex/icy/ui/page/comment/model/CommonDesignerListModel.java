/*
 * Holds a list of designers that Gson reads from the "list" key of a JSON response; getList
 * returns null if that key is absent.
 */
package com.teldanex.icy.ui.page.comment.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerModel;

import app.core.base.model.BaseModel;

import java.util.List;

/**
 * 通用的设计师列表数据接口
 */
public class CommonDesignerListModel extends BaseModel {
    @SerializedName("list")
    public List<DesignerModel> list;

    public List<DesignerModel> getList() {
        return list;
    }
}
