package com.teldanex.icy.ui.page.order.list;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
    }
}
