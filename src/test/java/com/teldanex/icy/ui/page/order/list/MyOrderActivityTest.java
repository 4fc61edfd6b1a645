package com.teldanex.icy.ui.page.order.list;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldanex.icy.OrderAreaSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    private OrderAreaSupport app;

    @Before
    public void setUp() throws Exception {
        app = new OrderAreaSupport();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void orderListShowsTheUsersOrders() throws Exception {
        app.call("order.set", "goods[0][goodsId]", "3002", "goods[0][skuId]", "30021", "goods[0][count]", "1");
        Activity list = app.open("ydicy://orderlist");
        assertTrue(list instanceof MyOrderActivity);
        System.out.println("TEXTS " + OrderAreaSupport.texts(list));
        assertTrue(OrderAreaSupport.texts(list).contains("Linen shirt"));
    }
}
