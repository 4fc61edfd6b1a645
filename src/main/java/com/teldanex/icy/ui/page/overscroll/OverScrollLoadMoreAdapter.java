/*
 * Adds one load-more row after the data rows of the base recycler adapter. Positions below the
 * data size go to the superclass. The position equal to the data size gets view type -1, a cached
 * ItemHeightVH holder and a lazily created SelectionState. Status changes write into that state
 * and redraw only the last position, so the data rows are never rebound by a status update.
 */
package com.teldanex.icy.ui.page.overscroll;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;

import app.base.adapter.holder.BaseViewHolder;
import com.app.core.base.recycler.model.ListItem;
import app.ui.drag.DragMarker;
import app.ui.drag.ItemHeightVH;
import app.ui.drag.SelectionState;

import java.util.List;

public class OverScrollLoadMoreAdapter extends ICYRecyclerAdapter implements DragMarker {

    /**
     * Cached footer holder that obtainLoadMoreHolder reuses between calls.
     */
    public ItemHeightVH loadMoreHolder;
    /**
     * Created on first getLoadMoreModel call; every bind of the footer row reads this same
     * instance.
     */
    public SelectionState loadMoreModel;

    public OverScrollLoadMoreAdapter(Context context) {
        super(context);
    }

    /**
     * Builds the load-more holder on first use and reuses it while its view is detached; a new
     * holder is built when the cached one's view is still attached to a parent.
     */
    public final ItemHeightVH obtainLoadMoreHolder(ViewGroup parent) {
        if (loadMoreHolder == null || loadMoreHolder.itemView.getParent() != null) {
            loadMoreHolder = new ItemHeightVH(context, parent);
        }
        return loadMoreHolder;
    }

    @Override
    public void addData(List<? extends ListItem> dataList) {
        // A null list is ignored, and no change notification is sent here.
        if (dataList != null) {
            getDataList().addAll(dataList);
        }
    }

    public void updateLoadMoreStatus(int status) {
        getLoadMoreModel().setSelection(status);
        // getItemCount() - 1 equals the data size, which is the footer position: with 5 data items
        // the count is 6 and position 5 is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * The drag state from DragTracker (0 past the threshold, 1 short of it) becomes the load-more
     * row's selection.
     */
    public void setDragOffset(int state) {
        updateLoadMoreStatus(state);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty data list still reports one row.
        return getDataList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一项为加载更多
        if (position == getDataList().size()) {
            // onCreateViewHolder maps this -1 back to the load-more holder.
            return -1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because this position always has view type -1, and onCreateViewHolder
        // builds an ItemHeightVH for that type.
        if (position == getDataList().size()) {
            ((ItemHeightVH) holder).setData(getLoadMoreModel());
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            return obtainLoadMoreHolder(parent);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public final SelectionState getLoadMoreModel() {
        if (loadMoreModel == null) {
            loadMoreModel = new SelectionState();
        }
        return loadMoreModel;
    }
}
