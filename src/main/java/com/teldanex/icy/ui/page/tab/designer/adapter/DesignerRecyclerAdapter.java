/*
 * Recycler adapter for designer pages that builds one row holder per view-type code and inherits
 * everything else from ICYRecyclerAdapter.
 */
package com.teldanex.icy.ui.page.tab.designer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import app.base.adapter.holder.BaseViewHolder;
import app.talent.detail.view.DesignerProductGoodsHolder;
import app.home.viewholder.DesignerListHolder;
import designer.detail.holder.DesignerHeaderHolder;
import app.home.viewholder.DesignerActionHolder;
import app.home.viewholder.DesignerInfoHolder;

public class DesignerRecyclerAdapter extends ICYRecyclerAdapter {
    public DesignerRecyclerAdapter(Context aContext) {
        super(aContext);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Codes 1 to 5 give the header, list, action, info and product goods rows; any other code,
        // 0 included, goes to the base adapter, so a new row kind needs its own case here.
        switch (type) {
            case 1:
                return new DesignerHeaderHolder(context, parent);
            case 2:
                return new DesignerListHolder(context, parent);
            case 3:
                return new DesignerActionHolder(context, parent);
            case 4:
                return new DesignerInfoHolder(context, parent);

            case 5:
                return new DesignerProductGoodsHolder(context, parent);
            default:
                return super.onCreateViewHolder(parent, type);
        }
    }
}
