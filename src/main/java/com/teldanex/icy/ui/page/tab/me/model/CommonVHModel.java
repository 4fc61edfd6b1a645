package com.teldanex.icy.ui.page.tab.me.model;

import app.core.base.model.BaseModel;

/**
 * One entry row of the "me" page: title, a short content text, the link it opens, the entry type
 * and whether it shows the unread dot.
 */
public class CommonVHModel extends BaseModel {
    private String title;
    private String content;
    private String link;
    private int type;
    private boolean showNotify;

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
