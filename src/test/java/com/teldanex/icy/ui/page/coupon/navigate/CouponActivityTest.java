/*
 * Checks, after logging in through Screens.login, that the coupon route without a type opens
 * CouponActivity. Its shop coupons button must then lead to MyCouponActivity listing the coupon
 * named New user 50.
 */
package com.teldanex.icy.ui.page.coupon.navigate;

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
import com.teldanex.icy.ui.page.coupon.MyCouponActivity;

/** The coupon route without a type opens CouponActivity; its shop button lists the shop coupons (CouponListQuery). */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void shopCouponsListTheUsersUnusedCoupons() {
        Activity screen = Screens.open("ydicy://coupon", 10);
        assertTrue(screen.getClass().getName(), screen instanceof CouponActivity);
        // The click goes through performClick, not a finger touch, so this checks only the
        // button's listener and not whether the button can be reached on screen.
        screen.findViewById(R.id.shopCoupons).performClick();
        Activity shop = Screens.follow(screen, 20);
        assertTrue(shop.getClass().getName(), shop instanceof MyCouponActivity);
        String texts = Screens.texts(shop);
        assertTrue(texts, texts.contains("New user 50"));
    }
}
