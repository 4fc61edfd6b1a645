/*
 * A list row of item type 17 that holds only the link given to its constructor and returns it
 * through getLink.
 */
package com.teldanex.icy.ui.page.goods.model.top;

import app.core.base.model.BaseModel;

public class GoodsCommentMoreModel extends BaseModel {

    public String link;

    public GoodsCommentMoreModel(String link) {
        this.link = link;
    }

    @Override
    public int getItemType() {
        return 17;
    }

    public String getLink() {
        return link;
    }
}
