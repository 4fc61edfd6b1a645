package com.teldanex.icy.ui.page.talent.commission;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

import app.common.ui.recycler.DebouncedClickListener;
import app.media.DateUtils;
import com.yourdream.common.utils.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class CommissionDetailActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** Order 601 made 10 days ago, order 602 45 days ago. */
    private final long made601 = System.currentTimeMillis() / 1000 - 10 * 86400;

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
        server.server.setOrderTime(601, made601);
        // Order 602 is 45 days old, so it is outside the 30-day window but inside the 60-day one.
        server.server.setOrderTime(602, made601 - 35 * 86400);
    }

    @Test
    public void routeShowsWhatTheServerHolds() {
        Activity screen = Screens.open("ydicy://commission_detail?days=30", 30);
        assertTrue(screen.getClass().getName(), screen instanceof CommissionDetailActivity);
        String texts = Screens.texts(screen);
        // the last 30 days hold order 601 only: its goods, date, price and the talent's 12.5% of it
        assertTrue(texts, texts.contains(screen.getString(R.string.format_commission_order_count, 1)));
        // The period total is formatted by the same helper the screen uses. With one order, it
        // equals that order's 399 × 0.125 = 49.875.
        assertTrue(texts, texts.contains(screen.getString(R.string.format_commission_estimate_price, StringUtils.formatRemoveZeros(49.875, 2))));
        assertTrue(texts, texts.contains(screen.getString(R.string.talent_center_weixin)));
        assertTrue(texts, texts.contains("Linen shirt"));
        assertTrue(texts, texts.contains(screen.getString(R.string.format_commission_order_create_time, DateUtils.formatDateBySecond(made601))));
        assertTrue(texts, texts.contains(screen.getString(R.string.format_commission_order_price, "399")));
        assertTrue(texts, texts.contains(screen.getString(R.string.format_commission_order_estimate_price, 49.875)));
    }

    /** The period filter opens from the period shown; confirming 60 days shows that period, with order 602 too. */
    @Test
    public void periodFilterPicksSixtyDays() {
        CommissionDetailActivity screen = Screens.open("ydicy://commission_detail?days=30", 30);
        Screens.tap(screen, screen.getString(R.string.format_commission_interval_days, 30));
        StandInServer.settle(3);
        CommissionFilterDialog filter = (CommissionFilterDialog) screen.getSupportFragmentManager().findFragmentByTag("filter");
        // Wheel item 1 is the entry that the next confirm turns into the 60-day period, as the
        // assertion below checks.
        filter.binding.wheelView.setCurrentItem(1);
        // Zeroing this shared static keeps the confirm click from counting as too soon after the
        // earlier tap.
        DebouncedClickListener.lastClickTime = 0;
        Screens.find(filter.getDialog().getWindow().getDecorView(), screen.getString(R.string.confirm)).performClick();
        StandInServer.settle(10);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains(screen.getString(R.string.format_commission_interval_days, 60)));
        assertTrue(texts, texts.contains(screen.getString(R.string.format_commission_order_count, 2)));
        // 162.375 is order 602's 1299 × 0.125, so the 60-day total is 212.25.
        assertTrue(texts, texts.contains(screen.getString(R.string.format_commission_estimate_price, StringUtils.formatRemoveZeros(49.875 + 162.375, 2))));
    }
}
