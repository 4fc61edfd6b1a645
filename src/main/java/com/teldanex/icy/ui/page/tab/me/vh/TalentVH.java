/*
 * Shows the user's remaining talent amount in a list row and, on a tap of the count area, opens
 * the talent model's link and records a tracking event. setData stores the model and formats the
 * amount. The click handler reads that stored model, so a tap before a valid bind does nothing.
 */
package com.teldanex.icy.ui.page.tab.me.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.me.model.TalentVHModel;
import com.yourdream.common.utils.StringUtils;

import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;

/**
 * TalentVH 我的才华
 */
public class TalentVH extends BaseViewHolder<TalentVHModel> {

    public TextView talentCountTextView;
    /**
     * Stays null until setData receives a model whose inner talent model is non-null.
     */
    public TalentVHModel talentModel;

    public TalentVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_me_cai_hua);
    }

    @Override
    public void findView(View itemView) {
        talentCountTextView = (TextView) findViewById(R.id.tv_talent_count);
        itemView.findViewById(R.id.layout_talent_count).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (talentModel != null && talentModel.getTalentModel() != null) {
                    DeepLinkRouter.openUri(talentModel.getTalentModel().getLink(), mContext);
                    Analytics.INSTANCE.trackMeClick("我要选款");
                }
            }
        });
    }

    @Override
    public void setData(TalentVHModel data) {
        // Null or incomplete models are ignored, which leaves the previous text in place, and the
        // same object is not rebound.
        if (data == null || data.getTalentModel() == null || talentModel == data) {
            return;
        }
        talentModel = data;
        talentCountTextView.setText(StringUtils.formatNumber(talentModel.getTalentModel().getRemainAmount(), 2));
    }
}
