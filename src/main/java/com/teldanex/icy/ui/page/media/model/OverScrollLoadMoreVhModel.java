package com.teldanex.icy.ui.page.media.model;

import app.core.base.model.BaseModel;

/**
 * Footer row of a list that loads more on over-scroll; state is the footer's load state (0 while
 * more can be loaded).
 */
public class OverScrollLoadMoreVhModel extends BaseModel {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
