/*
 * Product item that also answers GroupPositionChecker queries for grid layout. Each item stores
 * its group id, its position within the group and an observable group length. Every query ignores
 * its index argument and uses these fields instead. isLastViewInGroup treats the last item, and in
 * even-sized groups also the second-to-last, as ending the group.
 */
package com.teldanex.icy.ui.page.products.model;

import androidx.databinding.ObservableInt;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.designer.model.ProductTitleVHModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.grid.GroupPositionChecker;

/**
 * 单品实体类
 */
public class ProductModel extends GoodsModel implements GroupPositionChecker {

    @SerializedName("createTime")
    public int createTime;
    @SerializedName("description")
    public String description;
    /**
     * Stays -1 until a size is set; at -1 no item counts as last in its group.
     */
    public ObservableInt groupLength = new ObservableInt(-1);
    public int groupPosition = 0;
    public int position = 0;
    public ProductTitleVHModel titleVHModel;

    public int getGroupId(int index) {
        return this.groupPosition;
    }

    public String getName() {
        return getGoodsName();
    }

    public int getPosition(int index) {
        return this.position;
    }

    @Override
    public boolean isFirstViewInGroup(int index) {
        // Only the stored position decides this, so the item at position 0 is first whatever index
        // is asked.
        return this.position == 0;
    }

    @Override
    public boolean isLastViewInGroup(int index) {
        // Size 4 gives true for positions 3 and 2; size 5 only for position 4; a negative position
        // is always false.
        int groupSize = this.groupLength.get();
        int currentPosition = this.position;
        // with an even group size the second to last item also ends the group
        if ((currentPosition != groupSize - 1 && (groupSize % 2 != 0 || currentPosition != groupSize - 2)) || this.position < 0) {
            return false;
        }
        return true;
    }
}
