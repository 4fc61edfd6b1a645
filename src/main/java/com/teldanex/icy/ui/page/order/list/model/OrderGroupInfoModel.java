/*
 * Holds the fixed header data for one brand or designer group inside an order: order id, brand
 * flag, designer name and link, and a third-supplier flag. The seven-argument constructor replaces
 * every argument whose bit is set in mask with a default, then delegates to the five-argument
 * constructor. The no-argument constructor sets every bit.
 */
package com.teldanex.icy.ui.page.order.list.model;

import app.core.base.model.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 订单item顶部
 */
public final class OrderGroupInfoModel extends BaseModel {
    public final String orderId;
    public final int brandAuth;
    public final String designerName;
    public final String designerLink;
    public final int isThirdSupplier;

    public OrderGroupInfoModel(String orderId, int brandAuth, String designerName, String designerLink, int isThirdSupplier) {
        this.orderId = orderId;
        this.brandAuth = brandAuth;
        this.designerName = designerName;
        this.designerLink = designerLink;
        this.isThirdSupplier = isThirdSupplier;
    }

    public final int getBrandAuth() {
        return this.brandAuth;
    }

    public final String getDesignerLink() {
        return this.designerLink;
    }

    public final String getDesignerName() {
        return this.designerName;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final int isThirdSupplier() {
        return this.isThirdSupplier;
    }

    // mask 中置位的参数使用默认值
    public OrderGroupInfoModel(String orderId, int brandAuth, String designerName, String designerLink, int isThirdSupplier, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 map to orderId, brandAuth, designerName, designerLink and
        // isThirdSupplier. Strings default to empty and ints to 0, so mask 16 keeps the first four
        // arguments and zeroes isThirdSupplier.
        this((mask & 1) != 0 ? "" : orderId, (mask & 2) != 0 ? 0 : brandAuth, (mask & 4) != 0 ? "" : designerName, (mask & 8) != 0 ? "" : designerLink, (mask & 16) != 0 ? 0 : isThirdSupplier);
    }

    public OrderGroupInfoModel() {
        // Mask 31 sets all five bits, so every field takes its default and the nulls passed here
        // are ignored.
        this((String) null, 0, (String) null, (String) null, 0, 31, null);
    }
}
