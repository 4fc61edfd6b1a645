/*
 * Recycler adapter whose one row kind of its own is the goods item holder, built for view type 0.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import app.base.adapter.holder.BaseViewHolder;
import app.community.publish.holder.GoodsItemHolder;

public class GoodsListAdapter extends ICYRecyclerAdapter {

    public GoodsListAdapter(Context aContext) {
        super(aContext);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Every type other than 0 is left to ICYRecyclerAdapter to build.
        switch (type) {
            case 0:
                return new GoodsItemHolder(context, parent);
            default:
                return super.onCreateViewHolder(parent, type);
        }
    }

}
