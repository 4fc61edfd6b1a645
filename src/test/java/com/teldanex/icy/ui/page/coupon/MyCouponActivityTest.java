package com.teldanex.icy.ui.page.coupon;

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

/** Job 54: my coupons, route coupon with type, MyCouponActivity (GraphQL CouponListQuery). */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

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
    public void appCouponsListTheUsersUnusedCoupons() {
        MyCouponActivity coupons = screens.open("ydicy://coupon?type=app", 15);
        List<String> texts = SignIn.texts(coupons.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("New user 50")));
    }
}
