/*
 * Shows one order's detail as a refreshable list. getExtraData takes the order id from the
 * launching intent and hands it to an OrderDetailFragment view model, which also serves as the
 * adapter's contract. Before starting a new page, the companion launcher finishes earlier
 * OrderDetailActivity instances that hold the same order id. While alive, the activity is
 * registered on the default EventBus and passes evaluation results to the view model.
 * refreshOrderData is called by LogisticsInputDialog after a successful submit. showToast sets the
 * order status on the bottom list items and shows no message.
 */
package com.teldanex.icy.ui.page.order.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.teldanex.icy.R;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.base.RecyclerMvvmActivity;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.order.detail.model.OrderDetailBottomModel;

import app.AppManager;
import app.databinding.NavibarPageBinding2;
import app.event.ResultBundleEvent;
import com.app.core.base.recycler.model.ListItem;
import d.g.a.i0.f.viewmodel.PresenterLifecycle;
import app.order.detail.contract.OrderDetailContract;
import app.order.detail.contract.OrderDetailView;
import app.order.detail.adapter.OrderDetailAdapter;
import app.order.detail.OrderDetailFragment;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OrderDetailActivity extends RecyclerMvvmActivity<NavibarPageBinding2, OrderDetailFragment, OrderDetailAdapter> implements OrderDetailView {
    public static final OrderDetailActivity.Companion companion = new OrderDetailActivity.Companion();
    /**
     * Intent extra key written by the companion launcher and read in getExtraData.
     */
    public static String ORDER_ID_KEY = "order_id";
    /**
     * Bundle key for the evaluation status carried by ResultBundleEvent.
     */
    public static String EVALUATE_STATUS_KEY = "evaluate_status";
    public static int STATUS_NOT_EVALUATED = 1;
    public static int STATUS_EVALUATED = 2;
    /**
     * getExtraData replaces a missing extra with an empty string, so this is not null after that
     * call.
     */
    public String orderId = "";

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        return this.binding.refreshLayout;
    }

    /**
     * Does nothing if the view model has not been created yet.
     */
    public final void refreshOrderData() {
        OrderDetailFragment viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadOrderDetail();
        }
    }

    @Override
    public void showToast(String orderStatus) {
        RecyclerLoadMoreAdapter adapter = this.adapter;
        Iterable dataList = ((OrderDetailAdapter)adapter).getDataList();

        // Visits every list item and sets the given status on each item that has type 5 and is an
        // OrderDetailBottomModel. Other items are left unchanged.
        for(Iterator iterator = dataList.iterator(); iterator.hasNext(); ) {
            ListItem item = (ListItem)iterator.next();
            if (item.getItemType() == 5
                    && (item instanceof OrderDetailBottomModel)) {
                ((OrderDetailBottomModel)item).setOrderStatus(orderStatus);
            }
        }

    }

    /**
     * Builds a new view model on each call from orderId, with null replaced by empty. It carries
     * the intent's id only if getExtraData has already run.
     */
    @Override
    public OrderDetailFragment getViewModel() {
        String orderId = this.orderId;
        if(orderId == null) {
            orderId = "";
        }

        return new OrderDetailFragment(orderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void getExtraData() {
        Intent intent = this.getIntent();
        String extraOrderId;
        if(intent == null || (extraOrderId = intent.getStringExtra(ORDER_ID_KEY)) == null) {
            extraOrderId = "";
        }

        this.orderId = extraOrderId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with unregistering in onDestroy, so a destroyed page stops
        // receiving events.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        this.setRequestBadLayout(R.id.include);
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 订单评价后, 刷新对应条目的评价状态.
     * @param event 携带评价状态的事件.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventMainThread(ResultBundleEvent event) {
        // Events with another id or with no bundle are ignored. If the status key is missing,
        // getInt returns 0.
        if((event.getEventId() == EventID.ORDER_DETAIL_EVALUATE) && (event.getBundle() != null)) {
            viewModel.refreshItemStatus(event.getBundle().getInt(EVALUATE_STATUS_KEY));
        }
    }

    @Override
    public OrderDetailAdapter createAdapter() {
        PresenterLifecycle viewModel = this.viewModel;
        // The cast assumes the view model implements OrderDetailContract, because the adapter
        // takes it as its contract.
        OrderDetailContract contract = (OrderDetailContract)viewModel;
        return new OrderDetailAdapter(this, contract);
    }

    public static void start(Context context, String orderId) {
        startOrderDetail(context, orderId);
    }

    public static final void startOrderDetail(Context context, String orderId) {
        companion.startOrderDetail(context, orderId);
    }

    public static final class Companion {
        public final void startOrderDetail(Context context, String orderId) {
            // Matching pages are finished before the new one starts.
            this.finishActivitiesWithOrderId(orderId);
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra(OrderDetailActivity.ORDER_ID_KEY, orderId);
            context.startActivity(intent);
        }

        public final void finishActivitiesWithOrderId(String orderId) {
            AppManager appManager = AppManager.getAppManager();
            ArrayList<Activity> activities = appManager.getActivities();
            int lastIndex = activities.size() - 1;
            // Walks the activity list from the top down to index 1 and never visits index 0. With
            // fewer than two activities, nothing is checked. With four activities, indexes 3, 2
            // and 1 are checked.
            if(lastIndex >= 1) {
                // Starts one past the last index, so the pre-decrement reads the last activity
                // first.
                int index = lastIndex + 1;

                do {
                    Activity activity = activities.get(--index);
                    if ((activity instanceof OrderDetailActivity)) {
                        String activityOrderId = ((OrderDetailActivity)activity).orderId;
                        if (activityOrderId == null) {
                            activityOrderId = "";
                        }

                        // Compares against the stored id, with null treated as empty, so a null
                        // orderId argument never matches.
                        if(activityOrderId.equals(orderId)) {
                            activity.finish();
                        }
                    }
                } while(index != 1);
            }

        }

        public Companion() {
        }
    }
}
