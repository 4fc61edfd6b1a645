package com.teldanex.icy.ui.page.order.confirm.model;

import app.core.base.model.BaseModel;

/**
 * A title row in a list; the item type picks the title or subtitle look.
 */
public class TitleVHModel extends BaseModel {
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
