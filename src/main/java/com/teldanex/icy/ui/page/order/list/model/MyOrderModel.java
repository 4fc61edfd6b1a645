/*
 * Flattens a page of orders parsed from JSON into the single list of rows that a recycler adapter
 * shows. Each row is tagged with an item type: 4 for dividers, 1 for a group header, 2 for a goods
 * row and 3 for the order's closing row. convert walks the orders, then the groups within each
 * order, then the goods within each group, and appends the rows in display order. It changes the
 * parsed models in place. It sets itemType on them, and gives each goods model its order id and
 * its own header copy, so a goods row can be shown without looking back at its group.
 */
package com.teldanex.icy.ui.page.order.list.model;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.divider.DividerInfo;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGoodsModel;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGroupModel;
import com.teldanex.icy.ui.page.order.confirm.model.OrderPreviewModel;

import app.core.base.model.BaseModel;

import com.app.core.base.recycler.model.ListItem;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单实体类
 */
public final class MyOrderModel extends BaseModel {

    /**
     * The wildcard element type accepts a list of any OrderPreviewModel subtype; getList casts it
     * back to the base element type for callers.
     */
    @SerializedName("list")
    public List<? extends OrderPreviewModel> list;

    public final List<OrderPreviewModel> getList() {
        return (List<OrderPreviewModel>) list;
    }

    public final void setList(List<? extends OrderPreviewModel> list) {
        this.list = list;
    }

    //订单列表的数据
    public final List<ListItem> convert() {
        // An order whose group list is null or empty produces no rows at all. Take an order with
        // two groups, the first holding two goods and the second one. It yields ten rows in this
        // order: top divider, header, goods, goods, two dividers, header, goods, bottom divider,
        // order row.
        ArrayList<ListItem> dataList = new ArrayList<>();
        if (this.list != null) {
            for (OrderPreviewModel itemOrder : this.list) {
                List<OrderGroupModel> groups = itemOrder.groups;
                if (groups != null && !groups.isEmpty()) {

                    // This divider opens each order and is drawn in color_00db; it shares divider
                    // type 4 with the separators between groups.
                    DividerInfo divider = new DividerInfo(0.0f, 5.0f, 0.0f, 5.0f, ContextCompat.getColor(ICYApplication.baseContext, R.color.color_00db), 0.0f, ContextCompat.getColor(ICYApplication.baseContext, R.color.color_00db));
                    divider.itemType = 4;
                    dataList.add(divider);

                    //每个group依次加入分隔线、group头部和其中的商品
                    int j = 0;
                    for (Object orderGroup : groups) {
                        // j counts groups. If the counter ever wraps negative past
                        // Integer.MAX_VALUE, the Kotlin runtime call throws, so the throw null
                        // after it is never reached.
                        if (j < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        OrderGroupModel groupModel = (OrderGroupModel) orderGroup;
                        // Separators go only between groups and never before the first one, hence
                        // the j != 0 test. Each gap adds two divider rows, a color_0131 one
                        // followed by one with a 0.5f value and a second colour.
                        if (j != 0) {
                            DividerInfo dividerInfo = new DividerInfo(0.0f, 6.0f, 0.0f, 0.0f, ContextCompat.getColor(ICYApplication.baseContext, R.color.color_0131), 0.0f, ContextCompat.getColor(ICYApplication.baseContext, R.color.color_0131));
                            dividerInfo.itemType = 4;
                            dataList.add(dividerInfo);
                            DividerInfo dividerInfo1 = new DividerInfo(20.0f, 0.0f, 20.0f, 0.0f, ContextCompat.getColor(ICYApplication.baseContext, R.color.color_00d5), 0.5f, ContextCompat.getColor(ICYApplication.baseContext, R.color.color_0131));
                            dividerInfo1.itemType = 4;
                            dataList.add(dividerInfo1);
                        }

                        //group头部
                        OrderGroupInfoModel item = new OrderGroupInfoModel(itemOrder.orderId, groupModel.brandAuth, groupModel.designerName, groupModel.designerLink, 0, 16, null);
                        // The header carries the order id and the group's designer fields. Mask 16
                        // makes the constructor set isThirdSupplier to 0.
                        item.itemType = 1;
                        dataList.add(item);

                        //group中的每个商品
                        int i = 0;

                        if (groupModel != null) {
                            // A group whose goodsList is null contributes only its header and no
                            // goods rows.
                            Iterable goodsList = groupModel.goodsList;
                            if (goodsList != null) {
                                for (Object goodsItem : goodsList) {
                                    if (i < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }

                                    OrderGoodsModel goods = (OrderGoodsModel) goodsItem;
                                    goods.itemType = 2;
                                    // Each goods row is stamped with its order's id and gets its
                                    // own header copy, so the row carries the group data it needs.
                                    goods.orderId = itemOrder.orderId;
                                    goods.orderGroupInfo = new OrderGroupInfoModel(goods.orderId, groupModel.brandAuth, groupModel.designerName, groupModel.designerLink, 0, 16, null);

                                    dataList.add(goods);
                                    ++i;
                                }
                            }
                        }
                        ++j;
                    }

                    // A closing divider follows the last group, and then the order itself is
                    // appended as the order's row with type 3.
                    DividerInfo bottomDivider = new DividerInfo(0.0f, 5.0f, 0.0f, 5.0f, ContextCompat.getColor(ICYApplication.baseContext, R.color.color_0131), 0.0f, ContextCompat.getColor(ICYApplication.baseContext, R.color.color_0131));
                    bottomDivider.itemType = 4;
                    dataList.add(bottomDivider);

                    itemOrder.itemType = 3;
                    dataList.add(itemOrder);
                }
            }
        }

        // An empty list is returned when list is null.
        return dataList;
    }

}
