/*
 * Binds a generic Me-tab row with a title, content text and a notification flag, and opens the
 * model's link when tapped. setData fills the views once per model instance. setContent writes new
 * content and flag state into the already bound model and refreshes the views, so setData must
 * have run first.
 */
package com.teldanex.icy.ui.page.tab.me.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.me.model.CommonVHModel;
import com.teldanex.icy.util.UIUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.media.Analytics;
import app.media.DeepLinkRouter;

/**
 * 常用VH
 */
public class CommonVH extends BaseViewHolder<CommonVHModel> {
    public TextView mContent;
    public CommonVHModel commonVHModel;
    public View flagView;

    public CommonVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_common);
    }

    @Override
    public void findView(View view) {
        view.findViewById(R.id.click_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Delegates to onItemClick, which opens the model's link and logs its title as the
                // analytics label.
                onItemClick();
            }
        });
        mContent = view.findViewById(R.id.contentTextView);
        flagView = view.findViewById(R.id.item_common_flagView);
    }

    public void onItemClick() {
        DeepLinkRouter.openUri(commonVHModel.getLink(), mContext);
        Analytics.INSTANCE.trackMeClick(commonVHModel.getTitle());
    }

    /**
     * Updates the bound model as well as the views, so a later setData with the same instance,
     * which returns early, still leaves the new content showing.
     */
    public void setContent(String content, boolean isShowNotify) {
        commonVHModel.setContent(content);
        commonVHModel.setShowNotify(isShowNotify);
        mContent.setText(commonVHModel.getContent());
        flagView.setVisibility(commonVHModel.isShowNotify() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setData(CommonVHModel model) {
        if (this.commonVHModel == model) {
            return;
        }
        this.commonVHModel = model;
        setText(this.commonVHModel.getTitle(), R.id.titleTextView);
        mContent.setText(commonVHModel.getContent());
        flagView.setVisibility(commonVHModel.isShowNotify() ? View.VISIBLE : View.GONE);
    }
}
