/*
 * Appends one footer row after the data, always at index equal to the list size, with view type
 * -1. That row is bound to a LoadMoreViewHolder that shows a single shared LoadMoreState. For
 * example, three items give a count of 4, and position 3 is the footer. updateLoadState changes
 * that state and redraws only the footer row.
 */
package com.teldanex.icy.base.recyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.core.base.recycler.loadmore.LoadMoreState;
import media.holder.LoadMoreViewHolder;
import com.app.core.base.recycler.model.ListItem;
import app.base.adapter.holder.BaseViewHolder;

import java.util.List;

public class ICYRecyclerLoadMoreAdapter extends ICYRecyclerAdapter {

    public LoadMoreState loadMoreState;

    public ICYRecyclerLoadMoreAdapter(Context context) {
        super(context);
    }

    /**
     * The index must lie between 0 and the list size or addAll throws; no notify is issued.
     */
    public void insertData(int postion, List<? extends ListItem> dataList) {
        getDataList().addAll(postion, dataList);
    }

    @Override
    public void addData(List<? extends ListItem> dataList) {
        getDataList().addAll(dataList);
    }

    public void updateLoadState(int state) {
        getLoadMoreState().setState(state);
        // With the extra footer row counted, getItemCount() - 1 equals the data size, which is the
        // footer's position.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getDataList().size()) {
            return -1;
        } else {
            return super.getItemViewType(position);
        }
    }

    public LoadMoreState getLoadMoreState() {
        if (loadMoreState == null) {
            loadMoreState = new LoadMoreState();
        }
        // While the list is empty, every call resets the state to 3, so the footer binds with 3
        // even after an earlier updateLoadState.
        if (getDataList().size() <= 0) {
            loadMoreState.setState(3);
        }
        return loadMoreState;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a LoadMoreViewHolder for the view type
        // -1 this position reports.
        if (position == getDataList().size()) {
            ((LoadMoreViewHolder) holder).setData(getLoadMoreState());
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            return new LoadMoreViewHolder(context, parent);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }


}
