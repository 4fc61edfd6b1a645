package com.teldanex.icy.ui.page.vip.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldanex.icy.OpenedScreens;
import com.teldanex.icy.SignIn;
import com.teldanex.icy.StandInServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 53: points, route vip_point_list, PointsActivity (GraphQL PointQuery, PointsListQuery, ExchangeCouponMutation). */
@RunWith(RobolectricTestRunner.class)
public class PointsActivityTest {

    private StandInServer server;
    private OpenedScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new OpenedScreens();
        server = new StandInServer();
        SignIn.asPhoneUser(server, "13800000001");
    }

    @After
    public void tearDown() {
        screens.close();
        server.stop();
    }

    @Test
    public void pointsShowTheAvailableBalance() {
        PointsActivity points = screens.open("ydicy://vip_point_list", 15);
        assertEquals(300, points.viewModel.getPointsAvailable().get());
    }
}
