/*
 * Shows one tab of the order list, limited to the status stored in the fragment's arguments.
 * FragmentFactory.newInstance writes that status. getViewModel copies it into the status field and
 * hands it to MyOrderListPresenter, and createAdapter passes it to OrderEvaluateAdapter2. Between
 * onCreate and onDestroy the fragment listens on the default EventBus. Order status changes and
 * payment successes call onRefresh on the tabs whose status they affect, while a finished
 * evaluation edits the matching order in the adapter's data in place without a reload.
 */
package com.teldanex.icy.ui.page.order.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.base.RecyclerMvvmFragment;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGoodsModel;
import com.teldanex.icy.ui.page.order.confirm.model.OrderPreviewModel;
import com.teldanex.icy.ui.page.order.detail.OrderDetailActivity;

import com.app.core.base.recycler.model.ListItem;
import app.databinding.RecyclerRefreshBinding;
import app.event.ResultBundleEvent;
import app.event.TextBundleEvent;
import app.event.TextDataEvent;
import app.order.evaluate.adapter.OrderEvaluateAdapter2;
import app.order.list.view.OrderListView;
import app.order.item.MyOrderListPresenter;

import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public final class MyOrderFragment extends RecyclerMvvmFragment<RecyclerRefreshBinding, MyOrderListPresenter, OrderEvaluateAdapter2> implements OrderListView {
    @Override
    public String getPageName() {
        return "我的订单页";
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_order_fragment;
    }

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        RecyclerPtrFrameLayout recyclerLayout = this.binding.refreshLayout;
        Intrinsics.checkExpressionValueIsNotNull(recyclerLayout, "binding.recyclerLayout");
        return recyclerLayout;
    }

    @Override
    public OrderEvaluateAdapter2 createAdapter() {
        Bundle arguments = this.getArguments();
        // Reads the argument again here instead of using the status field; without arguments the
        // adapter gets null.
        return new OrderEvaluateAdapter2(this.getActivity(), arguments != null ? Integer.valueOf(arguments.getInt("status", 0)) : null);
    }

    @Override
    public MyOrderListPresenter getViewModel() {
        Bundle arguments = this.getArguments();
        // The event handlers compare against this field; without arguments it stays null and none
        // of their status checks match.
        this.status = arguments != null ? Integer.valueOf(arguments.getInt("status", 0)) : null;
        return new MyOrderListPresenter(this.status);
    }

    @Override
    public void showEmptyState(Boolean empty, boolean error) {
        View emptyLayout = this.binding.root;
        Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "binding.emptyLayout");
        // Only Boolean.TRUE shows the empty layout; false or null hides it.
        emptyLayout.setVisibility(Intrinsics.areEqual(empty, Boolean.valueOf(true)) ? View.VISIBLE : View.GONE);
        TextView emptyTextView = this.binding.titleText;
        Intrinsics.checkExpressionValueIsNotNull(emptyTextView, "binding.emptyTextView");
        // The message is set even when the layout is hidden, so it is already right the next time
        // the layout is shown.
        emptyTextView.setText((CharSequence)(error ? this.getString(R.string.my_order_request_bad) : this.getString(R.string.my_order_empty_text)));
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventMainThread(TextBundleEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Refreshes only when the status equals statusForTab(0), statusForTab(4) or
        // statusForTab(1), which are 0, 64 and 1; a fragment for status 2 or 4 ignores the change.
        if (event.getEventId() == EventID.ORDER_STATUS_CHANGED && event.getBundle() != null && event.getBundle().get("orderId") != null && (Intrinsics.areEqual(this.status, MyOrderActivity.launcher.statusForTab(0)) || Intrinsics.areEqual(this.status, MyOrderActivity.launcher.statusForTab(4)) || Intrinsics.areEqual(this.status, MyOrderActivity.launcher.statusForTab(1)))) {
            this.onRefresh();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventMainThread(TextDataEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (event.getEventId() == EventID.PAY_SUCCESS && event.getBundle() != null && event.getBundle().get("orderId") != null) {
            // Here the statuses that refresh are 0, 1 and 2 (tabs 0 to 2); a fragment for status 4
            // or 64 returns without reloading.
            if (!Intrinsics.areEqual(this.status, MyOrderActivity.launcher.statusForTab(0)) && !Intrinsics.areEqual(this.status, MyOrderActivity.launcher.statusForTab(1)) && !Intrinsics.areEqual(this.status, MyOrderActivity.launcher.statusForTab(2))) {
                return;
            }

            this.onRefresh();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventMainThread(ResultBundleEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (event.getEventId() == EventID.ORDER_DETAIL_EVALUATE && event.getBundle() != null) {
            // Read under the same key that OrderEvaluateActivity uses when it posts this event; a
            // missing id ends the handler.
            String orderId = event.getBundle().getString(OrderDetailActivity.ORDER_ID_KEY);
            if (orderId == null) {
                return;
            }

            Intrinsics.checkExpressionValueIsNotNull((Object)orderId, "event.bundle.getString(O\u2026EXTRA_ORDER_ID) ?: return");
            OrderEvaluateAdapter2 adapter = this.adapter;
            if (adapter != null) {
                Iterable dataList = adapter.getDataList();
                if (dataList != null) {
                    int index = 0;
                    for (Object element : dataList) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        ListItem item = (ListItem)element;
                        // Items that are not OrderPreviewModel yield a null id and never match.
                        OrderPreviewModel it = item instanceof OrderPreviewModel ? (OrderPreviewModel)item : null;
                        String itemOrderId = it != null ? it.orderId : null;
                        if (Intrinsics.areEqual((Object)itemOrderId, (Object)orderId)) {
                            OrderPreviewModel model = (OrderPreviewModel)item;
                            // The matching order is changed in place: its status becomes 128, the
                            // first group's goods get refundStatus 0, and both comment flags are
                            // cleared.
                            model.status = 128;

                            // Only the first group is touched, so this needs groups to hold at
                            // least one entry.
                            Iterable goodsList = model.groups.get(0).goodsList;
                            if (goodsList != null) {
                                // The loop body is empty; the update clause sets each goods item's
                                // refundStatus to 0 as the loop advances.
                                for(Iterator iterator = goodsList.iterator(); iterator.hasNext(); ((OrderGoodsModel)iterator.next()).refundStatus = 0) {
                                    ;
                                }
                            }

                            model.isAppendComment = false;
                            model.canComment = false;
                            OrderEvaluateAdapter2 currentAdapter = this.adapter;
                            if (currentAdapter != null) {
                                // The whole list is redrawn, and the return stops the search at
                                // the first order with this id.
                                currentAdapter.notifyDataSetChanged();
                            }
                            return;
                        }

                        index = nextIndex;
                    }
                }
            }
        }

    }

    /**
     * cachedViews may be null if no view was ever cached; clearing it keeps the same map for later
     * use.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    /**
     * Disposed in onDestroy when set.
     */
    public Disposable refreshDisposable;
    public Integer status;
    public HashMap cachedViews;

    public static final class FragmentFactory {
        /**
         * Stores the status under the "status" key, which createAdapter and getViewModel read back
         * with a default of 0.
         */
        public final MyOrderFragment newInstance(int status) {
            MyOrderFragment fragment = new MyOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status", status);
            fragment.setArguments(bundle);
            return fragment;
        }

        public FragmentFactory() {
        }

        public FragmentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // refreshDisposable is disposed before the fragment stops receiving events and before the
        // base class tears down.
        if (this.refreshDisposable != null) {
            Disposable disposable = this.refreshDisposable;
            if (disposable == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            disposable.dispose();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static final MyOrderFragment.FragmentFactory launcher = new FragmentFactory((DefaultConstructorMarker)null);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied once the view is gone, so it keeps no entries from the destroyed
        // layout.
        this._$_clearFindViewByIdCache();
    }
}
