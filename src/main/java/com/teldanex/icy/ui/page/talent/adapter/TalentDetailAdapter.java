/*
 * Picks the view holder for each item type on the talent detail page: 1 banner, 5 title, 8 product
 * goods and 9 empty state. TalentDetailActivity gives type 8 one grid column and appends type 9
 * when its first page holds a single item.
 */
package com.teldanex.icy.ui.page.talent.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.talent.detail.view.DesignerProductGoodsHolder;
import app.talent.detail.view.TalentBannerHolder;
import app.talent.detail.view.TalentEmptyHolder2;
import app.talent.detail.view.TalentTitleHolder;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;

import app.base.adapter.holder.BaseViewHolder;

public class TalentDetailAdapter extends ICYRecyclerLoadMoreAdapter {

    public TalentDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (type) {
            case 1:
                return new TalentBannerHolder(context, viewGroup);
            case 5:
                return new TalentTitleHolder(context, viewGroup);
            case 8:
                return new DesignerProductGoodsHolder(context, viewGroup);
            case 9:
                return new TalentEmptyHolder2(context, viewGroup);
            default:
                // Types other than 1, 5, 8 and 9 are created by the load-more base adapter.
                return super.onCreateViewHolder(viewGroup, type);
        }
    }

}
