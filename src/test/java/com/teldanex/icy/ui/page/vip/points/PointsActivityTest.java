package com.teldanex.icy.ui.page.vip.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldanex.icy.StandInServer;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.teldanex.icy.Screens;

/** Job 53: points, route vip_point_list, PointsActivity (GraphQL PointQuery, PointsListQuery, ExchangeCouponMutation). */
@RunWith(RobolectricTestRunner.class)
public class PointsActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void pointsShowTheAvailableBalance() {
        PointsActivity points = Screens.open("ydicy://vip_point_list", 15);
        assertEquals(300, points.viewModel.getPointsAvailable().get());
    }

    /** Each record shows its signed amount and its date. */
    @Test
    public void recordsShowTheirAmountsAndDates() {
        PointsActivity points = Screens.open("ydicy://vip_point_list", 15);
        List<String> texts = Screens.shown(points);
        assertTrue(texts.toString(), texts.contains("+120") && texts.contains("-30"));
        assertTrue(texts.toString(), texts.contains("2026.11.01") && texts.contains("2026.11.09"));
    }
}
