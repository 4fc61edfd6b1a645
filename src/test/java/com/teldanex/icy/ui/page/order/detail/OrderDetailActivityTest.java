package com.teldanex.icy.ui.page.order.detail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldanex.icy.OrderAreaSupport;
import com.teldanex.icy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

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
    public void orderViewShowsTheOrdersGoodsAndState() throws Exception {
        String orderId = app.call("order.set", "goods[0][goodsId]", "3002", "goods[0][skuId]", "30021", "goods[0][count]", "1")
                .getAsJsonObject("data").get("orderId").getAsString();
        Activity detail = app.open("ydicy://orderview?orderId=" + orderId);
        assertTrue(detail instanceof OrderDetailActivity);
        System.out.println("TEXTS " + OrderAreaSupport.texts(detail));
        assertTrue(OrderAreaSupport.texts(detail).contains("Linen shirt"));
    }

    @Test
    public void cancelledOrderShowsItsCancelledState() throws Exception {
        String orderId = app.call("order.set", "goods[0][goodsId]", "3002", "goods[0][skuId]", "30021", "goods[0][count]", "1")
                .getAsJsonObject("data").get("orderId").getAsString();
        app.call("order.cancel", "orderId", orderId);
        Activity detail = app.open("ydicy://orderview?orderId=" + orderId);
        assertTrue(OrderAreaSupport.texts(detail).toString(), OrderAreaSupport.texts(detail).contains(detail.getString(R.string.has_cancel)));
    }
}
