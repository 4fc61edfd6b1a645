/*
 * Builds view holders for the privileges list. View type 0 binds an ImageViewModel to the item
 * layout, type 1 binds an AllPrivilegesViewModel to the bottom layout, and any other type falls
 * back to the load-more base adapter. The item count is just the size of the base class's data
 * list.
 */
package com.teldanex.icy.ui.page.vip.privileges.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import app.ui.vip.privileges.page.AllPrivilegesViewModel;
import app.ui.vip.privileges.page.ImageViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 全部权益适配器
 */
public final class AllPrivilegesAdapter extends RecyclerLoadMoreAdapter {
    public AllPrivilegesAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public int getItemCount() {
        // Counts only the entries in the data list, so this method adds no extra footer row of its
        // own.
        return getDataList().size();
    }

    /**
     * 创建布局
     */
    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        switch (viewType) {
            case 0:
                return new BaseBindingViewHolder<>(this.context, parent,
                        new ImageViewModel(),
                        R.layout.all_privileges_item);
            case 1:
                return new BaseBindingViewHolder<>(this.context, parent,
                        new AllPrivilegesViewModel(),
                        R.layout.all_privileges_bottom_item);
            default:
                // Unknown view types go to the base class, and its result is checked to be
                // non-null before it is returned.
                BaseBindingViewHolder<?, ?> holder = super.onCreateViewHolder(parent, viewType);
                Intrinsics.checkExpressionValueIsNotNull(holder, "super.onCreateViewHolder(parent, viewType)");
                return holder;
        }
    }
}
