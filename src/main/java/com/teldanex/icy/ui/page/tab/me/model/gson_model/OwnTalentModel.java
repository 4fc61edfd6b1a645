/*
 * Holds the talent block of the personal-center response: a remaining amount parsed as a double
 * and a link. Only the link has a setter, so the amount is set only by parsing.
 */
package com.teldanex.icy.ui.page.tab.me.model.gson_model;

import com.google.gson.annotations.SerializedName;

import app.core.base.model.BaseModel;

public class OwnTalentModel extends BaseModel {

    @SerializedName("remainAmount")
    public double remainAmount;
    @SerializedName("link")
    public String link;

    public String getLink() {
        return link;
    }

    public double getRemainAmount() {
        return remainAmount;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
