package com.teldanex.icy.ui.page.order.logistics.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldanex.icy.OrderAreaSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogisticsDetailActivityTest {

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
    public void orderShippingShowsTheShipmentsAddress() throws Exception {
        app.loginAs("13800000001");
        Activity shipping = app.open("ydicy://order_shipping?shippingId=SF100&shippingCompany=SF");
        assertTrue(shipping instanceof LogisticsDetailActivity);
        System.out.println("TEXTS " + OrderAreaSupport.texts(shipping));
        assertTrue(OrderAreaSupport.texts(shipping).toString().contains("1 Nanjing Road"));
    }
}
