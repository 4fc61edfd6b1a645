/*
 * One link target of a banner, mapped by Gson: the link string, its numeric id and the RectModel
 * area it covers.
 */
package com.teldanex.icy.ui.page.media.model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class LinkModel extends BaseModel {
    @SerializedName("link")
    public String link;
    @SerializedName("linkId")
    public long linkId;
    /**
     * Stays null if the JSON has no rect key.
     */
    @SerializedName("rect")
    public RectModel rect;

    public String getLink() {
        return link;
    }

    public long getLinkId() {
        return linkId;
    }

    public RectModel getRect() {
        return rect;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkId(long linkId) {
        this.linkId = linkId;
    }

    public void setRect(RectModel rect) {
        this.rect = rect;
    }
}
