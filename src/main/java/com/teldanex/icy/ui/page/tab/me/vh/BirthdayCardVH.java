/*
 * Birthday-reminder card whose only behavior is a click action: setData replaces the base class's
 * afterClickListener with one that opens the bound birthday link and logs a Me-tab click.
 */
package com.teldanex.icy.ui.page.tab.me.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.me.model.gson_model.NotificationInfoModel;

import app.base.adapter.holder.BaseViewHolder;
import app.media.Analytics;
import app.media.DeepLinkRouter;

public final class BirthdayCardVH extends BaseViewHolder<NotificationInfoModel.BirthdayModel> {

    @Override
    public void findView(View view) {

    }

    @Override
    public void setData(final NotificationInfoModel.BirthdayModel data) {
        afterClickListener = new AfterClickListener() {
            @Override
            public final void afterClick() {
                // The listener captures this bind's data, so each rebind swaps in the new link;
                // null data passes a null link to the router.
                DeepLinkRouter.openUri(data != null ? data.getLink() : null, mContext);
                Analytics.INSTANCE.trackMeClick("生日提醒");
            }
        };
    }

    public BirthdayCardVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.birthday_card_layout);
    }
}
