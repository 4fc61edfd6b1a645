package com.teldanex.icy.ui.page.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldanex.icy.StandInServer;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import com.teldanex.icy.Screens;

/** My coupons, route coupon with type, MyCouponActivity (GraphQL CouponListQuery). */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void appCouponsListTheUsersUnusedCoupons() {
        MyCouponActivity coupons = Screens.open("ydicy://coupon?type=app", 15);
        List<String> texts = Screens.shown(coupons.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("New user 50")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith(coupons.getString(com.teldanex.icy.R.string.confirm_order_discount_content_1, "300", "50"))));
        // the 10% coupon shows its discount (9折)
        assertTrue(texts.toString(), texts.contains("50") && texts.contains("9"));
    }

    /** A coupon row's values lie apart; a finger on 去使用 of a usable coupon opens the goods tab, where its goods are. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real width, as on a device
    public void useOfAUsableCouponOpensTheGoodsTab() {
        MyCouponActivity coupons = Screens.open("ydicy://coupon?type=app", 15);
        android.view.View root = coupons.getWindow().getDecorView();
        // the row's price, title and period lie apart, 去使用 beside them
        Screens.textsApart(root, null, (android.view.View) Screens.find(root, coupons.getString(com.teldanex.icy.R.string.coupon_status_to_used)).getParent());
        Screens.touch(root, coupons.getString(com.teldanex.icy.R.string.coupon_status_to_used));
        android.content.Intent next = org.robolectric.Shadows.shadowOf(coupons).getNextStartedActivity();
        assertEquals(com.teldanex.icy.MainActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals(com.teldanex.icy.MainActivity.goodsTabIndex, next.getIntExtra("init_tab_extras", -1));
    }

    /** The shop tab (CouponListQuery) shows each coupon's amount or discount and its period. */
    @Test
    public void shopCouponsShowAmountsAndDates() {
        MyCouponActivity coupons = Screens.open("ydicy://coupon?type=shop", 15);
        List<String> texts = Screens.shown(coupons.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("50") && texts.contains("9.0"));
        assertTrue(texts.toString(), texts.contains("2025.10.09-2029.11.22"));
    }
}
