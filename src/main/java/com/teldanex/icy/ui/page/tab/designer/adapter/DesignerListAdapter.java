/*
 * Designer list adapter that maps view type 13 to DesignerInfoHolder and type 0 to
 * ImageItemHolder, both built from the adapter context. Any other type is created by
 * OverScrollLoadMoreAdapter.
 */
package com.teldanex.icy.ui.page.tab.designer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter;

import app.home.viewholder.DesignerInfoHolder;
import app.home.viewholder.ImageItemHolder;
import app.base.adapter.holder.BaseViewHolder;

/**
 * 设计师列表 Adapter
 */

public class DesignerListAdapter extends OverScrollLoadMoreAdapter {

    public DesignerListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types are matched exactly; type 12 or 14 would reach the base adapter.
        if (viewType == 13) {
            return new DesignerInfoHolder(context, parent);
        } else if (viewType == 0) {
            return new ImageItemHolder(context, parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
