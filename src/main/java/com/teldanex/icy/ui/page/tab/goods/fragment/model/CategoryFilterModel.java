package com.teldanex.icy.ui.page.tab.goods.fragment.model;

import androidx.databinding.ObservableInt;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.base.model.BaseModel;

/**
 * A goods list reply with filter groups. commit() gathers the chosen values into params (filter
 * key to values) and selectedCount; reset() clears the choice, revert() goes back to the last
 * committed one.
 */
public abstract class CategoryFilterModel extends BaseModel {

    @SerializedName("filters")
    private List<GoodsFilters> filters = new ArrayList<>();

    private transient Map<String, List<String>> params = new HashMap<>();

    private transient ObservableInt selectedCount = new ObservableInt();

    public List<GoodsFilters> getFilters() {
        return filters;
    }

    public Map<String, List<String>> getParams() {
        return params;
    }

    public ObservableInt getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(ObservableInt selectedCount) {
        this.selectedCount = selectedCount;
    }

    public abstract void commit();

    /**
     * The committed choice as the request parameter; "" without one.
     */
    public abstract String getSelectedParams();

    public abstract List<GoodsFilters> reset();

    public abstract void revert();
}
