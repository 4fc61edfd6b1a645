package com.teldanex.icy.ui.page.order.confirm.model;

import app.core.base.model.BaseModel;

/** A title row of a list, such as the shop or designer heading a group of goods. */
public class TitleVHModel extends BaseModel {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
