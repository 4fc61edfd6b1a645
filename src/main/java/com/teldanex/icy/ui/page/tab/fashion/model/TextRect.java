/*
 * Holds the placement rectangle, font size and colour string of a text region, with a getter and
 * setter for each of the three fields.
 */
package com.teldanex.icy.ui.page.tab.fashion.model;

import com.teldanex.icy.ui.page.media.model.RectModel;

import app.core.base.model.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TextRect extends BaseModel {
    public String color;
    public float fontSize;
    public RectModel rect;

    public RectModel getRect() {
        return this.rect;
    }

    public void setRect(RectModel rect) {
        this.rect = rect;
    }

    /**
     * Always returns the empty string, because the class stores no text of its own.
     */
    public String getText() {
        return "";
    }

    public float getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public TextRect(RectModel rect, float fontSize, String color) {
        this.rect = rect;
        this.fontSize = fontSize;
        this.color = color;
    }

    // Default-argument constructor: each mask bit selects the default for one parameter
    public TextRect(RectModel rect, float fontSize, String color, int mask, DefaultConstructorMarker marker) {
        // Example: TextRect() passes mask 7, which sets all three bits, so the result is rect
        // null, fontSize 0 and color "". The null colour argument it passes is ignored.
        this((mask & 1) != 0 ? null : rect, (mask & 2) != 0 ? 0.0f : fontSize, (mask & 4) != 0 ? "" : color);
    }

    public TextRect() {
        this(null, 0.0f, null, 7, null);
    }
}
