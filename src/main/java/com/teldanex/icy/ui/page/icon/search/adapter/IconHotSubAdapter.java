/*
 * Recycler adapter for the hot search sub-list. It builds a binding view holder with GroupHolder
 * and the icon_search_hot_sub_item layout for view type 0, and leaves every other type to
 * RecyclerAdapter.
 */
package com.teldanex.icy.ui.page.icon.search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import icon.search.presenter.GroupHolder;
import com.app.core.base.recycler.model.ListItem;

public final class IconHotSubAdapter extends RecyclerAdapter<ListItem> {

    public IconHotSubAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseBindingViewHolder<?,?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder<?,?> holder;
        // Only type 0 gets the custom holder; any other value goes to the superclass.
        if (viewType != 0) {
            holder = super.onCreateViewHolder(parent, viewType);
        } else {
            holder = new BaseBindingViewHolder<>(context, parent, new GroupHolder(), R.layout.icon_search_hot_sub_item);
        }

        return holder;
    }
}
