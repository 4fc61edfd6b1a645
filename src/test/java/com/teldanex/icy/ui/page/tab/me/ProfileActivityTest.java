package com.teldanex.icy.ui.page.tab.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.balance.AccountBalanceActivity;
import com.teldanex.icy.ui.page.collection.CollectionActivity;
import com.teldanex.icy.ui.page.coupon.navigate.CouponActivity;
import com.teldanex.icy.ui.page.notify.NotifyCenterActivity;
import com.teldanex.icy.ui.page.order.list.MyOrderActivity;
import com.teldanex.icy.ui.page.webview.ICYWebActivity;

import com.teldanex.icy.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import com.teldanex.icy.Screens;

/** My space, route profile, ProfileActivity with MeFragment (user.getOwnerPage). */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void profileShowsTheSignedInUsersName() {
        Screens.login("13800000001");
        ProfileActivity profile = Screens.open("ydicy://profile", 15);
        // texts is a list of shown strings, so contains needs an exact match of a whole text, not
        // a substring.
        java.util.List<String> texts = Screens.shown(profile.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Mia"));
        assertTrue(texts.toString(), texts.contains(profile.getString(R.string.close))); // the balance guide's close word
        assertTrue(texts.toString(), texts.contains(profile.getString(R.string.account_protocol_open)));
    }

    @Test
    public void couponRowCountsOnlyTheUsableCoupons() throws Exception {
        Screens.login("13800000001");
        // an order takes Mia's coupon 101: one of her two coupons is left to use
        Screens.call("order.set", "goods[0][goodsId]", "3001", "goods[0][skuId]", "30011", "goods[0][count]", "1", "shopCoupons[2001]", "101");
        ProfileActivity profile = Screens.open("ydicy://profile", 15);
        java.util.List<String> texts = Screens.shown(profile);
        // One of her two coupons is taken by the order, so the row must show coupon_tip formatted
        // with 1.
        assertTrue(texts.toString(), texts.contains(profile.getString(R.string.coupon_tip, 1)));
    }

    @Test
    public void onceTheAccountIsOpenTheBalanceRowOpensTheBalancePage() throws Exception {
        Screens.login("13800000001");
        Screens.call("user.openAccount");
        ProfileActivity profile = Screens.open("ydicy://profile", 15);
        Screens.shown(profile);
        Screens.tap(profile, "账户余额");
        assertEquals(AccountBalanceActivity.class, Screens.follow(profile, 10).getClass());
    }

    @Test
    public void theOrderCouponCollectionBrandAndBellEntriesOpenTheirScreens() {
        Screens.login("13800000001");
        ProfileActivity profile = Screens.open("ydicy://profile", 15);
        Screens.shown(profile);
        // Each entry pairs a view id (Integer) or a label to tap (String) with the activity class
        // it should start. All taps happen on the same profile page.
        Object[][] entries = {{R.id.visit_all_order, MyOrderActivity.class}, {R.id.order_to_pay_btn, MyOrderActivity.class},
                {"优惠券", CouponActivity.class}, {"我的收藏", CollectionActivity.class}, {R.id.btn_nav_message, NotifyCenterActivity.class},
                {"品牌故事", ICYWebActivity.class}, {"购物车", com.teldanex.icy.ui.page.cart.CartActivity.class}};
        for (Object[] entry : entries) {
            // The started-activity queue is cleared first, so getNextStartedActivity returns only
            // what this entry's tap started.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0; // the user's next tap comes later than the debounce
            if (entry[0] instanceof String) {
                Screens.tap(profile, (String) entry[0]);
            } else {
                profile.findViewById((Integer) entry[0]).performClick();
            }
            StandInServer.settle(2);
            android.content.Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // next is null when the tap started nothing, and the assertion then fails with the
            // entry's id or label as its message. Otherwise it compares class names.
            assertEquals(entry[0].toString(), ((Class<?>) entry[1]).getName(), next == null ? null : next.getComponent().getClassName());
        }
    }
}
