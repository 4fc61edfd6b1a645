/*
 * Gson model for a cart-count reply, holding a success flag and the item count, both 0 when their
 * keys are absent.
 */
package com.teldanex.icy.ui.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class CartCount extends BaseModel {
    @SerializedName("success")
    public int success;
    @SerializedName("count")
    public int count;

    public int getCount() {
        return count;
    }

    public int getSuccess() {
        return success;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
