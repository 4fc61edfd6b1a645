/*
 * Builds the rows of the notification message list: each view type number becomes a
 * BaseBindingViewHolder that pairs a new item view model with its layout, or a divider row, and
 * every other type is left to RecyclerLoadMoreAdapter.
 */
package com.teldanex.icy.ui.page.notify;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.DividerViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.notify.home.ActivityItem;
import app.notify.home.BirthdayItem;
import app.notify.home.ChooseItem;
import app.notify.home.CommunityItem;
import app.notify.home.FollowItem;
import app.notify.home.OrderItem;

/**
 * 消息列表适配器
 */
public final class NotifyMessageAdapter extends RecyclerLoadMoreAdapter {

    public NotifyMessageAdapter(Context context) {
        super(context);
    }

    /**
     * Types 1 to 6 and 8 are handled here, while 7 and any other number go to
     * super.onCreateViewHolder. Every call creates a new item model, so no two holders share model
     * state.
     */
    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder viewHolder;
        switch (viewType) {
            case 1:
                viewHolder = new DividerViewHolder(this.context, parent, null, 4, null);
                break;
            case 2:
                viewHolder = new BaseBindingViewHolder<>(this.context, parent, new FollowItem(), R.layout.notify_message_follow_item);
                break;
            case 3:
                viewHolder = new BaseBindingViewHolder<>(this.context, parent, new OrderItem(), R.layout.notify_message_order_item);
                break;
            case 4:
                viewHolder = new BaseBindingViewHolder<>(this.context, parent, new ActivityItem(), R.layout.notify_message_activity_item);
                break;
            case 5:
                viewHolder = new BaseBindingViewHolder<>(this.context, parent, new ChooseItem(), R.layout.notify_message_choose_item);
                break;
            case 6:
                viewHolder = new BaseBindingViewHolder<>(this.context, parent, new BirthdayItem(), R.layout.notify_message_birthday_item);
                break;
            case 8:
                viewHolder = new BaseBindingViewHolder<>(this.context, parent, new CommunityItem(), R.layout.notify_message_community_item);
                break;
            default:
                viewHolder = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return viewHolder;
    }
}
