/*
 * Gson-mapped reply holding count, result and success; keys absent from the JSON leave the fields
 * at 0 and false.
 */
package com.teldanex.icy.base.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class ICYSuccessModel extends BaseModel {

    @SerializedName("count")
    public int count;

    @SerializedName("result")
    public boolean result;

    @SerializedName("success")
    public boolean success;

    public int getCount() {
        return count;
    }

    public boolean isResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }
}
