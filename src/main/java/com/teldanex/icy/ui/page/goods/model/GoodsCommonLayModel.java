/*
 * Model whose only behaviour is reporting item type 4.
 */
package com.teldanex.icy.ui.page.goods.model;

import app.core.base.model.BaseModel;

public class GoodsCommonLayModel extends BaseModel {
    @Override
    public int getItemType() {
        return 4;
    }
}
