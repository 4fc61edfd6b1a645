package com.teldanex.icy.ui.page.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.teldanex.icy.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SelectPaymentTypeActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
    }

    @Test
    public void alipayThatAnswersCancelledOpensTheUnpaidResult() throws Exception {
        String orderId = Screens.call("order.set", "goods[0][goodsId]", "3002", "goods[0][skuId]", "30021", "goods[0][count]", "1")
                .getAsJsonObject("data").get("orderId").getAsString();
        Activity pay = Screens.open("ydicy://choose_payment?orderId=" + orderId + "&orderUrl=ydicy%3A%2F%2Forderview%3ForderId%3D" + orderId, 15);
        assertTrue(pay instanceof SelectPaymentTypeActivity);
        System.out.println("TEXTS " + Screens.shown(pay));
        assertTrue(Screens.shown(pay).contains("¥399"));
        pay.findViewById(R.id.confirm_btn).performClick();
        Activity result = Screens.follow(pay, 15);
        assertTrue(result instanceof OrderResultActivity);
        assertEquals(View.VISIBLE, result.findViewById(R.id.order_fail_lay).getVisibility());
        assertEquals(0, Screens.call("order.getPayResult", "orderId", orderId).getAsJsonObject("data").get("payResult").getAsInt());
    }
}
