/*
 * Gson model for a single mark: a position (x, y), a direction string, a title and a link, each
 * filled from the matching JSON key. It has getters only, so values come from parsing or direct
 * field access.
 */
package com.teldanex.icy.ui.page.icon.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class IconInfoMarkModel extends BaseModel {
    @SerializedName("x")
    public double x;
    @SerializedName("y")
    public double y;
    @SerializedName("direction")
    public String direction;
    @SerializedName("title")
    public String title;
    @SerializedName("link")
    public String link;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public String getDirection() {
        return direction;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
