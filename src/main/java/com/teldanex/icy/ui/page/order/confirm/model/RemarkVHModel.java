package com.teldanex.icy.ui.page.order.confirm.model;

import app.core.base.model.BaseModel;

/** The buyer's remark row of the order confirmation. */
public class RemarkVHModel extends BaseModel {
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
