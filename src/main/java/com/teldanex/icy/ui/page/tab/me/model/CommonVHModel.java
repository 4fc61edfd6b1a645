package com.teldanex.icy.ui.page.tab.me.model;

import app.core.base.model.BaseModel;

/**
 * A plain row of the me page: a title, a content text on the right and the link a tap opens. type
 * is the row's own kind (for the balance row, whether the account is open); showNotify marks
 * unread messages.
 */
public class CommonVHModel extends BaseModel {
    public String title;
    public String content;
    public String link;
    public int type;
    public boolean showNotify;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShowNotify() {
        return showNotify;
    }

    public void setShowNotify(boolean showNotify) {
        this.showNotify = showNotify;
    }
}
