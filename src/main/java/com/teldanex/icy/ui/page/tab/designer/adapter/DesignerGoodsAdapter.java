/*
 * Adapter for designer goods in which view type 2 gets a DesignerBannerHolder built from the
 * adapter context. Every other type is left to OverScrollLoadMoreAdapter.
 */
package com.teldanex.icy.ui.page.tab.designer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter;

import app.home.viewholder.DesignerBannerHolder;
import app.base.adapter.holder.BaseViewHolder;

public class DesignerGoodsAdapter extends OverScrollLoadMoreAdapter {


    public DesignerGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Checked before delegating, so type 2 never reaches the base adapter.
        if (viewType == 2) {
            return new DesignerBannerHolder(context, parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
