/*
 * Row wrapper for the page model's talent data; its type is fixed at 112 and not read from the
 * constants.
 */
package com.teldanex.icy.ui.page.tab.me.model;

import com.teldanex.icy.ui.page.tab.me.model.gson_model.OwnTalentModel;

import app.core.base.model.BaseModel;

public class TalentVHModel extends BaseModel {
    public OwnTalentModel talentModel;

    public OwnTalentModel getTalentModel() {
        return talentModel;
    }

    public void setTalentModel(OwnTalentModel talentModel) {
        this.talentModel = talentModel;
    }

    @Override
    public int getItemType() {
        return 112;//我的才华
    }
}
