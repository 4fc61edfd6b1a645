/*
 * Holds just a series name and description mapped by Gson, a smaller form of the series model.
 */
package com.teldanex.icy.ui.page.designer.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class DesignerSeriesVHModel extends BaseModel {
    @SerializedName("seriesName")
    public String seriesName;//系列名称
    @SerializedName("description")
    public String description;//系列描述
}
