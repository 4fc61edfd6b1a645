/*
 * Lists collected designers in a load-more recycler adapter. It builds designer cards and spacer
 * holders itself and leaves every other view type to the base adapter. When binding, the base bind
 * runs first, and then only designer cards receive their data item.
 */
package com.teldanex.icy.ui.page.collection.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.designer.vh.DesignerRecommendVH;

import app.home.viewholder.DesignerSpaceHolder;
import app.base.adapter.holder.BaseViewHolder;

public class CollectedDesignerAdapter extends ICYRecyclerLoadMoreAdapter {
    public CollectedDesignerAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof DesignerRecommendVH) {
            // Reads the data list at the adapter position, which assumes each designer card's
            // position equals its index in that list.
            holder.setData(getDataList().get(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 13: collected designer item, 10: empty list placeholder
        if (viewType == 13) {
            return new DesignerRecommendVH(context, parent, DesignerRecommendVH.DataFrom.collect);
        } else if (viewType == 10) {
            return new DesignerSpaceHolder(context, parent);
        }
        // The base adapter handles every other view type.
        return super.onCreateViewHolder(parent, viewType);
    }
}
