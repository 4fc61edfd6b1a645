/*
 * Adds two card view holders to the load-more adapter. View type 0 builds a collocation holder,
 * view type 1 a card holder, and any other type goes to the parent adapter.
 */
package com.teldanex.icy.ui.page.tab.icon.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;

import app.base.adapter.holder.BaseViewHolder;
import app.tab.icon.holder.IconCardViewHolder;
import app.tab.icon.holder.IconCollocationViewHolder;

/**
 * 组合列表适配器
 */
public class IconRecyclerAdapter extends ICYRecyclerLoadMoreAdapter {
    public IconRecyclerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new IconCollocationViewHolder(this.context, parent);
            case 1:
                return new IconCardViewHolder(this.context, parent);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }
}
