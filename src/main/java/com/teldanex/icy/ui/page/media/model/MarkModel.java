/*
 * A Gson-mapped x and y pair for one banner mark, read directly from its public fields.
 */
package com.teldanex.icy.ui.page.media.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class MarkModel extends BaseModel {
    @SerializedName("x")
    public double x;
    @SerializedName("y")
    public double y;
}
