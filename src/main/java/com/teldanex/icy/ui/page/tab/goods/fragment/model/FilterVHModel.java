package com.teldanex.icy.ui.page.tab.goods.fragment.model;

import androidx.databinding.ObservableInt;

import app.core.base.model.BaseModel;
import app.goods.filter.viewholder.FilterGroupViewHolder;

/**
 * Row of the sort tabs (all, new, sales, price up/down) and the filter button over a goods list:
 * the chosen tab and how many filter values are selected.
 */
public class FilterVHModel extends BaseModel {
    private final ObservableInt selectedPosition = new ObservableInt(0);
    /** Shared with the filter drawer's model, which counts its selected values into it. */
    private final ObservableInt selectedCount = new ObservableInt(0);

    public FilterVHModel(int itemType) {
        this.itemType = itemType;
    }

    public ObservableInt getSelectedPosition() {
        return selectedPosition;
    }

    public ObservableInt getSelectedCount() {
        return selectedCount;
    }

    /** The sort type the list request takes for the chosen tab. */
    public int getSoftType() {
        return FilterGroupViewHolder.Companion.toSortType(selectedPosition.get());
    }
}
