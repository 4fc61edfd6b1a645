/*
 * A plain holder of a color and a space value, with getters and setters.
 */
package com.teldanex.icy.ui.page.tab.designer.model;

import com.teldanex.icy.R;

import app.core.base.model.BaseModel;

public class DesignerSpaceVHModel extends BaseModel {

    /**
     * Holds a color resource id, not an ARGB value; pass resource ids to setColor as well.
     */
    public int color = R.color.c4;

    public int space;

    public int getColor() {
        return color;
    }

    public int getSpace() {
        return space;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setSpace(int space) {
        this.space = space;
    }
}
