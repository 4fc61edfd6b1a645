/*
 * Hosts the tabbed order list and opens it on the tab that matches a requested order status.
 * onCreate binds the tab layout to the view pager and reads the "status" extra written by
 * OrderListLauncher.launch. It converts that status with tabForStatus, selects the tab, and then
 * registers with the default EventBus until onDestroy. While registered, a CART_REFRESH
 * ShareBundleEvent makes the navigation bar refresh its cart count. OrderListLauncher maps between
 * tab positions and status codes in both directions.
 */
package com.teldanex.icy.ui.page.order.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.teldanex.icy.R;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.base.MvvmActivity;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

import app.databinding.TabPagerBinding4;
import app.event.ShareBundleEvent;
import d.g.a.i0.f.view.LoadingView;
import app.order.item.OrderTabsPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public final class MyOrderActivity extends MvvmActivity<TabPagerBinding4, OrderTabsPresenter> implements LoadingView {
    @Override
    public int getLayoutId() {
        return R.layout.my_order_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.switchTab();
        // Paired with unregister in onDestroy, so the handler below only runs between those two
        // calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventMainThread(ShareBundleEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Other event ids are ignored.
        if (event.getEventId() == EventID.CART_REFRESH) {
            NavibarGradientView navibarView = this.binding.navibar;
            Intrinsics.checkExpressionValueIsNotNull(navibarView, "binding.navibarView");
            navibarView.getCartTextView().updateCount();
        }

    }

    public final void switchTab() {
        this.binding.tabLayout.setViewPager(this.binding.viewPager);
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // Stays 0 when the intent has no extras, which selects tab 0.
        int status = 0;
        if (intent.getExtras() != null) {
            Intent currentIntent = this.getIntent();
            if (currentIntent == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Bundle extras = currentIntent.getExtras();
            if (extras == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // A missing key also yields 0, and a status with no mapping, such as 3, falls to tab 0
            // in tabForStatus.
            status = extras.getInt("status", 0);
        }

        // The same tab index is applied through both selectTab and setCurrentTab before the layout
        // redraws its tabs.
        this.binding.tabLayout.selectTab(launcher.tabForStatus(status));
        SlidingTabLayout tabLayout = this.binding.tabLayout;
        Intrinsics.checkExpressionValueIsNotNull(tabLayout, "binding.tabLayout");
        tabLayout.setCurrentTab(launcher.tabForStatus(status));
        this.binding.tabLayout.notifyDataSetChanged();
    }

    @Override
    public OrderTabsPresenter getViewModel() {
        return new OrderTabsPresenter();
    }

    @Override
    public String getPageName() {
        return "我的订单页";
    }

    public static final class OrderListLauncher {
        public OrderListLauncher() {}

        /**
         * The status is stored as an Integer extra under the key that switchTab reads.
         */
        public final void launch(Context context, Integer status) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, MyOrderActivity.class);
            intent.putExtra("status", status);
            context.startActivity(intent);
        }

        /**
         * Tab positions 0 to 4 map to statuses 0, 1, 2, 4 and 64; for example, tab 3 gives 4 and
         * tab 4 gives 64, and any other position gives 0.
         */
        public final int statusForTab(int tabIndex) {
            int result;
            switch (tabIndex) {
                case 0:
                    result = 0;
                    break;
                case 1:
                    result = 1;
                    break;
                case 2:
                    result = 2;
                    break;
                case 3:
                    result = 4;
                    break;
                case 4:
                    result = 64;
                    break;
                default:
                    result = 0;
            }

            return result;
        }

        /**
         * Inverse of statusForTab for the five known statuses, so tabForStatus(statusForTab(t))
         * equals t for tabs 0 to 4; an unknown status such as 8 maps to tab 0.
         */
        public final int tabForStatus(int status) {
            int result;
            switch (status) {
                case 0:
                    result = 0;
                    break;
                case 1:
                    result = 1;
                    break;
                case 2:
                    result = 2;
                    break;
                case 4:
                    result = 3;
                    break;
                case 64:
                    result = 4;
                    break;
                default:
                    result = 0;
            }

            return result;
        }

        public OrderListLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final OrderListLauncher launcher = new OrderListLauncher((DefaultConstructorMarker)null);
    /**
     * Companion and launcher refer to the same instance.
     */
    public static final OrderListLauncher Companion = launcher;
}
