package com.teldanex.icy.ui.page.goods.model.bottom;

import app.core.base.model.BaseModel;

/**
 * The designer's message row of the goods detail list (item type 10).
 */
public class GoodsExtraDesignerMsgModel extends BaseModel {
    public String message;

    public GoodsExtraDesignerMsgModel(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int getItemType() {
        return 10;
    }
}
