/*
 * Backs a RecyclerView with an observable list of ListItem rows that is created on first access.
 * Adding or clearing goes through that list, and its change callback turns each insert, remove,
 * move or change into the matching adapter notify call, so callers never notify by hand. Each
 * item's own type becomes its view type. Binding hands the item and its position to the holder's
 * view model, then refreshes the holder. This base class builds only empty holders, so subclasses
 * supply real ones.
 */
package com.teldanex.icy.ui.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.base.recycler.model.ListItem;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.EmptyViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 1. 可以自定义viewHolder 使用getViewModel 并使用setData 进行装填数据
 * 2. listItem 接口
 */
public class RecyclerAdapter<T extends ListItem> extends RecyclerView.Adapter<BaseBindingViewHolder> {
    public Context context;
    /**
     * Null until getDataList first runs. Read it through getDataList, which attaches the change
     * callback when it creates the list; assigning the field directly skips that step.
     */
    public ObservableList<ListItem> dataList;
    /**
     * Created once in the constructor, so getDataList and onDetachedFromRecyclerView add and
     * remove the same instance.
     */
    public final AdapterChangeCallback listCallback;

    public RecyclerAdapter(Context context) {
        this.context = context;
        this.listCallback = new AdapterChangeCallback<>(this);
    }

    @NonNull
    @Override
    public BaseBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        // Every view type gets an empty holder here; subclasses override this to map
        // getItemViewType values to real holders.
        return new EmptyViewHolder<>();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position) {
        // The view model receives the ListItem and its position, and refresh then applies that
        // data to the holder's views.
        holder.getViewModel().setData(getDataList().get(position), position);
        holder.refresh();
    }

    public void addData(ListItem data) {
        if (data != null) {
            // Null items are ignored. The observable list reports the insert to the callback,
            // which notifies the adapter.
            getDataList().add(data);
        }
    }

    public void addData(List<? extends ListItem> dataList) {
        if (dataList != null) {
            // The whole batch is added as one range, so it is reported as a single insert of
            // dataList.size() rows.
            getDataList().addAll(dataList);
        }
    }

    public void clean() {
        // Clearing reports a removal that leaves the list empty, which the callback turns into
        // notifyDataSetChanged.
        getDataList().clear();
    }

    /**
     * 创建对应 得 ObservableList 动态获取数据列表，同时动态通知数据变化
     */
    public ObservableList<ListItem> getDataList() {
        // Lazy creation lets getItemCount and the other readers work before any data is added.
        if (dataList == null) {
            dataList = new ObservableArrayList<>();
            dataList.addOnListChangedCallback(listCallback);
        }
        return dataList;
    }

    @Override
    public int getItemCount() {
        return getDataList().size();
    }

    /**
     * 取得对应得type 从而加载对应type得viewholder
     */
    @Override
    public int getItemViewType(int position) {
        return getDataList().get(position).getItemType();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Unhooks the callback so later list changes no longer notify this adapter after it is
        // detached.
        if (dataList != null) {
            dataList.removeOnListChangedCallback(listCallback);
        }
    }

    /**
     * 实现对应的callback，监听list数据的变化 当数据列表有update之类的变更时，通知recyclerview进行跟新
     */
    public static class AdapterChangeCallback<T extends ListItem> extends ObservableList.OnListChangedCallback {

        /**
         * Weak, so the list holding this callback does not keep the adapter reachable; once the
         * adapter is collected, each handler does nothing.
         */
        public final WeakReference<RecyclerAdapter<T>> adapterRef;

        public AdapterChangeCallback(RecyclerAdapter<T> adapter) {
            adapterRef = new WeakReference<RecyclerAdapter<T>>(adapter);
        }
        @Override
        public void onChanged(ObservableList sender) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter != null) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            // Example: adding 5 items to an empty list gives sender.size() == itemCount == 5. A
            // load-more adapter then counts 6 rows, so 6 rows are reported inserted from position
            // 0.
            if (adapter != null) {
                // Into an empty list, the rows an adapter shows beyond its items (a load-more
                // footer) come too.
                adapter.notifyItemRangeInserted(positionStart, sender.size() == itemCount ? adapter.getItemCount() : itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter != null) {
                adapter.notifyItemMoved(fromPosition, toPosition);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            RecyclerView.Adapter adapter = adapterRef.get();
            if (adapter != null) {
                // An emptied list may take rows beyond its items with it (a load-more footer), so
                // then the whole set is reported changed.
                if (sender.isEmpty()) {
                    // Example: removing all 3 items from under a footer takes 4 rows away, which
                    // is more than itemCount, so a full refresh is reported instead of a range.
                    adapter.notifyDataSetChanged();
                    return;
                }
                adapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        }
    }
}
