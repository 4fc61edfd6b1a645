/*
 * Holds the settings for a list divider: padding on all four sides, line colour, line thickness
 * and background colour. The no-argument constructor keeps the defaults shown, and the other
 * constructor sets all seven values at once.
 */
package com.teldanex.icy.base.recyclerview.divider;

import android.graphics.Color;

import app.core.base.model.BaseModel;

public class DividerInfo extends BaseModel {

    public float paddingLeft = 10f;
    public float paddingRight = 10f;
    public float paddingTop = 5f;
    public float paddingBottom = 5f;
    /**
     * The leading ff alpha byte makes the default colour fully opaque.
     */
    public int dividerColor = 0xfff5f5f5;
    public float dividerHeight = 1;
    public int backgroundColor = Color.WHITE;

    public DividerInfo() {

    }

    /**
     * Parameters come in left, top, right, bottom order, which differs from the field order, so
     * pass values positionally with care.
     */
    public DividerInfo(float paddingLeft, float paddingTop, float paddingRight,
                       float paddingBottom, int dividerColor, float dividerHeight, int backgroundColor ) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.dividerColor = dividerColor;
        this.dividerHeight = dividerHeight;
        this.backgroundColor = backgroundColor;
    }

}
