package com.teldanex.icy.ui.page.media.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

/**
 * An area on a picture, as percentages of its width (x) and height (y): corners (x1, y1) and
 * (x2, y2).
 */
public class RectModel extends BaseModel {
    @SerializedName("x1")
    public float x1;
    @SerializedName("y1")
    public float y1;
    @SerializedName("x2")
    public float x2;
    @SerializedName("y2")
    public float y2;

    public float getX1() {
        return x1;
    }

    public float getY1() {
        return y1;
    }

    public float getX2() {
        return x2;
    }

    public float getY2() {
        return y2;
    }
}
