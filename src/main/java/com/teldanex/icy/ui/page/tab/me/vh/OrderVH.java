/*
 * Shows an order summary: five status badges with count labels, six tap targets that open deep
 * links, and a message list that advances by itself. findView runs first: it looks up the views,
 * colours the badges, attaches the adapter and layout manager, and wires every click handler.
 * setData then fills the badges and messages from an OrderVHModel and restarts the timer. The
 * click handlers read their links from whichever model setData stored last. The scroll listener
 * and the timer share layoutManager and messageAdapter: the timer moves forward one item, and the
 * listener wraps the position back into the first half once scrolling stops.
 */
package com.teldanex.icy.ui.page.tab.me.vh;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.me.model.OrderStatusCountsModel;
import com.teldanex.icy.ui.page.tab.me.model.OrderVHModel;
import com.yourdream.common.utils.StringUtils;
import com.yourdream.common.widget.SpeedyLinearLayoutManager;

import app.talent.share.tabs.ShareGridAdapter;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.media.Disposables;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public final class OrderVH extends BaseViewHolder<OrderVHModel> {

    public TextView orderToPayTextView;
    public TextView orderToSendTextView;
    public TextView orderToReceiveTextView;
    public TextView orderToCancelTextView;
    public TextView orderToConfirmTextView;
    public View shippingLayout;

    //消息滚动
    public ShareGridAdapter messageAdapter;
    public SpeedyLinearLayoutManager layoutManager;
    public RecyclerView recyclerView;

    /**
     * The running auto-scroll timer subscription. startAutoScroll disposes it before replacing it,
     * so each holder keeps at most one timer.
     */
    public io.reactivex.disposables.Disposable disposable;
    /**
     * The last model bound by setData. It is used both to skip rebinding an equal model and to
     * supply links to the click handlers.
     */
    public OrderVHModel vhModel;

    public OrderVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_order);
    }

    @Override
    public void findView(View itemView) {
        this.orderToPayTextView = (TextView) itemView.findViewById(R.id.order_to_pay);
        this.orderToSendTextView = (TextView) itemView.findViewById(R.id.order_to_send);
        this.orderToReceiveTextView = (TextView) itemView.findViewById(R.id.order_to_receive);
        this.orderToCancelTextView = (TextView) itemView.findViewById(R.id.order_to_cancel);
        this.orderToConfirmTextView = (TextView) itemView.findViewById(R.id.order_to_confirm);
        // White is the default colour when no user-init data exists. Otherwise the colour string
        // comes from getButtonTextColor.
        String buttonTextColor = "#ffffff";
        if (ICYApplication.getUserInit() != null) {
            buttonTextColor = ICYApplication.getUserInit().getButtonTextColor();
        }
        // The fallback 0xFFFFFFFF is opaque white as an ARGB int, so both paths default to white.
        int buttonTextColorInt = StringUtils.parseColor(buttonTextColor, 0xFFFFFFFF);
        // Each badge is null-checked before it is coloured. setData, however, uses the badges
        // without these checks.
        if (this.orderToPayTextView != null) {
            this.orderToPayTextView.setTextColor(buttonTextColorInt);
        }
        if (this.orderToSendTextView != null) {
            this.orderToSendTextView.setTextColor(buttonTextColorInt);
        }
        if (this.orderToReceiveTextView != null) {
            this.orderToReceiveTextView.setTextColor(buttonTextColorInt);
        }
        if (this.orderToCancelTextView != null) {
            this.orderToCancelTextView.setTextColor(buttonTextColorInt);
        }
        if (this.orderToConfirmTextView != null) {
            this.orderToConfirmTextView.setTextColor(buttonTextColorInt);
        }
        this.shippingLayout = itemView.findViewById(R.id.shipping_layout);
        messageAdapter = new ShareGridAdapter(mContext, ContextCompat.getColor(mContext, R.color.brand_highlight));
        layoutManager = new SpeedyLinearLayoutManager(mContext, 300);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(messageAdapter);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps the inner list out of nested scrolling, so its scrolls are not passed on to a
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Wrapping needs at least two items; with one item halfCount would be 0 and the
                // modulo below would divide by zero.
                if (messageAdapter.getItemCount() > 1) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        int halfCount = messageAdapter.getItemCount() / 2;
                        // Once the list settles at or past the middle, it jumps without animation
                        // to the matching index in the first half. For example, with 10 items
                        // halfCount is 5, so a first visible index of 7 jumps to 7 % 5 = 2 at
                        // offset 0. Repeated forward scrolling can then keep going without
                        // reaching the end.
                        if (firstVisibleItemPosition >= halfCount) {
                            layoutManager.scrollToPositionWithOffset(firstVisibleItemPosition % halfCount, 0);
                        }
                    }
                }
            }
        });

        // Every order tap target follows the same pattern: it opens one link from the counts model
        // and records the same analytics label.
        itemView.findViewById(R.id.visit_all_order).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                DeepLinkRouter.openUri(vhModel != null && vhModel.getOrderStatusCountsModel() != null ? vhModel.getOrderStatusCountsModel().getLink() : null, mContext);
                Analytics.INSTANCE.trackMeClick("我的订单");
            }
        });
        itemView.findViewById(R.id.order_to_pay_btn).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                DeepLinkRouter.openUri(vhModel != null && vhModel.getOrderStatusCountsModel() != null ? vhModel.getOrderStatusCountsModel().getNotPaidLink() : null, mContext);
                Analytics.INSTANCE.trackMeClick("我的订单");
            }
        });
        itemView.findViewById(R.id.order_to_send_btn).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                DeepLinkRouter.openUri(vhModel != null && vhModel.getOrderStatusCountsModel() != null ? vhModel.getOrderStatusCountsModel().getNotShippedLink() : null, mContext);
                Analytics.INSTANCE.trackMeClick("我的订单");
            }
        });
        itemView.findViewById(R.id.order_to_receive_btn).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                DeepLinkRouter.openUri(vhModel != null && vhModel.getOrderStatusCountsModel() != null ? vhModel.getOrderStatusCountsModel().getShippedLink() : null, mContext);
                Analytics.INSTANCE.trackMeClick("我的订单");
            }
        });
        itemView.findViewById(R.id.order_to_cancel_btn).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                DeepLinkRouter.openUri(vhModel != null && vhModel.getOrderStatusCountsModel() != null ? vhModel.getOrderStatusCountsModel().getRefundLink() : null, mContext);
                Analytics.INSTANCE.trackMeClick("我的订单");
            }
        });
        itemView.findViewById(R.id.order_to_confirm_btn).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Like the other handlers, this checks vhModel and its counts model for null, and passes null
                // as the link if either is missing.
                DeepLinkRouter.openUri(vhModel != null && vhModel.getOrderStatusCountsModel() != null ? vhModel.getOrderStatusCountsModel().getWaitConfirmLink() : null, mContext);
                Analytics.INSTANCE.trackMeClick("我的订单");
            }
        });
    }

    public final SpeedyLinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public final ShareGridAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final void setLayoutManager(SpeedyLinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public final void setMessageAdapter(ShareGridAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void setData(OrderVHModel data) {
        // Rebinding an equal model returns early. This avoids clearing the adapter and restarting
        // the timer, which would reset the scrolling messages.
        if (vhModel != null && vhModel.equals(data)) {
            return;
        }
        // vhModel is stored before the counts-model check below. The click handlers therefore use
        // the new model even when its counts model is null.
        this.vhModel = data;
        this.messageAdapter.clean();
        this.messageAdapter.addData(data.messageList);
        this.messageAdapter.notifyDataSetChanged();
        if (shippingLayout != null) {
            // The shipping area is hidden when the message list is null or empty, and shown
            // otherwise.
            shippingLayout.setVisibility(data.messageList == null || data.messageList.isEmpty() ? View.GONE : View.VISIBLE);
        }

        // A null list is passed through as null, which startAutoScroll treats as size 0.
        startAutoScroll(data.messageList == null ? null : data.messageList.size());

        OrderStatusCountsModel orderStatusCountsModel = data.orderStatusCountsModel;
        // Without a counts model the badges keep whatever text and visibility they had from the
        // previous bind.
        if (orderStatusCountsModel == null) {
            return;
        }
        // 未付款
        if (orderStatusCountsModel.getNotPaid() > 0) {
            orderToPayTextView.setText(orderStatusCountsModel.getNotPaid() > 9 ? "N" : String.valueOf(orderStatusCountsModel.getNotPaid()));
            orderToPayTextView.setVisibility(View.VISIBLE);
        } else {
            orderToPayTextView.setVisibility(View.GONE);
        }

        // 未发货
        if (orderStatusCountsModel.getNotShipped() > 0) {
            orderToSendTextView.setText(orderStatusCountsModel.getNotShipped() > 9 ? "N" : String.valueOf(orderStatusCountsModel.getNotShipped()));
            orderToSendTextView.setVisibility(View.VISIBLE);
        } else {
            orderToSendTextView.setVisibility(View.GONE);
        }

        // 已发货
        if (orderStatusCountsModel.getShipped() > 0) {
            orderToReceiveTextView.setText(orderStatusCountsModel.getShipped() > 9 ? "N" : String.valueOf(orderStatusCountsModel.getShipped()));
            orderToReceiveTextView.setVisibility(View.VISIBLE);
        } else {
            orderToReceiveTextView.setVisibility(View.GONE);
        }

        // 已退款
        if (orderStatusCountsModel.getRefund() > 0) {
            orderToCancelTextView.setText(orderStatusCountsModel.getRefund() > 9 ? "N" : String.valueOf(orderStatusCountsModel.getRefund()));
            orderToCancelTextView.setVisibility(View.VISIBLE);
        } else {
            orderToCancelTextView.setVisibility(View.GONE);
        }

        //待确认收货
        if (orderStatusCountsModel.getWaitConfirmCount() > 0) {
            orderToConfirmTextView.setText(orderStatusCountsModel.getWaitConfirmCount() > 9 ? "N" : String.valueOf(orderStatusCountsModel.getWaitConfirmCount()));
            orderToConfirmTextView.setVisibility(View.VISIBLE);
        } else {
            orderToConfirmTextView.setVisibility(View.GONE);
        }

    }

    // Scrolls the message list forward every 3 seconds when it has more than one message
    private void startAutoScroll(Integer messageListSize) {
        // The old timer is disposed even when the new list is too short to scroll, so a shorter
        // list never keeps the previous timer running.
        Disposables.disposeQuietly(disposable);
        // Only lists of two or more messages scroll; null counts as 0.
        if ((messageListSize == null ? 0 : messageListSize) > 1) {
            // The interval emits first after 3 seconds and then every 3 seconds, until the
            // subscription is disposed by the next call.
            disposable = Observable.interval(3L, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            // Scrolling only happens when the holder's context is an Activity;
                            // otherwise each tick does nothing.
                            Activity activity = (Activity) (mContext instanceof Activity ? mContext : null);
                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                                        // Smooth-scrolls one item past the current first visible
                                        // item. The scroll listener then wraps the position back
                                        // once the list is idle.
                                        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), firstVisibleItemPosition + 1);
                                    }
                                });
                            }
                        }
                    });
        }
    }
}
