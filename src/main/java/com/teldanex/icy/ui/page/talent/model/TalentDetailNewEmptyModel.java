package com.teldanex.icy.ui.page.talent.model;

import app.core.base.model.BaseModel;

/**
 * The empty-tab row of the talent page (item type 7); type is the tab, which picks the text.
 */
public class TalentDetailNewEmptyModel extends BaseModel {
    public int type;

    public TalentDetailNewEmptyModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return 7;
    }
}
