package com.teldanex.icy.ui.page.tab.designer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.base.recyclerview.holder.ICYViewHolder;
import com.teldanex.icy.ui.page.tab.designer.holder.DesignerGoodsHolder;
import com.teldanex.icy.ui.page.tab.designer.holder.DesignerItemHolder;
import designer.detail.holder.DesignerHeaderHolder;
import com.teldanex.icy.ui.page.tab.designer.holder.DesignerFooterHolder;
import com.teldanex.icy.ui.page.tab.designer.holder.DesignerTitleHolder;

public class DesignerRecyclerAdapter extends ICYRecyclerAdapter {
    public DesignerRecyclerAdapter(Context aContext) {
        super(aContext);
    }

    /**
     * View types are 1 header, 2 item, 3 footer, 4 title and 5 goods. These numbers must match the
     * types used in the list data. Any other number is handed to the base adapter.
     */
    @Override
    public ICYViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (type) {
            case 1:
                return new DesignerHeaderHolder(context, parent);
            case 2:
                return new DesignerItemHolder(context, parent);
            case 3:
                return new DesignerFooterHolder(context, parent);
            case 4:
                return new DesignerTitleHolder(context, parent);

            case 5:
                return new DesignerGoodsHolder(context, parent);
            default:
                return super.onCreateViewHolder(parent, type);
        }
    }
}
