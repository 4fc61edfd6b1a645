package com.teldanex.icy.ui.page.vip.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldanex.icy.StandInServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.teldanex.icy.Screens;

/** Job 53: points, route vip_point_list, PointsActivity (GraphQL PointQuery, PointsListQuery, ExchangeCouponMutation). */
@RunWith(RobolectricTestRunner.class)
public class PointsActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        Screens.login("13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pointsShowTheAvailableBalance() {
        PointsActivity points = Screens.open("ydicy://vip_point_list", 15);
        assertEquals(300, points.viewModel.getPointsAvailable().get());
    }
}
