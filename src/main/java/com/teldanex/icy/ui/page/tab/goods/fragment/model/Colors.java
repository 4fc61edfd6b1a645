package com.teldanex.icy.ui.page.tab.goods.fragment.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.base.model.ImageModel;

import java.io.Serializable;

/**
 * One colour of a goods item: its picture and, when it has its own page, its link.
 */
public class Colors implements Serializable {

    @SerializedName("image")
    public ImageModel image;

    @SerializedName("link")
    public String link;

    // colour name shown on the goods card
    @SerializedName("color")
    public String color;

    public String getColor() {
        return color;
    }

    public ImageModel getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
