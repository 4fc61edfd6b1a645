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

@RunWith(RobolectricTestRunner.class)
public class CommissionDetailActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void routeShowsWhatTheServerHolds() {
        Activity screen = Screens.open("ydicy://commission_detail?days=30", 30);
        assertTrue(screen.getClass().getName(), screen instanceof CommissionDetailActivity);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains(screen.getString(R.string.format_commission_order_count, 2)));
        assertTrue(texts, texts.contains(screen.getString(R.string.talent_center_weixin)));
        // order 601: its goods, date, price and the talent's 12.5% of it
        assertTrue(texts, texts.contains("Linen shirt"));
        assertTrue(texts, texts.contains(screen.getString(R.string.format_commission_order_create_time, DateUtils.formatDateBySecond(1764590400))));
        assertTrue(texts, texts.contains(screen.getString(R.string.format_commission_order_price, "399")));
        assertTrue(texts, texts.contains(screen.getString(R.string.format_commission_order_estimate_price, 49.875)));
    }

    /** The period filter opens from the period shown; confirming 60 days shows that period. */
    @Test
    public void periodFilterPicksSixtyDays() {
        CommissionDetailActivity screen = Screens.open("ydicy://commission_detail?days=30", 30);
        Screens.tap(screen, screen.getString(R.string.format_commission_interval_days, 30));
        StandInServer.settle(3);
        CommissionFilterDialog filter = (CommissionFilterDialog) screen.getSupportFragmentManager().findFragmentByTag("filter");
        filter.binding.wheelView.setCurrentItem(1);
        DebouncedClickListener.lastClickTime = 0;
        Screens.find(filter.getDialog().getWindow().getDecorView(), screen.getString(R.string.confirm)).performClick();
        StandInServer.settle(10);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains(screen.getString(R.string.format_commission_interval_days, 60)));
    }
}
