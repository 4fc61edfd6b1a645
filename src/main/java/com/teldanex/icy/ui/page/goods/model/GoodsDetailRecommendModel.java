/*
 * Holds up to two recommended goods, with setGoods filling the first empty slot.
 */
package com.teldanex.icy.ui.page.goods.model;

import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.core.base.model.BaseModel;

/**
 * 商品详情页面model
 */
public class GoodsDetailRecommendModel extends BaseModel {
    public GoodsModel goods1;

    public GoodsModel goods2;

    public GoodsModel getGoods1() {
        return goods1;
    }

    public GoodsModel getGoods2() {
        return goods2;
    }

    /**
     * Fills goods1 first, then goods2; three calls with A, B and C leave goods1 = A and goods2 =
     * B, and C is dropped.
     */
    public void setGoods(GoodsModel goods) {

        if (null == goods1) {
            setGoods1(goods);
        } else if (null == goods2) {
            setGoods2(goods);
        }
    }

    public void setGoods1(GoodsModel goods1) {
        this.goods1 = goods1;
    }

    public void setGoods2(GoodsModel goods2) {
        this.goods2 = goods2;
    }
}
