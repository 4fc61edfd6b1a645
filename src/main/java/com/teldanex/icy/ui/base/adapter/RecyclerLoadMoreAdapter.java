/*
 * Adds a footer row after the items that shows load-more progress. The footer exists only when the
 * list has items and loadMoreHidden is off. It uses view type -1, gets a holder with a
 * LoadMoreViewModel, and is bound to a LoadMoreStatus instead of a list item. setState updates
 * that status and reports the footer row appearing or disappearing.
 */
package com.teldanex.icy.ui.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.teldanex.icy.R;

import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.loadmore.state.LoadMoreStatus;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewmodel.LoadMoreViewModel;

public class RecyclerLoadMoreAdapter extends RecyclerAdapter<ListItem> {

    public RecyclerLoadMoreAdapter(Context context) {
        super(context);
    }


    // 使用此flag位 检测是否需要进行loadmore
    public LoadState loadMore = new LoadState();

    public LoadState getLoadMore() {
        // Recreates the state if the public field was cleared, so getItemCount never reads a null.
        if (loadMore == null) {
            loadMore = new LoadState();
        }
        return loadMore;
    }

    /**
     * The presenters' name for getLoadMore.
     */
    public LoadState getDataState() {
        return getLoadMore();
    }
    public enum STATE {
        NORMAL, //初始状态
        LOADING, //判断到达底部
        NO_MORE, //loadmore完成 但无数据
        HIDDEN, //隐藏
    }

    public LoadMoreStatus footerState;

    public STATE getState() {
        return getFooterState().getState();
    }

    public final LoadMoreStatus getFooterState() {
        if (footerState == null) {
            footerState = new LoadMoreStatus();
        }
        return footerState;
    }

    @Override
    public int getItemCount() {
        // Example: 10 items with the footer shown give 11 rows, and the footer sits at position
        // 10. With no items there is no footer.
        if (getDataList().size() == 0 || getLoadMore().loadMoreHidden == true) {
            return getDataList().size();
        }
        return getDataList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getDataList().size() && position >= 0) {
            return super.getItemViewType(position);
        }
        // Any position outside the items gets -1, the footer type that onCreateViewHolder checks.
        return -1;
    }

    @CallSuper
    @NonNull
    @Override
    public BaseBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        if (itemType == -1) {
            return new BaseBindingViewHolder<>(context, parent, new LoadMoreViewModel(), R.layout.load_more_item);
        }
        return super.onCreateViewHolder(parent, itemType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position) {
        if (position < getDataList().size() && position >= 0) {
            super.onBindViewHolder(holder, position);
            return;
        }
        // The footer binds the LoadMoreStatus object, so its view model reads the current STATE
        // from there.
        holder.getViewModel().setData(getFooterState(), position);
        holder.refresh();
    }

    public void setState(STATE state) {
        getFooterState().setState(state);
        notifyItemChanged(getItemCount() - 1);
        int rows = getItemCount();

        // HIDDEN removes the footer row from getItemCount(); a footer row that comes or goes with
        // it is notified as inserted or removed.
        getLoadMore().loadMoreHidden = (state== STATE.HIDDEN)?true:false;
        // Example: with 10 items and the footer shown, switching to HIDDEN takes rows from 11 to
        // 10, so position 10 is reported removed. Leaving HIDDEN goes from 10 to 11 and reports an
        // insert at 10. With no items both counts are 0 and nothing is reported.
        if (getItemCount() > rows) {
            notifyItemInserted(rows);
        } else if (getItemCount() < rows) {
            notifyItemRemoved(rows - 1);
        }
    }
}
