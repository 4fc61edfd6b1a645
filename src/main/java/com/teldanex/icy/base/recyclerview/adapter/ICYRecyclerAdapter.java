/*
 * Serves a RecyclerView from a lazily created list of ListItem objects, where each row's view type
 * comes from the item's getItemType and binding hands the item and its position to
 * BaseViewHolder.setData. The clean and addData methods change the list without any notify call,
 * so callers must refresh the RecyclerView themselves. Here every view type creates a blank
 * placeholder holder, so subclasses supply the real holders.
 */
package com.teldanex.icy.base.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.list.holder.PlaceholderViewHolder;
import com.app.core.base.recycler.model.ListItem;
import app.base.adapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ICYRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public Context context;
    public List<ListItem> dataList;

    public ICYRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void clean() {
        getDataList().clear();
    }

    public void addData(List<? extends ListItem> dataList) {
        getDataList().addAll(dataList);
    }

    public void addData(ListItem data) {
        getDataList().add(data);
    }

    /**
     * Builds the list on first use so it is never null; the other methods read it through here
     * because the public field may still be null.
     */
    public List<ListItem> getDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    @Override
    public int getItemCount() {
        return getDataList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Answers a fixed value for positions past the data instead of calling get, which would
        // throw IndexOutOfBoundsException.
        if (position >= getItemCount()) {
            return -136;
        }
        return getDataList().get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Positions without data (such as an extra footer row a subclass counts) are left unbound.
        if (position < getDataList().size()) {
            ListItem item = getDataList().get(position);
            holder.setData(item, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a PlaceholderViewHolder over an empty View.
        return new PlaceholderViewHolder(new View(context));
    }
}
