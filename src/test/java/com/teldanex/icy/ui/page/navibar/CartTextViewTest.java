/*
 * Robolectric tests of CartTextView, the badge used by navigation bars for cart and message
 * counts. Before each test, the stored user is signed in and a SwitcherServiceActivity is set up,
 * which gives the standalone NavibarView instances a context. After each test, the activity is
 * destroyed and the static ICYApplication.NOTIFY_COUNT is reset. One test goes through
 * MainActivity and a real cart request. The others drive the badge directly with setCountTextView,
 * setParent, setType, setAutoUpdate and updateCount.
 */
package com.teldanex.icy.ui.page.navibar;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.SwitcherServiceActivity;
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel;

import app.api.ApiObserver;
import app.api.CartApi;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The cart and message badges of the navigation bars. */
@RunWith(RobolectricTestRunner.class)
public class CartTextViewTest {

    @Rule
    public final StandInServer server = new StandInServer();
    private ActivityController<SwitcherServiceActivity> main;

    @Before
    public void startApp() throws Exception {
        ICYApplication.baseContext.initUser();
        StandInServer.settle(20);
        // setup() runs the activity through create, start and resume; stop() below must undo this
        // for each test.
        main = Robolectric.buildActivity(SwitcherServiceActivity.class).setup();
    }

    @After
    public void stop() {
        main.pause().stop().destroy();
        // NOTIFY_COUNT is static, so resetting it keeps a count set in one test from reaching the
        // next.
        ICYApplication.NOTIFY_COUNT = 0;
    }

    @Test
    public void cartBadgeOverTheStyleTabShowsTheServersCartCount() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        StandInServer.settle(20);
        // the bar over the STYLE tab's list
        View styleTab = ((MainActivity.MainPagerAdapter) home.get().viewPager.getAdapter()).designerFragment.getView();
        CartTextView badge = styleTab.findViewById(R.id.textViewCartCount);
        assertEquals(View.INVISIBLE, badge.getVisibility());
        GoodsSKUModel coat = new GoodsSKUModel();
        coat.goodsId = "3001";
        coat.skuId = 30012;
        coat.count = 2;
        ArrayList<GoodsSKUModel> goods = new ArrayList<>();
        goods.add(coat);
        // The cart request asks for two of SKU 30012 of goods 3001, and that count of 2 is the
        // value the badge must show.
        CartApi.addToCart(goods, JsonObject.class).subscribe(new ApiObserver<JsonObject>());
        StandInServer.settle(10);
        // she comes back: the stored user signs in again at start
        ICYApplication.baseContext.initUser();
        StandInServer.settle(10);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.countTextView.getText().toString());
        home.pause().stop().destroy();
    }

    @Test
    public void badgeHidesAtZeroAbbreviatesAbove99AndFollowsItsParent() {
        NavibarView bar = new NavibarView(main.get());
        CartTextView badge = bar.findViewById(R.id.textViewCartCount);
        badge.setCountTextView(0);
        assertEquals(View.INVISIBLE, badge.getVisibility());
        // At zero the badge is INVISIBLE and its count text is GONE, while positive counts show
        // the number.
        assertEquals(View.GONE, badge.countTextView.getVisibility());
        badge.setCountTextView(12);
        assertEquals("12", badge.countTextView.getText().toString());
        badge.setCountTextView(120);
        // 120 is above 99, so the badge shows the cart_number_desc resource instead of the digits.
        assertEquals(main.get().getString(R.string.cart_number_desc), badge.countTextView.getText().toString());

        View parent = new View(main.get());
        parent.setVisibility(View.GONE);
        badge.setParent(parent);
        badge.setCountTextView(3);
        // A parent that is GONE hides the badge even though the count of 3 is positive.
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void messageBadgeCountsNotificationsAndStopsWithoutAutoUpdate() {
        NavibarView bar = new NavibarView(main.get());
        CartTextView badge = bar.findViewById(R.id.textViewCartCount);
        badge.setType(CartTextView.TEXTVIEW_TYPE.MESSAGE);
        ICYApplication.NOTIFY_COUNT = 5;
        badge.updateCount();
        assertEquals("5", badge.countTextView.getText().toString());
        badge.setAutoUpdate(false);
        ICYApplication.NOTIFY_COUNT = 0;
        badge.updateCount();
        // With auto update off, a count of 0 leaves the badge VISIBLE instead of hiding it.
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
