package com.teldanex.icy.ui.page.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.teldanex.icy.OrderAreaSupport;
import com.teldanex.icy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectPaymentTypeActivityTest {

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
    public void alipayThatAnswersCancelledOpensTheUnpaidResult() throws Exception {
        String orderId = app.call("order.set", "goods[0][goodsId]", "3002", "goods[0][skuId]", "30021", "goods[0][count]", "1")
                .getAsJsonObject("data").get("orderId").getAsString();
        Activity pay = app.open("ydicy://choose_payment?orderId=" + orderId + "&orderUrl=ydicy%3A%2F%2Forderview%3ForderId%3D" + orderId);
        assertTrue(pay instanceof SelectPaymentTypeActivity);
        System.out.println("TEXTS " + OrderAreaSupport.texts(pay));
        assertTrue(OrderAreaSupport.texts(pay).contains("¥399"));
        pay.findViewById(R.id.confirm_btn).performClick();
        Activity result = app.follow(pay);
        assertTrue(result instanceof OrderResultActivity);
        assertEquals(View.VISIBLE, result.findViewById(R.id.order_fail_lay).getVisibility());
        assertEquals(0, app.call("order.getPayResult", "orderId", orderId).getAsJsonObject("data").get("payResult").getAsInt());
    }
}
