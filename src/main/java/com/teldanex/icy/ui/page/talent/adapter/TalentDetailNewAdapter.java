/*
 * Picks view holders for types 1 through 7 using a different numbering from TalentDetailAdapter:
 * here 4 is a banner and 5 is a tab, while there 1 is a banner and 5 is a title. The comments
 * inside the switch mark type 1 as a wide image and type 2 as images side by side. Types 3 to 7
 * give a home item, banner, tab, loading row and empty state.
 */
package com.teldanex.icy.ui.page.talent.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.talent.detail.view.TalentBannerHolder2;
import app.talent.detail.view.TalentEmptyHolder;
import app.talent.detail.view.TalentHomeHolder;
import app.talent.detail.view.TalentHomeItemHolder;
import app.talent.detail.view.TalentImagesHolder;
import app.talent.detail.view.TalentTabHolder;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;

import app.base.adapter.holder.BaseViewHolder;

import goods.detail.holder.LoadingHolder;

public class TalentDetailNewAdapter extends ICYRecyclerLoadMoreAdapter {

    public TalentDetailNewAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        switch (type) {
            //宽幅图片类型
            case 1:
                return new TalentHomeHolder(context, viewGroup);
            //并列图片类型
            case 2:
                return new TalentImagesHolder(context, viewGroup);
            case 3:
                return new TalentHomeItemHolder(context, viewGroup);
            case 4:
                return new TalentBannerHolder2(context, viewGroup);
            case 5:
                return new TalentTabHolder(context, viewGroup);
            case 6:
                // The loading row reuses the holder from the goods detail package.
                return new LoadingHolder(context, viewGroup);
            case 7:
                return new TalentEmptyHolder(context, viewGroup);
        }

        // Any type outside 1 to 7 skips the switch and reaches the load-more base adapter here.
        return super.onCreateViewHolder(viewGroup, type);
    }

}
