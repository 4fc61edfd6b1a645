/*
 * Order row of the page: it wraps the status counts and a list of shipping messages, both filled
 * by MeAdapterModel.convert.
 */
package com.teldanex.icy.ui.page.tab.me.model;

import com.teldanex.icy.ui.page.talent.center.model.ShippingMessageModel;

import app.core.base.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class OrderVHModel extends BaseModel {
    public OrderStatusCountsModel orderStatusCountsModel;
    /**
     * Starts as an empty list, but convert replaces it with whatever the page model returns.
     */
    public List<ShippingMessageModel> messageList = new ArrayList<>();

    public OrderStatusCountsModel getOrderStatusCountsModel() {
        return orderStatusCountsModel;
    }

    public void setOrderStatusCountsModel(OrderStatusCountsModel orderStatusCountsModel) {
        this.orderStatusCountsModel = orderStatusCountsModel;
    }

    @Override
    public int getItemType() {
        // Literal 103, equal to Constants.ORDER_VH.
        return 103;
    }
}
