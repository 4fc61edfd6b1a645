package com.teldanex.icy.ui.page.goods.model.top;

import app.core.base.model.BaseModel;

/**
 * A section title row of the goods detail list (item type 3).
 */
public class GoodsCommonTitleModel extends BaseModel {
    public String title;
    public String subTitle;

    public GoodsCommonTitleModel(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
