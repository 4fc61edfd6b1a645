/*
 * Gson-mapped order summary: for each order status it holds a count and a link, plus one overall
 * order link. Several Java field names differ from their JSON keys, for example shippedCount maps
 * to shipped and refundCount to refund, so renaming a field does not break parsing but editing a
 * SerializedName value does. MeAdapterModel does not add it to the list directly; it is carried
 * inside OrderVHModel. getItemType returns the literal 103, the same value as Constants.ORDER_VH
 * and OrderVHModel's type.
 */
package com.teldanex.icy.ui.page.tab.me.model;

import com.google.gson.annotations.SerializedName;

import com.app.core.base.recycler.model.ListItem;

public class OrderStatusCountsModel implements ListItem {

    @SerializedName("refundLink")
    public String refundLink;
    @SerializedName("waitConfirmCount")
    public int waitConfirmCount;
    @SerializedName("shippedCount")
    public int shipped;
    @SerializedName("waitConfirmLink")
    public String waitConfirmLink;
    @SerializedName("notShippedCount")
    public int notShipped;
    /**
     * The JSON key orderLink maps to the field link, which is the entry for all orders rather than
     * for one status.
     */
    @SerializedName("orderLink")
    public String link;
    @SerializedName("refundCount")
    public int refund;
    @SerializedName("notPaidLink")
    public String notPaidLink;
    @SerializedName("shippedLink")
    public String shippedLink;
    @SerializedName("notPaidCount")
    public int notPaid;
    @SerializedName("notShippedLink")
    public String notShippedLink;

    public String getLink() {
        return link;
    }

    public int getNotPaid() {
        return notPaid;
    }

    public String getNotPaidLink() {
        return notPaidLink;
    }

    public int getNotShipped() {
        return notShipped;
    }

    public String getNotShippedLink() {
        return notShippedLink;
    }

    public int getRefund() {
        return refund;
    }

    public String getRefundLink() {
        return refundLink;
    }

    public int getShipped() {
        return shipped;
    }

    public String getShippedLink() {
        return shippedLink;
    }

    public int getWaitConfirmCount() {
        return waitConfirmCount;
    }

    public String getWaitConfirmLink() {
        return waitConfirmLink;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNotPaid(int notPaid) {
        this.notPaid = notPaid;
    }

    public void setNotPaidLink(String notPaidLink) {
        this.notPaidLink = notPaidLink;
    }

    public void setNotShipped(int notShipped) {
        this.notShipped = notShipped;
    }

    public void setNotShippedLink(String notShippedLink) {
        this.notShippedLink = notShippedLink;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public void setRefundLink(String refundLink) {
        this.refundLink = refundLink;
    }

    public void setShipped(int shipped) {
        this.shipped = shipped;
    }

    public void setShippedLink(String shippedLink) {
        this.shippedLink = shippedLink;
    }

    public void setWaitConfirmCount(int waitConfirmCount) {
        this.waitConfirmCount = waitConfirmCount;
    }

    public void setWaitConfirmLink(String waitConfirmLink) {
        this.waitConfirmLink = waitConfirmLink;
    }

    @Override
    public int getItemType() {
        // Hard-coded, so it stays 103 even if Constants.ORDER_VH changes.
        return 103;
    }
}
