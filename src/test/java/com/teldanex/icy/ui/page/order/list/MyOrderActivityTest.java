package com.teldanex.icy.ui.page.order.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.order.detail.OrderDetailActivity;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
    }

    @Test
    public void orderListShowsTheUsersOrders() throws Exception {
        Screens.call("order.set", "goods[0][goodsId]", "3002", "goods[0][skuId]", "30021", "goods[0][count]", "1");
        Activity list = Screens.open("ydicy://orderlist", 15);
        assertTrue(list instanceof MyOrderActivity);
        System.out.println("TEXTS " + Screens.shown(list));
        assertTrue(Screens.shown(list).contains("Linen shirt"));
        assertTrue(Screens.shown(list).contains(list.getString(R.string.my_order_total_count, 1)));
        // the page holding the order shows no empty state
        View page = Screens.find(list.getWindow().getDecorView(), "Linen shirt");
        while (!(page.getParent() instanceof ViewPager)) {
            page = (View) page.getParent();
        }
        assertFalse(Screens.shown(page).contains(list.getString(R.string.my_order_empty_text)));
    }

    @Test
    public void tappingAnOrderRowOpensThatOrder() throws Exception {
        Screens.call("order.set", "goods[0][goodsId]", "3003", "goods[0][skuId]", "30031", "goods[0][count]", "1");
        Activity list = Screens.open("ydicy://orderlist", 15);
        Screens.tap(list, "Canvas bag");
        Activity detail = Screens.follow(list, 15);
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(Screens.shown(detail).toString(), Screens.shown(detail).contains("Canvas bag"));
    }

    @Test
    public void cancelButtonCancelsTheUnpaidOrder() throws Exception {
        String orderId = Screens.call("order.set", "goods[0][goodsId]", "3003", "goods[0][skuId]", "30031", "goods[0][count]", "1")
                .getAsJsonObject("data").get("orderId").getAsString();
        Activity list = Screens.open("ydicy://orderlist", 15);
        Screens.shown(list);
        Screens.tap(list, list.getString(R.string.my_order_cancel_order));
        Screens.follow(list, 5);
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(R.string.my_order_cancel_cancel_cart)).performClick();
        Screens.follow(list, 15);
        assertEquals(32, Screens.call("order.getInfo", "orderId", orderId).getAsJsonObject("data").get("status").getAsInt());
    }
}
