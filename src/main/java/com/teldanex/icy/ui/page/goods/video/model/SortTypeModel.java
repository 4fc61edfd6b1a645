/*
 * Gson model for one sort option, filled from the JSON keys name, type and isSort. The accessors
 * only read and write the public fields. setName throws through the Kotlin null check when given
 * null, and name starts as an empty string rather than null.
 */
package com.teldanex.icy.ui.page.goods.video.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

import kotlin.jvm.internal.Intrinsics;

public final class SortTypeModel extends BaseModel {
    @SerializedName(value = "name")
    public String name = "";
    @SerializedName(value = "type")
    public int type;
    @SerializedName(value = "isSort")
    public int isSort;

    public final String getName() {
        return this.name;
    }

    public final int getType() {
        return this.type;
    }

    public final int isSort() {
        return this.isSort;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setSort(int isSort) {
        this.isSort = isSort;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
