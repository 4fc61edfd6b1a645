/*
 * Creates view holders for a designer detail list on top of a load-more adapter, choosing each
 * holder from an integer view type. Item ids are just positions, and any view type not handled
 * here is passed to the parent adapter.
 */
package com.teldanex.icy.ui.page.designer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;

import app.order.confirm.holder.DividerInfoHolder;
import app.base.adapter.holder.BaseViewHolder;

import designer.detail.holder.ConceptHolder;
import designer.detail.holder.DesignerDetailEmptyHolder;
import designer.detail.holder.DesignerHeaderHolder;
import designer.detail.holder.GoodsCountHolder;
import designer.detail.holder.GoodsHolder;
import designer.detail.holder.MediaHolder;
import designer.detail.holder.SeriesClickHolder;
import designer.detail.holder.SeriesHeaderHolder;

public class DesignerDetailRecyclerAdapter extends ICYRecyclerLoadMoreAdapter {

    public DesignerDetailRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        // An item's id changes whenever items before it are inserted or removed, since it equals
        // its position.
        return position;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (type) {
            case 1:
                return new DesignerHeaderHolder(context, viewGroup);
            case 2:
                return new MediaHolder(context, viewGroup);
            case 3:
                return new ConceptHolder(context, viewGroup);
            case 4:
                return new GoodsCountHolder(context, viewGroup);
            case 5:
            // Types 5 and 7 share GoodsHolder, so both render through the same holder; for
            // example, type 7 returns a GoodsHolder just as 5 does.
            case 7:
                return new GoodsHolder(context, viewGroup);
            case 6:
                return new DesignerDetailEmptyHolder(context, viewGroup);
            case 8:
                return new SeriesHeaderHolder(context,viewGroup);
            case 9:
                return new SeriesClickHolder(context,viewGroup);
            case 10:
                // DividerInfoHolder is built from the context alone, without the parent ViewGroup.
                return new DividerInfoHolder(context);
            default:
                return super.onCreateViewHolder(viewGroup, type);
        }
    }
}
